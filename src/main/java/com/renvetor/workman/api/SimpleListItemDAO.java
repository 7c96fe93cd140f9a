/*
 * A titled list entry paired with an ActionItemIntDAO action, both filled by Gson and exposed only
 * through getters.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class SimpleListItemDAO {
    @SerializedName("title")
    private String title;

    @SerializedName("action")
    private ActionItemIntDAO action;

    public String getTitle() {
        return title;
    }

    public ActionItemIntDAO getAction() {
        return action;
    }
}
