/*
 * Models one section of a task inspection as Gson deserializes it: its template, input methods,
 * location, room, subsections and room sizes. It is Parcelable so a whole section tree can be
 * passed between Android components. writeToParcel emits the fields in a fixed sequence, and the
 * Parcel constructor reads them back in that sequence, handing nested objects and lists to their
 * own CREATORs or class loaders. Two getters return fresh default objects when data is missing, so
 * callers need no null check for those.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SectionDAO implements Parcelable {

    @SerializedName("id")
    private int sectionID;

    @SerializedName("task_inspection_id")
    private int taskInspectionID;

    @SerializedName("template")
    private TemplateDAO template;

    @SerializedName("inputMethods")
    private ArrayList<InputMethodDAO> inputMethods;

    @SerializedName("location")
    private LocationDAO location;

    @SerializedName("room")
    private RoomDAO room;

    @SerializedName("subSections")
    private ArrayList<SubSectionDAO> subSections;

    @SerializedName("roomSizes")
    private ArrayList<RoomSizeDAO> roomSizes;

    public int getSectionID() {
        return sectionID;
    }

    public int getTaskInspectionID() {
        return taskInspectionID;
    }

    public TemplateDAO getTemplate() {
        return template;
    }

    public ArrayList<InputMethodDAO> getInputMethods() {
        return inputMethods;
    }

    /**
     * When the JSON or Parcel supplied no location, this returns a new LocationDAO built from an
     * empty string, so the result is never null.
     */
    public LocationDAO getLocation() {
        if(location != null)
            return location;
        return new LocationDAO("");
    }

    public RoomDAO getRoom() {
        return room;
    }

    public ArrayList<SubSectionDAO> getSubSections() {
        return subSections;
    }

    /**
     * Only the first room size is used, and a missing or empty list yields a fresh RoomSizeDAO.
     */
    public RoomSizeDAO getRoomSize(){
        if(roomSizes != null && roomSizes.size() > 0)
            return roomSizes.get(0);
        return new RoomSizeDAO();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sectionID);
        dest.writeInt(taskInspectionID);
        // Nested parcelables are written with flags 0, and the constructor rebuilds each one
        // through readParcelable with that type's class loader.
        dest.writeParcelable(template, 0);

        dest.writeTypedList(inputMethods);
        dest.writeParcelable(location, 0);
        dest.writeParcelable(room, 0);
        dest.writeTypedList(subSections);
        dest.writeTypedList(roomSizes);
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them: two ints, template, input
     * methods, location, room, subsections, then room sizes.
     */
    public SectionDAO(Parcel source){
        sectionID = source.readInt();
        taskInspectionID = source.readInt();
        template = source.readParcelable(TemplateDAO.class.getClassLoader());

        // Each list field gets a new ArrayList before readTypedList fills it, so after a Parcel
        // round trip none of the three lists is null.
        inputMethods = new ArrayList<>();
        source.readTypedList(inputMethods, InputMethodDAO.CREATOR);

        location = source.readParcelable(LocationDAO.class.getClassLoader());
        room = source.readParcelable(RoomDAO.class.getClassLoader());

        subSections = new ArrayList<>();
        source.readTypedList(subSections, SubSectionDAO.CREATOR);

        roomSizes = new ArrayList<>();
        source.readTypedList(roomSizes, RoomSizeDAO.CREATOR);

    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new SectionDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SectionDAO[size];
        }
    };
}
