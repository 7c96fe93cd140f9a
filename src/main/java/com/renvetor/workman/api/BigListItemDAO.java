package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

/**
 * A row of a big-list reply: four titles (the fourth is the status) and the action it sends.
 */
public class BigListItemDAO {

    @SerializedName("title1")
    private String title1;

    @SerializedName("title2")
    private String title2;

    @SerializedName("title3")
    private String title3;

    @SerializedName("title4")
    private String title4;

    @SerializedName("action")
    private ActionItemStringDAO action;

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }

    public String getTitle3() {
        return title3;
    }

    public String getTitle4() {
        return title4;
    }

    public ActionItemStringDAO getAction() {
        return action;
    }
}
