/*
 * Wraps a note that JSON can place on the item itself or inside a section or subsection, and
 * exposes the chosen note's text, user and date.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class NoteItemDAO {

    @SerializedName("id")
    private int noteItemID;
    @SerializedName("note")
    private NoteDAO note;
    @SerializedName("note_section")
    private NoteSectionDAO noteSection;
    @SerializedName("note_subsection")
    private NoteSubSectionDAO noteSubSection;

    public int getNoteItemID() {
        return noteItemID;
    }

    public NoteItemDAO(NoteDAO note) {
        this.note = note;
    }

    /**
     * Later checks win: a subsection's note beats a section's, which beats the item's own, even
     * when that nested note is null, and the three getters below then throw NullPointerException.
     */
    public NoteDAO getNote() {
        NoteDAO finalNote = note;
        finalNote = noteSection != null ? noteSection.getNote() : finalNote;
        finalNote = noteSubSection != null ? noteSubSection.getNote() : finalNote;
        return finalNote;
    }

    public CurrentUserDAO getUser() {
        return getNote().getUser();
    }

    public long getDate() {
        return getNote().getDate();
    }

    public String getText() {
        return getNote().getText();
    }
}
