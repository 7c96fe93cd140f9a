/*
 * Wraps a suggested material entry from Gson and surfaces its id, the nested material's name and
 * the nested file's path.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class SuggestedMaterialDAO {

    @SerializedName("id")
    private int id;

    @SerializedName("material")
    private MaterialDAO material;

    @SerializedName("file")
    private FileDAO file;

    public int getId() {
        return id;
    }

    public String getName(){
        return material.materialName();
    }

    public String getImageFile(){
        return file.getFile();
    }
}
