/*
 * Gson model for an object-valued action id, holding "start" and "end" as longs and "workerId" as
 * an int; any absent key leaves its field at zero.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemIdObjectDAO {

    @SerializedName("start")
    private long startTime;

    @SerializedName("end")
    private long endTime;

    @SerializedName("workerId")
    private int workerID;

    public ActionItemIdObjectDAO() {
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getWorkerID() {
        return workerID;
    }
}
