/*
 * A note as Gson reads it: id, note text, an attached user and a date stored as a long, which
 * getDate returns unchanged.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class NoteDAO {

    @SerializedName("id")
    private int noteID;
    @SerializedName("note")
    private String text;
    @SerializedName("user")
    private CurrentUserDAO user;
    @SerializedName("date")
    private long date;

    public int getNoteID() {
        return noteID;
    }

    public CurrentUserDAO getUser() {
        return user;
    }

    public long getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
