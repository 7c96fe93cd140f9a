/*
 * Models a subsection of an inspection section: its id, input methods, free text, object, scope
 * and object size, all filled by Gson. As a Parcelable it is written field by field and rebuilt by
 * the Parcel constructor in the same order. This lets SectionDAO embed subsections through
 * writeTypedList and readTypedList with this class's CREATOR.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class SubSectionDAO implements Parcelable {

    @SerializedName("id")
    private int subSectionID;

    @SerializedName("inputMethods")
    private ArrayList<InputMethodDAO> inputMethods;

    @SerializedName("freeText")
    private String freeText;

    @SerializedName("object")
    private ObjectDAO object;

    /**
     * The JSON key scope lands in a field named task, which getTask returns as a ScopeDAO.
     */
    @SerializedName("scope")
    private ScopeDAO task;

    @SerializedName("objectSize")
    private RoomSizeDAO objectSize;

    public int getSubSectionID() {
        return subSectionID;
    }

    public ArrayList<InputMethodDAO> getInputMethods() {
        return inputMethods;
    }

    public String getFreeText() {
        return freeText;
    }

    public ObjectDAO getObject() {
        return object;
    }

    public ScopeDAO getTask() {
        return task;
    }

    public RoomSizeDAO getObjectSize() {
        // A missing object size gives a fresh RoomSizeDAO instead of null, the same fallback
        // SectionDAO.getRoomSize uses.
        if (objectSize != null) {
            return objectSize;
        }
        return new RoomSizeDAO();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(subSectionID);
        dest.writeTypedList(inputMethods);
        dest.writeString(freeText);
        dest.writeParcelable(object, 0);
        dest.writeParcelable(task, 0);
        dest.writeParcelable(objectSize, 0);
    }

    /**
     * Mirrors writeToParcel: id, input methods, free text, then object, scope and size. The list
     * is allocated before it is read, so inputMethods is never null afterwards.
     */
    public SubSectionDAO(Parcel source){
        subSectionID = source.readInt();

        inputMethods = new ArrayList<>();
        source.readTypedList(inputMethods, InputMethodDAO.CREATOR);

        freeText = source.readString();
        object = source.readParcelable(ObjectDAO.class.getClassLoader());
        task = source.readParcelable(ScopeDAO.class.getClassLoader());
        objectSize = source.readParcelable(RoomSizeDAO.class.getClassLoader());

    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new SubSectionDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new SubSectionDAO[size];
        }
    };
}
