package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A titled list of cards in a chat reply.
 */
public class ListCardDAO {

    @SerializedName("title")
    private String title;

    @SerializedName("list_items")
    private ArrayList<ListCardItemDAO> items;

    public String getTitle() {
        return title;
    }

    public ArrayList<ListCardItemDAO> getItems() {
        return items;
    }
}
