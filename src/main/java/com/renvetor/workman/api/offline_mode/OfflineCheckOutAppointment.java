/*
 * Bundles the values kept for one appointment at check-out: its ID, a path string, a signature
 * name with its File, a feedback number and a start time. Each value is set only in the
 * constructor and read through a getter.
 */
package com.renvetor.workman.api.offline_mode;

import java.io.File;

public class OfflineCheckOutAppointment {

    private int appointmentID;
    private String path;
    private String signatureName;
    /**
     * The File is held by reference, and nothing here checks that it exists or matches
     * signatureName.
     */
    private File signatureFile;
    private int feedback;
    /**
     * A long, but nothing here fixes its unit, so writers and readers must agree on one.
     */
    private long startTime;

    public OfflineCheckOutAppointment(int appointmentID, String path, String signatureName, File signatureFile,
                                      int feedback, long startTime) {
        this.appointmentID = appointmentID;
        this.path = path;
        this.signatureName = signatureName;
        this.signatureFile = signatureFile;
        this.feedback = feedback;
        this.startTime = startTime;
    }

    public int getAppointmentID() {
        return appointmentID;
    }

    public String getPath() {
        return path;
    }

    public String getSignatureName() {
        return signatureName;
    }

    public File getSignatureFile() {
        return signatureFile;
    }

    public int getFeedback() {
        return feedback;
    }

    public long getStartTime() {
        return startTime;
    }
}
