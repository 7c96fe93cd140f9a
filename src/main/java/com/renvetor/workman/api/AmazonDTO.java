/*
 * Gson model reading two strings, "section1" and "section2", which the two getters return
 * unchanged under other names.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class AmazonDTO {

    @SerializedName("section1")
    private String section1;

    @SerializedName("section2")
    private String section2;

    public AmazonDTO() {
    }

    public String getAmazon_key() {
        return section1;
    }

    public String getAmazon_secret() {
        return section2;
    }
}
