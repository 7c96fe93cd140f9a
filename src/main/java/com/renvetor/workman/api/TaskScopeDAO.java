/*
 * Links a task id to its ScopeDAO and carries a bid amount, and all three values survive being
 * parcelled.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TaskScopeDAO implements Parcelable {
    @SerializedName("id")
    private int taskID;

    @SerializedName("scope")
    private ScopeDAO scope;

    /**
     * bidValue has no SerializedName and is changed through setBidValue. It is still written to
     * the Parcel, so the bid survives passing the object between components.
     */
    private int bidValue = 0;

    public int getTaskID() {
        return taskID;
    }

    public ScopeDAO getScope() {
        return scope;
    }

    public int getBidValue() {
        return bidValue;
    }

    public void setBidValue(int bidValue) {
        this.bidValue = bidValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskID);
        dest.writeParcelable(scope, 0);
        dest.writeInt(bidValue);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TaskScopeDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new TaskScopeDAO[size];
        }
    };

    /**
     * Reads the id, scope and bid in writeToParcel's order, and ScopeDAO rebuilds the scope
     * through its class loader.
     */
    public TaskScopeDAO(Parcel source){
        taskID = source.readInt();
        scope = source.readParcelable(ScopeDAO.class.getClassLoader());
        bidValue = source.readInt();
    }
}
