/*
 * A project id with its building unit, read by Gson and passed between Android components as a
 * Parcelable; LeadDAO reaches the address through getBuildingUnit.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProjectDAO implements Parcelable {

    @SerializedName("id")
    private int projectID;
    /**
     * Package-private rather than private, so classes in this package can read or set it directly.
     */
    @SerializedName("building_unit")
    BuildingUnitDAO buildingUnit;

    public int getProjectID() {
        return projectID;
    }

    public BuildingUnitDAO getBuildingUnit() {
        return buildingUnit;
    }

    /*Parcelable Methods*/

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ProjectDAO createFromParcel(Parcel in) {
            return new ProjectDAO(in);
        }

        public ProjectDAO[] newArray(int size) {
            return new ProjectDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.projectID);
        dest.writeParcelable(buildingUnit, 0);
    }

    public ProjectDAO(Parcel in){

        this.projectID = in.readInt();
        buildingUnit = in.readParcelable(BuildingUnitDAO.class.getClassLoader());
    }
}
