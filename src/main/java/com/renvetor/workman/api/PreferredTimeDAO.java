/*
 * A time window with id, start and end, Serializable so it can be stored or passed as a whole.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreferredTimeDAO implements Serializable {

    @SerializedName("id")
    private int id;
    @SerializedName("start")
    private long start;
    @SerializedName("end")
    private long end;

    public int getId() {
        return id;
    }

    /**
     * Both getters scale the stored value by 1000: a stored start of 1700 returns 1700000.
     */
    public long getStart() {
        return start * 1000;
    }

    public long getEnd() {
        return end * 1000;
    }
}
