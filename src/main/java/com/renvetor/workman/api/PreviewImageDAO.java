/*
 * Links a work id to its preview image string, both read by Gson from work_id and preview_image.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class PreviewImageDAO {

    @SerializedName("work_id")
    private int workID;
    @SerializedName("preview_image")
    private String previewImage;

    public int getWorkID() {
        return workID;
    }

    public String getPreviewImage() {
        return previewImage;
    }
}
