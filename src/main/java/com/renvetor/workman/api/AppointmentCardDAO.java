/*
 * Gson model for an appointment card: a title, a HeaderDAO header and its rows from "list_items"
 * as AppointmentCardItemDAO entries.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AppointmentCardDAO {

    @SerializedName("title")
    private String title;

    @SerializedName("header")
    private HeaderDAO header;

    /**
     * Package-private, and null rather than empty when "list_items" is missing.
     */
    @SerializedName("list_items")
    ArrayList<AppointmentCardItemDAO> items;

    public AppointmentCardDAO() {
    }

    public HeaderDAO getHeader() {
        return header;
    }

    public ArrayList<AppointmentCardItemDAO> getItems() {
        return items;
    }
}
