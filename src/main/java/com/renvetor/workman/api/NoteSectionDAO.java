/*
 * Holds the note found inside a note section; NoteItemDAO reads it through getNote.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class NoteSectionDAO {

    @SerializedName("note")
    private NoteDAO note;

    public NoteDAO getNote() {
        return note;
    }
}
