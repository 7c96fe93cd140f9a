/*
 * Pairs a condition id with its value string, filled by Gson from the id and value keys and copied
 * between Android components as a Parcelable; InputMethodDAO nests one of these.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InputMethodConditionDAO implements Parcelable {

    @SerializedName("id")
    private int inputMethodConditionID;
    @SerializedName("value")
    private String value;

    public int getInputMethodConditionID() {
        return inputMethodConditionID;
    }

    public String getValue() {
        return value;
    }

    /*Parcelable Methods*/

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public InputMethodConditionDAO createFromParcel(Parcel in) {
            return new InputMethodConditionDAO(in);
        }

        public InputMethodConditionDAO[] newArray(int size) {
            return new InputMethodConditionDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(this.inputMethodConditionID);
        dest.writeString(this.value);
    }

    public InputMethodConditionDAO(Parcel in){
        this.inputMethodConditionID = in.readInt();
        this.value = in.readString();
    }
}
