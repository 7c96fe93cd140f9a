/*
 * Gson model pairing an action's "type" string with a nested "data" object; each stays null when
 * the JSON lacks its key.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionDAO {

    @SerializedName("type")
    private String type;

    @SerializedName("data")
    private DataDAO data;

    public ActionDAO() {
    }

    public String getType() {
        return type;
    }

    public DataDAO getData() {
        return data;
    }
}
