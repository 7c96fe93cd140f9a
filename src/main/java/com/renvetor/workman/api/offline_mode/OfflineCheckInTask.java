/*
 * Carries one appointment ID, set only by the constructor and read back through its getter.
 */
package com.renvetor.workman.api.offline_mode;

public class OfflineCheckInTask {

    private int appointmentID;

    public OfflineCheckInTask(int appointmentID) {
        this.appointmentID = appointmentID;
    }

    public int getAppointmentID() {
        return appointmentID;
    }
}
