package com.renvetor.workman.presenter.contract;

import com.renvetor.workman.api.NoteItemDAO;

import java.util.ArrayList;

/**
 * No error callback is declared, so failures have no path to the View through this contract.
 */
public interface NotesContract {

    interface View {
        void notesHistoryReceived(ArrayList<NoteItemDAO> notes);

        void messageSent(NoteItemDAO note);
    }

    interface Presenter {
        void sendNote(String note, int taskId, String token);

        void getNotesForTask(int workId, int taskId);

        /**
         * ids is a single String, not a list like the Integer lists other contracts use.
         */
        void getNotesHistory(String ids, int workId, int taskId);

        void getNotesSectionHistory(int userId, int taskId);

        void sendNoteSection(int userId, int taskId, String note);

        void getNotesSubSectionHistory(int userId, int taskId);

        void sendNoteSubSection(int userId, int taskId, String note);
    }
}
