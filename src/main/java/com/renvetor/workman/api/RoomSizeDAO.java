/*
 * Holds a room's id and three integer dimensions, filled by Gson from JSON and carried between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must keep the same
 * order (id, length, width, height), or the values would be read into the wrong fields.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Length, width and height of a room or an object, with its id (sent back as room_size_id), as
 * returned by the API and passed on inside SectionDAO and SubSectionDAO.
 */
public class RoomSizeDAO implements Parcelable {
    @SerializedName("id")
    private int id;

    @SerializedName("length")
    private int length;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    /**
     * Gson uses this; fields stay 0 for any key missing from the JSON.
     */
    public RoomSizeDAO() {
    }

    public int getId() {
        return id;
    }

    public int getLength() {
        return length;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(length);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * A raw Creator: createFromParcel returns Object, so callers cast the result to RoomSizeDAO.
     */
    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {

        @Override
        public Object createFromParcel(Parcel source) {
            return new RoomSizeDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new RoomSizeDAO[size];
        }
    };

    public RoomSizeDAO(Parcel source) {
        id = source.readInt();
        length = source.readInt();
        width = source.readInt();
        height = source.readInt();
    }
}
