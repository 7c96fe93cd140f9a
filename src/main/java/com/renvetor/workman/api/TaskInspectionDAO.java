/*
 * An inspection record that pairs its id with the sub_task JSON object, which Gson reads into a
 * TaskScopeDAO.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class TaskInspectionDAO {
    @SerializedName("id")
    private int id;

    @SerializedName("sub_task")
    private TaskScopeDAO subTask;

    public int getId() {
        return id;
    }

    public TaskScopeDAO getSubTask() {
        return subTask;
    }
}
