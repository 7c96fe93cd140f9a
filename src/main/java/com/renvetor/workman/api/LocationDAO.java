/*
 * Holds a location id and name, either filled by Gson or built from a name alone, and passed
 * between Android components as a Parcelable.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class LocationDAO implements Parcelable {

    @SerializedName("id")
    private int locationID;
    @SerializedName("location")
    private String location;

    /**
     * Only the name is set here, so an object built this way has id 0.
     */
    public LocationDAO(String location) {
        this.location = location;
    }

    public int getLocationID() {
        return locationID;
    }

    /**
     * Null becomes an empty string for callers while the field itself stays null, so a parcel
     * written afterwards still carries null.
     */
    public String getLocation() {
        if (location != null) {
            return location;
        }
        return "";
    }

    /*Parcelable Methods*/

    public static final Creator CREATOR = new Creator() {
        public LocationDAO createFromParcel(Parcel in) {
            return new LocationDAO(in);
        }

        public LocationDAO[] newArray(int size) {
            return new LocationDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.locationID);
        dest.writeString(this.location);
    }

    public LocationDAO(Parcel in) {
        this.locationID = in.readInt();
        this.location = in.readString();
    }
}
