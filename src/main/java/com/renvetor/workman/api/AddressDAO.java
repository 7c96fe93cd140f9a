/*
 * Address with an id, filled by Gson and passed between Android components as a Parcelable;
 * CompanyDAO and BuildingUnitDAO nest it.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AddressDAO implements Parcelable
{
    @SerializedName("id")
    private int addressID;

    @SerializedName("address")
    private String address;

    public int getAddressID() {
        return addressID;
    }

    public String getAddress() {
        return address;
    }

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here, int then string, must mirror the Parcel constructor's reads, or the fields
        // come back shifted.
        dest.writeInt(addressID);
        dest.writeString(address);
    }

    public AddressDAO(Parcel input) {
        addressID = input.readInt();
        address = input.readString();
    }

    /**
     * Raw Creator through which readParcelable in the enclosing classes rebuilds a nested address.
     */
    public static final Creator CREATOR = new Creator() {
        public AddressDAO createFromParcel(Parcel in) {
            return new AddressDAO(in);
        }

        public AddressDAO[] newArray(int size) {
            return new AddressDAO[size];
        }
    };
    //Parcelable
}
