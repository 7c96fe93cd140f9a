/*
 * Holds one task's check-out data: task ID, a status string, photo names next to photo files, and
 * a path. Each value is set only in the constructor.
 */
package com.renvetor.workman.api.offline_mode;

import java.io.File;
import java.util.ArrayList;

public class OfflineCheckOutTask {

    private int taskID;
    private String status;
    /**
     * photoNames and photos are separate lists, and nothing here enforces equal length or matching
     * order between them.
     */
    private ArrayList<String> photoNames;
    private ArrayList<File> photos;
    private String path;


    public OfflineCheckOutTask(int taskID, String status, ArrayList<String> photoNames,
                               ArrayList<File> photos, String path) {
        this.taskID = taskID;
        this.status = status;
        this.photoNames = photoNames;
        this.photos = photos;
        this.path = path;
    }

    public int getTaskID() {
        return taskID;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<String> getPhotoNames() {
        return photoNames;
    }

    public ArrayList<File> getPhotos() {
        return photos;
    }

    public String getPath() {
        return path;
    }
}
