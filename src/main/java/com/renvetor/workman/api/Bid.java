/*
 * Bid with a name, a numeric value and a selection flag, parcelable so it can cross Android
 * components; only the name and value are written to the parcel.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

public class Bid implements Parcelable {


    private String bidName;
    private double bidValue;
    /**
     * Not parcelled, so a Bid rebuilt from a Parcel always starts unselected.
     */
    private boolean isSelected = false;

    public Bid(String bidName, double bidValue) {
        this.bidName = bidName;
        this.bidValue = bidValue;
    }
    /**
     * Leaves bidValue at 0.0 until setBidValue is called.
     */
    public Bid(String bidName) {
        this.bidName = bidName;
    }

    public Bid(Parcel in) {
        // Reads must match writeToParcel's order, string then double.
        bidName = in.readString();
        bidValue = in.readDouble();
    }

    public void setBidValue(double bidValue) {
        this.bidValue = bidValue;
    }

    public double getBidValue() {
        return bidValue;
    }

    public String getBidName() {
        return bidName;
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Bid createFromParcel(Parcel in) {
            return new Bid(in);
        }

        public Bid[] newArray(int arraySize) {
            return new Bid[arraySize];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bidName);
        parcel.writeDouble(bidValue);
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
