/*
 * Broadcast record with id, work order, creation time, status and company, filled by Gson and
 * parcelable; the nested work and company are written as their own Parcelables inside this one.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BroadcastDAO implements Parcelable {

    @SerializedName("id")
    private int broadcastID;

    @SerializedName("work")
    private WorkDAO work;

    @SerializedName("created_date")
    private long createdDate;

    @SerializedName("status")
    private String status;

    @SerializedName("company")
    private CompanyDAO company;

    public int getBroadcastID() {
        return broadcastID;
    }

    public WorkDAO getWork() {
        return work;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getStatus() {
        return status;
    }

    public CompanyDAO getCompany() {
        return company;
    }

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(broadcastID);
        // writeParcelable records the class name before the object, so a null work is written as a
        // marker and read back as null.
        dest.writeParcelable(work,0);
        dest.writeLong(createdDate);
        dest.writeString(status);
        dest.writeParcelable(company,0);
    }

    public BroadcastDAO(Parcel input) {
        broadcastID = input.readInt();
        // The WorkDAO class loader lets Android find the class named in the parcel; every read
        // here must follow writeToParcel's order exactly.
        work = input.readParcelable(WorkDAO.class.getClassLoader());
        createdDate = input.readLong();
        status = input.readString();
        company = input.readParcelable(CompanyDAO.class.getClassLoader());
    }

    public static final Creator CREATOR = new Creator() {
        public BroadcastDAO createFromParcel(Parcel in) {
            return new BroadcastDAO(in);
        }

        public BroadcastDAO[] newArray(int size) {
            return new BroadcastDAO[size];
        }
    };
    //Parcelable
}
