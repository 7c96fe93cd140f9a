/*
 * Pairs a work item, read from the JSON key work, with the TaskScopeDAO from the key task.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class WorkTaskDAO {

    @SerializedName("work")
    private WorkDAO workDAO;

    @SerializedName("task")
    private TaskScopeDAO task;

    public WorkDAO getWorkDAO() {
        return workDAO;
    }

    public TaskScopeDAO getTask() {
        return task;
    }
}
