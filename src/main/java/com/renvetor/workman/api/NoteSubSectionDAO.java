/*
 * Holds the note found inside a note subsection; NoteItemDAO prefers it over any other note.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class NoteSubSectionDAO {

    @SerializedName("note")
    private NoteDAO note;

    public NoteDAO getNote() {
        return note;
    }
}
