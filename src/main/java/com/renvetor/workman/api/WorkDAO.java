/*
 * Models a work item that links an id to its project and building unit, filled by Gson from the
 * keys id, project and buildingUnit. It is Parcelable: writeToParcel stores the id and then each
 * nested object, and CREATOR hands the Parcel to the constructor. The constructor rebuilds the
 * project and building unit through their own class loaders. Both nested types must themselves be
 * Parcelable, since writeParcelable accepts only Parcelable values.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class WorkDAO implements Parcelable {
    @SerializedName("id")
    private int workID;

    @SerializedName("project")
    private ProjectDAO project;

    @SerializedName("buildingUnit")
    private BuildingUnitDAO buildingUnit;

    public int getWorkID() {
        return workID;
    }

    public ProjectDAO getProject() {
        return project;
    }

    public BuildingUnitDAO getBuildingUnit() {
        return buildingUnit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor: workID, project, then buildingUnit.
        dest.writeInt(workID);
        // Each nested object writes its own fields through its own writeToParcel, with no special
        // write flags.
        dest.writeParcelable(project, 0);
        dest.writeParcelable(buildingUnit, 0);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new WorkDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            // Supplies a typed array so Android can rebuild arrays of WorkDAO from a Parcel.
            return new WorkDAO[size];
        }
    };

    /**
     * Reads workID, project and buildingUnit in the order writeToParcel wrote them.
     */
    public WorkDAO(Parcel source){
        workID = source.readInt();
        project = source.readParcelable(ProjectDAO.class.getClassLoader());
        buildingUnit = source.readParcelable(BuildingUnitDAO.class.getClassLoader());
    }



}
