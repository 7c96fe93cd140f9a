/*
 * Gson model holding two lists read from JSON: integer "appointments" and long "availableDates".
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdditionalInfoDAO {

    @SerializedName("appointments")
    ArrayList<Integer> appointments;

    /**
     * Either list stays null, not empty, when its key is absent, so callers must check before
     * iterating.
     */
    @SerializedName("availableDates")
    ArrayList<Long> availableDates;

    public AdditionalInfoDAO() {

    }

    public ArrayList<Long> getAvailableDates() {
        return availableDates;
    }

    public ArrayList<Integer> getAppointments() {
        return appointments;
    }
}
