/*
 * Pairs a list of OfflineCheckOutTask entries with one OfflineCheckOutAppointment, storing both
 * references as given and returning them unchanged.
 */
package com.renvetor.workman.api.offline_mode;

import java.util.ArrayList;

public class OfflineCheckOut {

    private ArrayList<OfflineCheckOutTask> tasks;
    private OfflineCheckOutAppointment appointment;

    /**
     * Nothing here checks for null, so a null list or appointment is stored and returned as is.
     */
    public OfflineCheckOut(ArrayList<OfflineCheckOutTask> tasks, OfflineCheckOutAppointment appointment) {
        this.tasks = tasks;
        this.appointment = appointment;
    }

    public ArrayList<OfflineCheckOutTask> getTasks() {
        return tasks;
    }

    public OfflineCheckOutAppointment getAppointment() {
        return appointment;
    }
}
