/*
 * Shows a note history in a list and lets the user add notes. Both the load and each new note go
 * through an injected NotesPresenter, which answers via notesHistoryReceived and messageSent.
 * newInstance must supply type, id and extraId, because onCreateView starts the load with them.
 */
package com.renvetor.workman.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.NotesAdapter;
import com.renvetor.workman.api.NoteItemDAO;
import com.renvetor.workman.di.components.DaggerNotesComponent;
import com.renvetor.workman.di.modules.NotesModule;
import com.renvetor.workman.presenter.NotesPresenter;
import com.renvetor.workman.presenter.contract.NotesContract;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists and writes the notes of an inspection section (id: the section, extraId: the task) or
 * sub-section (id: the sub-section, extraId: its section). The presenter takes the section's id
 * first for both kinds.
 */
public class DialogNotes extends DialogFragment implements NotesContract.View {

    @BindView(R.id.notes_list) RecyclerView notesList;
    @BindView(R.id.new_note) EditText newNote;
    @BindView(R.id.send_button) Button sendButton;

    @Inject NotesPresenter presenter;

    /**
     * Compared only against "sub_section"; any other non-null value takes the section calls.
     */
    private String type;
    private int id;
    private int extraId;
    private NotesAdapter adapter;

    /**
     * The values are stored in plain fields rather than arguments, so they exist only on the
     * instance built here.
     */
    public static DialogNotes newInstance(String type, int id, int extraId) {
        DialogNotes dialog = new DialogNotes();
        dialog.type = type;
        dialog.id = id;
        dialog.extraId = extraId;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, where the presenter is first used.
        DaggerNotesComponent.builder()
                .appComponent(((WorkmanWorksApplication) getActivity().getApplication()).getAppComponent())
                .notesModule(new NotesModule(this))
                .build().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_notes, container, false);
        ButterKnife.bind(this, view);
        notesList.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NotesAdapter(getActivity());
        notesList.setAdapter(adapter);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendNote();
            }
        });

        // For a sub-section, extraId goes first and id second; a section passes id then extraId,
        // e.g. section 12 of task 40 calls getNotesSectionHistory(12, 40).
        if (type.equals("sub_section")) presenter.getNotesSubSectionHistory(extraId, id);
        else presenter.getNotesSectionHistory(id, extraId);
        return view;
    }

    private void sendNote() {
        String text = newNote.getText().toString().trim();
        // Input of only spaces is dropped; the trimmed text is what gets sent.
        if (text.isEmpty()) return;
        if (type.equals("sub_section")) presenter.sendNoteSubSection(extraId, id, text);
        else presenter.sendNoteSection(id, extraId, text);
        // Cleared as soon as the request is made; the note appears in the list only when
        // messageSent hands it back.
        newNote.setText("");
    }

    /**
     * An empty answer (204) carries no list and leaves the list empty.
     */
    @Override
    public void notesHistoryReceived(ArrayList<NoteItemDAO> notes) {
        if (notes != null) adapter.loadNotes(notes);
    }

    @Override
    public void messageSent(NoteItemDAO note) {
        // Appends the note passed back by the presenter, not the typed text.
        adapter.addNote(note);
    }
}
