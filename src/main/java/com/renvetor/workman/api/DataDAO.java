/*
 * Gson model for an action's data: an "entity" string plus task, section and subsection ids, each
 * zero when its key is absent; ActionDAO holds one under "data".
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class DataDAO {

    @SerializedName("entity")
    private String entity;

    @SerializedName("taskId")
    private int taskID;

    @SerializedName("sectionId")
    private int sectionID;

    @SerializedName("subSectionId")
    private int subSectionID;

    public DataDAO() {
    }

    public String getEntity() {
        return entity;
    }

    public int getTaskID() {
        return taskID;
    }

    public int getSectionID() {
        return sectionID;
    }

    public int getSubSectionID() {
        return subSectionID;
    }
}
