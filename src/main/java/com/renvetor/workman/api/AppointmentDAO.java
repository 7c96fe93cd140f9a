/*
 * Gson model of an appointment linking a user, a worker and a work order, with second-based start
 * and finish times that its getters return in milliseconds.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class AppointmentDAO {

    /**
     * Has no annotation, so Gson maps it by the field name "task"; callers may also attach one
     * through setTask.
     */
    private TaskScopeDAO task;

    @SerializedName("id")
    private int appointmentID;

    @SerializedName("time")
    private int time;

    @SerializedName("nr_tasks")
    private int numberOfTasks;

    @SerializedName("user")
    private CurrentUserDAO user;

    @SerializedName("worker")
    private WorkerUserDAO worker;

    @SerializedName("workOrder")
    private WorkDAO work;

    @SerializedName("startTime")
    private long startTime;

    @SerializedName("finishTime")
    private long finishTime;

    public AppointmentDAO() {
    }

    public int getAppointmentID() {
        return appointmentID;
    }

    public int getTime() {
        return time;
    }

    public long getStartTime() {
        // Seconds to milliseconds: a stored 1700000000 is returned as 1700000000000; the field
        // itself is not changed.
        return startTime * 1000;
    }

    public long getFinishTime() {
        return finishTime * 1000;
    }

    public WorkDAO getWork() {
        return work;
    }

    public CurrentUserDAO getUser() {
        return user;
    }

    public WorkerUserDAO getWorker() {
        return worker;
    }

    /**
     * Follows work to its building unit's name, so a missing "workOrder" or building unit throws
     * NullPointerException.
     */
    public String getWorkUnit() {
        return work.getBuildingUnit().getName();
    }

    public void setTask(TaskScopeDAO task) {
        this.task = task;
    }

    public TaskScopeDAO getTask() {
        return task;
    }

    public int getNumberOfTasks() {
        return numberOfTasks;
    }
}
