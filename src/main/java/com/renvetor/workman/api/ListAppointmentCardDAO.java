/*
 * Holds an appointment card as Gson reads it, a header of up to three headings and a list of item
 * rows; getItems returns null when list_items is absent.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ListAppointmentCardDAO {

    @SerializedName("header")
    private HeaderDAO header;
    @SerializedName("list_items")
    private ArrayList<ListAppointmentCardItemDAO> items;

    public HeaderDAO getHeader() {
        return header;
    }

    public ArrayList<ListAppointmentCardItemDAO> getItems() {
        return items;
    }
}
