/*
 * Pairs an object id with its name string, built directly, read by Gson, or rebuilt from a Parcel.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ObjectDAO implements Parcelable {

    @SerializedName("id")
    private int objectID;
    @SerializedName("object")
    private String object;

    public int getObjectID() {
        return objectID;
    }

    public String getObject() {
        return object;
    }

    /*Parcelable Methods*/

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ObjectDAO createFromParcel(Parcel in) {
            return new ObjectDAO(in);
        }

        public ObjectDAO[] newArray(int size) {
            return new ObjectDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.objectID);
        dest.writeString(this.object);
    }

    /**
     * Lets code create an entry without JSON; new ObjectDAO(3, "door") gives id 3 and object
     * "door".
     */
    public ObjectDAO(int objectID, String object) {
        this.objectID = objectID;
        this.object = object;
    }

    public ObjectDAO(Parcel in) {
        this.objectID = in.readInt();
        this.object = in.readString();
    }
}
