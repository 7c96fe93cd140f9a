/*
 * Represents a scheduled task or appointment as Gson deserializes it, with ids, status strings,
 * start time, building details, preview images and inspection sections. previousStatus, imageFiles
 * and imageNames carry no SerializedName and are changed through setters. previousStatus travels
 * through a Parcel, but the two image lists do not. writeToParcel and the Parcel constructor share
 * one fixed field order, and nested previews and sections go through the ImageDAO and SectionDAO
 * CREATORs, so a whole task tree can be passed between Android components.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class TaskDAO implements Parcelable {

    @SerializedName("task_id")
    private int taskID;

    @SerializedName("work_id")
    private int workID;

    @SerializedName("appointment_id")
    private int appointmentID;

    @SerializedName("project_id")
    private int projectID;

    @SerializedName("title")
    private String title;

    @SerializedName("task_status")
    private String taskStatus;

    @SerializedName("appointment_status")
    private String appointmentStatus;

    private String previousStatus = "";

    @SerializedName("task_type")
    private String taskType;

    @SerializedName("appointment_start_time")
    private String appointmentStartTime;

    @SerializedName("cost_per_unit")
    private String costPerUnit;

    @SerializedName("isSetQrCode")
    private boolean QRCode;

    @SerializedName("preview")
    private ArrayList<ImageDAO> preview;

    @SerializedName("section")
    private ArrayList<SectionDAO> sections;

    @SerializedName("taskS3path")
    private String taskImagePath;

    @SerializedName("appointmentS3path")
    private String appointmentImagePath;

    @SerializedName("building_name")
    private String buildingName;

    @SerializedName("building_unit")
    private String buildingUnit;

    @SerializedName("building_unit_id")
    private int buildingUnitID;

    /**
     * Neither list is written to the Parcel, so on an instance rebuilt by the Parcel constructor
     * both stay null until their setters are called.
     */
    private ArrayList<File> imageFiles;
    private ArrayList<String> imageNames;

    public int getTaskID() {
        return taskID;
    }

    public int getWorkID() {
        return workID;
    }

    public int getAppointmentID() {
        return appointmentID;
    }

    public String getTitle() {
        return title;
    }

    public String getTaskStatus() {
        // An appointment status of exactly NO ACCESS overrides the task status. With
        // appointmentStatus set to NO ACCESS this returns NO ACCESS whatever taskStatus holds,
        // while a null or any other appointment status returns taskStatus.
        if (appointmentStatus != null && appointmentStatus.equals("NO ACCESS")) {
            return appointmentStatus;
        }
        return taskStatus;
    }

    public void setPreviousStatus(String previousStatus) {
        this.previousStatus = previousStatus;
    }

    public String getPreviousStatus() {
        return previousStatus;

    }

    public String getTaskType() {
        return taskType;
    }

    /**
     * Changes only taskStatus, so while appointmentStatus is NO ACCESS, getTaskStatus keeps
     * returning NO ACCESS whatever is set here.
     */
    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public long getAppointmentStartTime() {
        // The stored string is parsed as a whole number and multiplied by 1000, turning seconds
        // into milliseconds; for example, 1500 becomes 1500000. A null or non-numeric string makes
        // parseLong throw NumberFormatException.
        long appointmentTime = Long.parseLong(appointmentStartTime);
        return appointmentTime * 1000;
    }

    public String getBuildingLocation() {
        // Joins name and unit with one space. A null part appears as the text null, because Java
        // string concatenation converts null that way.
        return buildingName + " " + buildingUnit;
    }

    public int getBuildingUnitID() {
        return buildingUnitID;
    }

    public int getProjectID() {
        return projectID;
    }

    public String getCostPerUnit() {
        return costPerUnit;
    }

    public boolean isQRCode() {
        return QRCode;
    }

    public ArrayList<ImageDAO> getPreviews() {
        return preview;
    }

    public String getTaskImagePath() {
        return taskImagePath;
    }

    public String getAppointmentImagePath() {
        return appointmentImagePath;
    }

    public ArrayList<String> getImageNames() {
        return imageNames;
    }

    public void setImageNames(ArrayList<String> imageNames) {
        this.imageNames = imageNames;
    }

    public ArrayList<File> getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(ArrayList<File> imageFiles) {
        this.imageFiles = imageFiles;
    }

    public ArrayList<SectionDAO> getSections() {
        return sections;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(taskID);
        dest.writeInt(workID);
        dest.writeInt(appointmentID);
        dest.writeString(title);
        dest.writeString(taskStatus);
        dest.writeString(appointmentStatus);
        dest.writeString(previousStatus);
        dest.writeString(taskType);
        dest.writeString(appointmentStartTime);
        dest.writeString(buildingName);
        dest.writeString(buildingUnit);
        dest.writeInt(buildingUnitID);
        // projectID is written after buildingUnitID rather than in declaration order. The
        // constructor reads it at the same point, so both sides must change together.
        dest.writeInt(projectID);
        dest.writeString(costPerUnit);
        // The boolean is stored as a single byte, 1 or 0, and the constructor treats any nonzero
        // byte as true.
        dest.writeByte((byte) (QRCode ? 1 : 0));
        dest.writeTypedList(preview);
        dest.writeString(taskImagePath);
        dest.writeString(appointmentImagePath);
        dest.writeTypedList(sections);
    }

    /**
     * Reads back exactly the sequence writeToParcel wrote. previews and sections get new
     * ArrayLists before readTypedList fills them, so neither is null here.
     */
    public TaskDAO(Parcel source){
        taskID = source.readInt();
        workID = source.readInt();
        appointmentID = source.readInt();
        title = source.readString();
        taskStatus = source.readString();
        appointmentStatus = source.readString();
        previousStatus = source.readString();
        taskType = source.readString();
        appointmentStartTime = source.readString();
        buildingName = source.readString();
        buildingUnit = source.readString();
        buildingUnitID = source.readInt();
        projectID = source.readInt();
        costPerUnit = source.readString();
        QRCode = source.readByte() != 0;
        preview = new ArrayList<>();
        source.readTypedList(preview, ImageDAO.CREATOR);
        taskImagePath = source.readString();
        appointmentImagePath = source.readString();
        sections = new ArrayList<>();
        source.readTypedList(sections, SectionDAO.CREATOR);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TaskDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new TaskDAO[size];
        }
    };
}
