/*
 * Holds a room's numeric id and name, which Gson fills from the JSON keys id and name. As a
 * Parcelable it can be passed between Android components by writing and reading those two values
 * in one fixed order.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RoomDAO implements Parcelable {
    @SerializedName("id")
    private int roomID;

    @SerializedName("name")
    private String name;

    public int getRoomID() {
        return roomID;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes first and the string second because the Parcel constructor reads them back
        // in that same sequence.
        dest.writeInt(roomID);
        dest.writeString(name);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return new RoomDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new RoomDAO[size];
        }
    };

    public RoomDAO(Parcel source){
        roomID = source.readInt();
        name = source.readString();
    }
}
