/*
 * Represents a lead as Gson reads it, a bid setting plus a broadcast, with a task list and image
 * string that callers fill through addTask and setImage. Most getters reach through the broadcast,
 * so the lead id, status, company, work id and address all depend on broadcast and its nested work
 * data being present. The whole object, tasks included, can cross Android components as a
 * Parcelable.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeadDAO implements Parcelable {

    @SerializedName("bidSetting")
    private BidSettingDAO bidSetting;
    @SerializedName("broadcast")
    private BroadcastDAO broadcast;
    private ArrayList<TaskScopeDAO> tasks = new ArrayList<>();
    private String image;

    public int getLeadID() {
        return broadcast.getBroadcastID();
    }

    public String getStatus() {
        return broadcast.getStatus();
    }

    public BroadcastDAO getBroadcast() {
        return broadcast;
    }

    public CompanyDAO getCompany() {
        return broadcast.getCompany();
    }

    public int getWorkID() {
        return broadcast.getWork().getWorkID();
    }

    /**
     * Walks broadcast, work, project, building unit and address in turn; a null at any link throws
     * NullPointerException.
     */
    public String getAddress() {
        return getBroadcast().getWork().getProject().getBuildingUnit().getAddress().getAddress();
    }

    /**
     * The bid setting value arrives as a string and is parsed here: "25" gives 25, while an empty
     * or non-numeric value throws NumberFormatException.
     */
    public int getBidSettingValue() {
        return Integer.parseInt(bidSetting.getValue());
    }

    public ArrayList<TaskScopeDAO> getTasks() {
        return tasks;
    }

    public void addTask(TaskScopeDAO taskScopeDAO) {
        // Recreates the list when it is null so the first add always has a list to go into.
        if (this.tasks == null) {
            this.tasks = new ArrayList<>();
        }
        this.tasks.add(taskScopeDAO);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    /*Parcelable Methods*/

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public LeadDAO createFromParcel(Parcel in) {
            return new LeadDAO(in);
        }

        public LeadDAO[] newArray(int size) {
            return new LeadDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.bidSetting, 0);
        dest.writeParcelable(this.broadcast, 0);
        dest.writeTypedList(this.tasks);
        dest.writeString(this.image);
    }

    public LeadDAO(Parcel in){
        this.bidSetting = in.readParcelable(BidSettingDAO.class.getClassLoader());
        this.broadcast = in.readParcelable(BroadcastDAO.class.getClassLoader());
        // readTypedList fills an existing list, so an empty one is made first.
        this.tasks = new ArrayList<>();
        in.readTypedList(this.tasks, TaskScopeDAO.CREATOR);
        this.image = in.readString();
    }
}
