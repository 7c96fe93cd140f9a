/*
 * Key/value setting with an id, filled by Gson and parcelable for passing between Android
 * components; the value is kept as a string whatever it represents.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BidSettingDAO implements Parcelable {

    @SerializedName("id")
    private int bidSettingID;

    @SerializedName("key")
    private String key;

    @SerializedName("value")
    private String value;

    public int getBidSettingID() {
        return bidSettingID;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written int, string, string; the Parcel constructor reads in the same order, and reading
        // key and value the other way round would swap them silently.
        dest.writeInt(bidSettingID);
        dest.writeString(key);
        dest.writeString(value);
    }

    public BidSettingDAO(Parcel input) {
        bidSettingID = input.readInt();
        key = input.readString();
        value = input.readString();
    }

    /**
     * Raw Creator Android uses to rebuild settings, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public BidSettingDAO createFromParcel(Parcel in) {
            return new BidSettingDAO(in);
        }

        public BidSettingDAO[] newArray(int size) {
            return new BidSettingDAO[size];
        }
    };
    //Parcelable
}
