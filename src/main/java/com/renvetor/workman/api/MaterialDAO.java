/*
 * Maps a material's id, brand and model from JSON and joins brand and model into one name string.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

/**
 * POJO for representing materials
 */

public class MaterialDAO {

    @SerializedName("id")
    private int materialID;
    @SerializedName("brand")
    private String brand;
    @SerializedName("model")
    private String model;

    public int getMaterialID() {
        return materialID;
    }

    /**
     * Brand "B" and model "M" give "B M"; a null part is printed as the word null.
     */
    public String materialName() {
        return brand + " " + model;
    }
}
