/*
 * Wraps the public_link string that Gson reads from JSON and lets it travel between Android
 * components as a Parcelable.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ImageDAO implements Parcelable {

    @SerializedName("public_link")
    private String publicLink;

    public String getPublicLink() {
        return publicLink;
    }

    /*Parcelable Methods*/

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ImageDAO createFromParcel(Parcel in) {
            return new ImageDAO(in);
        }

        public ImageDAO[] newArray(int size) {
            return new ImageDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.publicLink);
    }

    public ImageDAO(Parcel in){
        this.publicLink = in.readString();
    }
}
