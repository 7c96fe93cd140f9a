/*
 * Company with id, name and a nested address, filled by Gson and parcelable; BroadcastDAO parcels
 * it and CompanyUserDAO embeds it.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CompanyDAO implements Parcelable {

    @SerializedName("id")
    private int companyID;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private AddressDAO address;

    public int getCompanyID() {
        return companyID;
    }

    public String getName() {
        return name;
    }

    public AddressDAO getAddress() {
        return address;
    }

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Int, string, then the nested AddressDAO; the Parcel constructor reads in this exact
        // order.
        dest.writeInt(companyID);
        dest.writeString(name);
        dest.writeParcelable(address,0);
    }

    public CompanyDAO(Parcel input) {
        companyID = input.readInt();
        name = input.readString();
        address = input.readParcelable(AddressDAO.class.getClassLoader());
    }

    /**
     * Raw Creator through which readParcelable in BroadcastDAO rebuilds a company.
     */
    public static final Creator CREATOR = new Creator() {
        public CompanyDAO createFromParcel(Parcel in) {
            return new CompanyDAO(in);
        }

        public CompanyDAO[] newArray(int size) {
            return new CompanyDAO[size];
        }
    };
    //Parcelable
}
