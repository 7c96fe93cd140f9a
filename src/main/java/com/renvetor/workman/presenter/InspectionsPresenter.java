/*
 * Sends an inspection's answers, photos and check-outs to the REST API through Retrofit and passes
 * each reply to the view. Each public method builds the RestApi service from the shared Retrofit,
 * enqueues one asynchronous call and gives it a callback. Most of these callbacks are an Answer,
 * which decides between success, server error and network error in one place and calls its
 * received method only on a 200. The two task-list reads share taskListReceived, and the five
 * send-data calls share dataSent. mContext must be injected before any failure is reported,
 * because the network-error text is read from it.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.Image;
import com.renvetor.workman.api.RoomSizeDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.TaskInspectionDAO;
import com.renvetor.workman.presenter.contract.InspectionsContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Sends the answers of an inspection, its photos and its check-out, and reads its follow-up tasks.
 * The view is held weakly, and replies that arrive after it is gone are dropped. Every answer sent
 * to an input method, a room size or an object size is acknowledged with inspectionDataSent.
 */
public class InspectionsPresenter implements InspectionsContract.Presenter {
    private final String TAG = "InspectionsPresenter";

    /**
     * Set twice: first by the constructor, then again by the members injector after construction.
     * mContext is set only by that injector.
     */
    @Inject Retrofit retrofit;
    @Inject Context mContext;
    /**
     * Each callback reads this again, so a pending call does not keep a closed screen alive and
     * does nothing once the reference has been cleared.
     */
    WeakReference<InspectionsContract.View> mView;

    @Inject
    public InspectionsPresenter(Retrofit retrofit, InspectionsContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(mView);
    }

    /**
     * Only 200 counts as success: 400 shows the server's message, other codes a generic one, and a
     * network failure the network error.
     */
    private abstract class Answer<T> implements Callback<T> {
        /**
         * Runs only for a 200 reply and only while the view still exists.
         */
        abstract void received(InspectionsContract.View view, T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A reply for a closed view is dropped whatever its code. Only exactly 200 counts, so
            // a 201 or 204 shows the generic message instead of calling received.
            if (mView.get() != null) {
                if (response.code() == 200) {
                    received(mView.get(), response.body());
                } else if (response.code() == 400) {
                    // ErrorUtils is handed this same Retrofit to turn the 400 body into an error
                    // object, and that object's message is shown unchanged.
                    mView.get().showErrorMessage(ErrorUtils.parseError(response, retrofit).getMessage());
                } else {
                    // The view receives null here and must supply its own wording.
                    mView.get().showErrorMessage(null);
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.i(TAG, "ERROR " + t.getMessage());
            if (mView.get() != null) {
                // The text comes from the injected Context, so this line depends on the members
                // injector having run.
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
            }
        }
    }

    /**
     * Builds a new callback for each call. It ignores the body and only signals
     * inspectionDataSent.
     */
    private Answer<ResponseBody> dataSent() {
        return new Answer<ResponseBody>() {
            @Override
            void received(InspectionsContract.View view, ResponseBody body) {
                view.inspectionDataSent();
            }
        };
    }

    /**
     * Both task-list reads share this callback, so the view cannot tell whether the list came from
     * a section request or a sub-section request.
     */
    private Answer<ArrayList<TaskInspectionDAO>> taskListReceived() {
        return new Answer<ArrayList<TaskInspectionDAO>>() {
            @Override
            void received(InspectionsContract.View view, ArrayList<TaskInspectionDAO> tasks) {
                view.taskListInspectionReceived(tasks);
            }
        };
    }

    /** the part that names the answered entity: "section_id" or "sub_section_id" with its id */
    private static Map<String, RequestBody> entity(String entity, int entityId) {
        // For entity "section" and id 12, the map holds one part named "section_id" whose
        // plain-text value is "12". singletonMap is immutable, so exactly one entry is sent.
        return Collections.singletonMap(entity + "_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(entityId)));
    }

    @Override
    public void sendQuantity(int roomId, int quantity, int taskInspectionId, int inputMethodId) {
        Log.i(TAG, "send quantity " + quantity);
        // Unlike the other sends, a quantity is answered with room sizes, and they go straight to
        // quantitySent.
        retrofit.create(RestApi.class).sendQuantity(roomId, quantity, taskInspectionId, inputMethodId).enqueue(new Answer<ArrayList<RoomSizeDAO>>() {
            @Override
            void received(InspectionsContract.View view, ArrayList<RoomSizeDAO> roomSizes) {
                view.quantitySent(roomSizes);
            }
        });
    }

    @Override
    public void getTaskListInspection(int taskId, int sectionId) {
        retrofit.create(RestApi.class).getTaskListInspection(taskId, sectionId).enqueue(taskListReceived());
    }

    @Override
    public void getTaskListInspection(int taskId, int sectionId, int subSectionId) {
        // Works like the two-id read with the sub-section added, and both reply through
        // taskListReceived.
        retrofit.create(RestApi.class).getTaskListInspection(taskId, sectionId, subSectionId).enqueue(taskListReceived());
    }

    /**
     * Registers a photo already put in object storage: its key there, its file name, and the id and
     * kind ("section" or "sub_section") of what it shows.
     */
    @Override
    public void uploadInspectionPhotos(String key, String fileName, String entityId, String entity) {
        Log.i(TAG, "upload inspection photo " + fileName);
        // Image takes the file name before the key, the reverse of this method's parameter order.
        // The list holds only this one image, so each photo costs one request.
        retrofit.create(RestApi.class).uploadInspectionPhotos(Collections.singletonList(new Image(fileName, key, entityId, entity)))
                .enqueue(new Answer<ResponseBody>() {
                    @Override
                    void received(InspectionsContract.View view, ResponseBody body) {
                        view.photoUploaded();
                    }
                });
    }

    @Override
    public void sendInspectionCondition(int inputMethodId, int projectId, String entity, int entityId, String conditionType, int taskInspectionId) {
        // The entity and its id travel as one multipart entry built by entity(), while the other
        // values go as separate arguments.
        retrofit.create(RestApi.class).sendInspectionCondition(inputMethodId, projectId, entity(entity, entityId), conditionType, taskInspectionId).enqueue(dataSent());
    }

    @Override
    public void sendInspectionConfirmation(int inputMethodId, int projectId, String entity, int entityId, String quantity, int taskInspectionId) {
        retrofit.create(RestApi.class).sendInspectionConfirmation(inputMethodId, projectId, entity(entity, entityId), quantity, taskInspectionId).enqueue(dataSent());
    }

    @Override
    public void sendInspectionDimensions(int inputMethodId, int projectId, String entity, int entityId, int height, int width, int length, int taskInspectionId) {
        // The sizes are sent as decimal strings, so a height of 250 becomes "250". The section and
        // object variants below pass ints instead.
        retrofit.create(RestApi.class).sendInspectionDimensions(inputMethodId, projectId, entity(entity, entityId),
                String.valueOf(height), String.valueOf(width), String.valueOf(length), taskInspectionId).enqueue(dataSent());
    }

    @Override
    public void sendInspectionSectionDimensions(int height, int width, int length, int roomId, int roomSizeId, int quantity, int taskInspectionId, int inputMethodId) {
        // Section dimensions carry a room id, a room-size id and a quantity instead of an entity
        // map.
        retrofit.create(RestApi.class).sendInspectionSectionDimensions(height, width, length, roomId, roomSizeId, quantity, taskInspectionId, inputMethodId).enqueue(dataSent());
    }

    @Override
    public void sendInspectionObjectDimensions(int length, int width, int height, int objectId, int inputMethodId, int taskInspectionId) {
        // The order here is length, width, height, against height, width, length in the section
        // variant.
        retrofit.create(RestApi.class).sendInspectionObjectDimensions(length, width, height, objectId, inputMethodId, taskInspectionId).enqueue(dataSent());
    }

    /**
     * Sets the task's status; the inspection sends no signature.
     */
    @Override
    public void checkOutInspection(int taskId, String status) {
        Log.i(TAG, "check out inspection " + taskId);
        // The status string is passed through unchanged, and only a 200 reaches
        // inspectionCheckedOut.
        retrofit.create(RestApi.class).checkOutInspection(taskId, status).enqueue(new Answer<ResponseBody>() {
            @Override
            void received(InspectionsContract.View view, ResponseBody body) {
                view.inspectionCheckedOut();
            }
        });
    }

    @Override
    public void checkOutInspectionAppointment(int appointmentId) {
        Log.i(TAG, "check out inspection appointment " + appointmentId);
        // Checks out by appointment instead of by task, and only a 200 reaches
        // inspectionAppointmentCheckedOut.
        retrofit.create(RestApi.class).checkOutInspectionAppointment(appointmentId).enqueue(new Answer<ResponseBody>() {
            @Override
            void received(InspectionsContract.View view, ResponseBody body) {
                view.inspectionAppointmentCheckedOut();
            }
        });
    }

    /**
     * Fire-and-forget, as in the other presenters: the view is never called.
     */
    @Override
    public void updateUserLocation(double latitude, double longitude, String address, int userId) {
        // Uses a plain Callback instead of an Answer, so neither an error code nor a network
        // failure reaches the view. onResponse logs SUCCESS for any status code.
        retrofit.create(RestApi.class).updateUserLocation(latitude, longitude, address, userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Log.i(TAG, "SUCCESS");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * Reads the inspection again, with the answers the server keeps, from the tasks of its work.
     */
    @Override
    public void getInspection(int workId, final int taskId) {
        // The server returns every task of the work, and the list is scanned for the requested
        // task id.
        retrofit.create(RestApi.class).getTasksForWorkID(workId).enqueue(new Answer<ArrayList<TaskDAO>>() {
            @Override
            void received(InspectionsContract.View view, ArrayList<TaskDAO> tasks) {
                // Each task with a matching id reaches the view: two matches give two calls, and
                // no match gives none.
                for (TaskDAO task : tasks) {
                    if (task.getTaskID() == taskId) view.inspectionReceived(task);
                }
            }
        });
    }

    /**
     * Gives the chat the context of a follow-up task: the unit, the template and the section or
     * sub-section (0 for a section) of the task.
     */
    @Override
    public void startInspectionTask(int unitId, int templateId, int taskId, int sectionId, int subsectionId, int projectId) {
        // The reply is read as Void, so only the status code decides whether inspectionTaskStarted
        // is called.
        retrofit.create(RestApi.class).startInspectionTask(unitId, templateId, taskId, sectionId, subsectionId, projectId).enqueue(new Answer<Void>() {
            @Override
            void received(InspectionsContract.View view, Void body) {
                view.inspectionTaskStarted();
            }
        });
    }
}
