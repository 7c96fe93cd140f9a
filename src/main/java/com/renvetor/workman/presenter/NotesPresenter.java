/*
 * Loads and posts notes for entities, tasks, sections and subsections through a Retrofit RestApi,
 * and hands the results to a weakly held view. Each method enqueues one request. The history loads
 * end in notesHistoryReceived, and the sends end in messageSent. Only status 200 or 204 reaches
 * the view; any other status, a collected view or a network failure produces no view call, and
 * failures are only logged. The injected Context is never read in this class.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.api.NoteDAO;
import com.renvetor.workman.api.NoteItemDAO;
import com.renvetor.workman.presenter.contract.NotesContract;
import com.renvetor.workman.rest.RestApi;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotesPresenter implements NotesContract.Presenter {

    private final String TAG = NotesPresenter.class.getSimpleName();

    /**
     * Filled by member injection but not read by any method here.
     */
    @Inject Context mContext;
    @Inject Retrofit retrofit;
    /**
     * Held weakly, so a pending request does not keep the view alive. Each callback checks get()
     * before calling the view.
     */
    WeakReference<NotesContract.View> mView;

    /**
     * Only stores retrofit and wraps the view. mContext is set later by member injection.
     */
    @Inject
    public NotesPresenter(Retrofit retrofit, NotesContract.View view) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(view);
    }

    /**
     * Requests one page of notes for the named entity. On 200 or 204 the body is passed to
     * notesHistoryReceived exactly as received, with no conversion.
     */
    @Override
    public void getNotesHistory(String entityName, int entityId, int offset) {
        Log.i(TAG, "get notes history");
        // The page size is fixed at 20 and the offset is passed as given. entityId goes to the API
        // as a decimal string.
        retrofit.create(RestApi.class).getNotesForAppointment(entityName, String.valueOf(entityId), 20, offset).enqueue(new Callback<ArrayList<NoteItemDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<NoteItemDAO>> call, Response<ArrayList<NoteItemDAO>> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    mView.get().notesHistoryReceived(response.body());
                }
            }

            // A failure is only logged; the view gets no callback of any kind.
            @Override
            public void onFailure(Call<ArrayList<NoteItemDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Loads task notes in pages of 20 and wraps each NoteDAO in a NoteItemDAO. This gives the view
     * the same item type as the other history loads, and keeps the response order.
     */
    @Override
    public void getNotesForTask(int workId, int offset) {
        Log.i(TAG, "get notes for task" + workId);
        retrofit.create(RestApi.class).getNotesForTask(workId, 20, offset).enqueue(new Callback<ArrayList<NoteDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<NoteDAO>> call, Response<ArrayList<NoteDAO>> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    // A new list is built on every success, so an empty or missing body still
                    // gives the view a list with no items.
                    ArrayList<NoteItemDAO> items = new ArrayList<>();
                    // a 204 response carries no body
                    if (response.body() != null) {
                        for (NoteDAO note : response.body()) {
                            items.add(new NoteItemDAO(note));
                        }
                    }
                    mView.get().notesHistoryReceived(items);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<NoteDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Fetches a section's notes for a task. No page size or offset is sent, so there is no paging.
     */
    @Override
    public void getNotesSectionHistory(int sectionId, int taskId) {
        Log.i(TAG, "get notes section history");
        // Here the arguments go in the method's own order: section id first, then taskId.
        retrofit.create(RestApi.class).getNotesForSection(sectionId, taskId).enqueue(new Callback<ArrayList<NoteItemDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<NoteItemDAO>> call, Response<ArrayList<NoteItemDAO>> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    mView.get().notesHistoryReceived(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<NoteItemDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Also unpaged; the result goes to the same notesHistoryReceived as the other loads.
     */
    @Override
    public void getNotesSubSectionHistory(int sectionId, int subSectionId) {
        Log.i(TAG, "get notes sub section history");
        // The arguments go in the reverse of this method's parameter order (subSectionId first),
        // unlike the section call above.
        retrofit.create(RestApi.class).getNotesForSubSection(subSectionId, sectionId).enqueue(new Callback<ArrayList<NoteItemDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<NoteItemDAO>> call, Response<ArrayList<NoteItemDAO>> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    mView.get().notesHistoryReceived(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<NoteItemDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Posts text against the named entity. On 200 or 204 the NoteItemDAO from the response body
     * goes to messageSent.
     */
    @Override
    public void sendNote(String entityName, int entityId, String text) {
        Log.i(TAG, "send note");
        // entityId is sent first, as a decimal string, ahead of entityName. This is the reverse of
        // the parameter order.
        retrofit.create(RestApi.class).sendNote(String.valueOf(entityId), entityName, text).enqueue(new Callback<NoteItemDAO>() {
            @Override
            public void onResponse(Call<NoteItemDAO> call, Response<NoteItemDAO> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    mView.get().messageSent(response.body());
                }
            }

            @Override
            public void onFailure(Call<NoteItemDAO> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Posts text to a section of a task, with the ids in parameter order. The result handling is
     * the same as in sendNote.
     */
    @Override
    public void sendNoteSection(int sectionId, int taskId, String text) {
        Log.i(TAG, "send note section");
        // Both ids stay ints here, unlike sendNote, which converts entityId to a string.
        retrofit.create(RestApi.class).sendNoteSection(sectionId, taskId, text).enqueue(new Callback<NoteItemDAO>() {
            @Override
            public void onResponse(Call<NoteItemDAO> call, Response<NoteItemDAO> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    mView.get().messageSent(response.body());
                }
            }

            @Override
            public void onFailure(Call<NoteItemDAO> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Posts text to a subsection. Unlike getNotesSubSectionHistory, the ids go in this method's
     * own parameter order, section first.
     */
    @Override
    public void sendNoteSubSection(int sectionId, int subSectionId, String text) {
        Log.i(TAG, "send note sub section");
        retrofit.create(RestApi.class).sendNoteSubSection(sectionId, subSectionId, text).enqueue(new Callback<NoteItemDAO>() {
            @Override
            public void onResponse(Call<NoteItemDAO> call, Response<NoteItemDAO> response) {
                if (mView.get() != null && (response.code() == 200 || response.code() == 204)) {
                    mView.get().messageSent(response.body());
                }
            }

            @Override
            public void onFailure(Call<NoteItemDAO> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }
}
