/*
 * Carries up to three heading strings that Gson reads from the keys heading1 to heading3.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class HeaderDAO {

    @SerializedName("heading1")
    private String heading1;
    @SerializedName("heading2")
    private String heading2;
    @SerializedName("heading3")
    private String heading3;

    /**
     * Each getter replaces a missing heading with an empty string and keeps it, so callers never
     * receive null and later calls return that same empty string.
     */
    public String getHeading1() {
        if(heading1 == null) {
            heading1 = "";
        }
        return heading1;
    }

    public String getHeading2() {
        if(heading2 == null) {
            heading2 = "";
        }
        return heading2;
    }

    public String getHeading3() {
        if(heading3 == null) {
            heading3 = "";
        }
        return heading3;
    }
}
