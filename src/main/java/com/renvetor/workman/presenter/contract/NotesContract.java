/*
 * Notes contract. The presenter sends notes and reads note history for a named entity, a work, a
 * section or a sub-section. The View receives either the history list or the sent note, and it has
 * no error callback.
 */
package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.NoteItemDAO;

import java.util.ArrayList;

public interface NotesContract {

    interface View {
        void notesHistoryReceived(ArrayList<NoteItemDAO> notes);

        void messageSent(NoteItemDAO note);
    }

    interface Presenter {
        void sendNote(String entityName, int entityId, String text);

        /**
         * Takes an offset, as getNotesHistory does, while the section and sub-section history
         * calls take none.
         */
        void getNotesForTask(int workId, int offset);

        /**
         * entityName is a single String, not a list like the Integer lists other contracts use.
         */
        void getNotesHistory(String entityName, int entityId, int offset);

        void getNotesSectionHistory(int sectionId, int taskId);

        void sendNoteSection(int sectionId, int taskId, String text);

        void getNotesSubSectionHistory(int sectionId, int subSectionId);

        void sendNoteSubSection(int sectionId, int subSectionId, String text);
    }
}
