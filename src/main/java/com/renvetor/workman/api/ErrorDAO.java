/*
 * Holds an error reply read by Gson: the JSON error key fills message and additionalInfo fills the
 * nested info object, and setMessage lets code replace the text.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ErrorDAO {

    @SerializedName("error")
    private String message;
    @SerializedName("additionalInfo")
    private AdditionalInfoDAO additionalInfoDAO;

    public String getMessage() {
        return message;
    }

    public AdditionalInfoDAO getAdditionalInfo() {
        return additionalInfoDAO;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
