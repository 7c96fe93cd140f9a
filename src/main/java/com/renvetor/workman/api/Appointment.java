/*
 * Mutable holder for an appointment's signature as text, path and file, a feedback integer, a
 * start time and a selected date; it holds no JSON mapping.
 */
package com.renvetor.workman.api;

import java.io.File;
import java.util.Calendar;

public class Appointment {

    private String signature;
    private String signaturePath;
    private File signatureFile;
    private int feedback;
    private long timeStart;
    private Calendar selectedDate;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getSignaturePath() {
        return signaturePath;
    }

    public void setSignaturePath(String signaturePath) {
        this.signaturePath = signaturePath;
    }

    public File getSignatureFile() {
        return signatureFile;
    }

    public void setSignatureFile(File signatureFile) {
        this.signatureFile = signatureFile;
    }

    public int getFeedback() {
        return feedback;
    }

    public void setFeedback(int feedback) {
        this.feedback = feedback;
    }

    // Converts a stored millisecond value to seconds (in place) when it is not a 10-digit timestamp
    public long getTimeStart() {
        // Tests digit count, not magnitude: 1700000000000 has 13 digits, so it becomes 1700000000,
        // and later calls then see 10 digits and return it unchanged; 0 has one digit and stays 0.
        if(String.valueOf(timeStart).length() != 10){
            // The field itself is divided, so a value with neither 10 nor 13 digits keeps
            // shrinking on each call, for example 12345678901234 gives 12345678901 and then
            // 12345678.
            this.timeStart /= 1000;
            return this.timeStart;
        } else {
            return timeStart;
        }
    }

    public void setTimeStart(long timeStart) {
        this.timeStart = timeStart;
    }

    public void setSelectedDateAndTime(Calendar selectedDate) {
        this.selectedDate = selectedDate;
    }


}
