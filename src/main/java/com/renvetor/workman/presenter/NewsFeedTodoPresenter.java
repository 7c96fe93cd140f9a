/*
 * Sends the to-do screen's network requests through a Retrofit RestApi and reports each outcome to
 * a view that is held only weakly. The requests cover task and appointment lists plus check-in,
 * no-access and check-out actions. Every call is enqueued, so each public method returns at once
 * and the result arrives later in a Retrofit callback. Each callback first checks that the view
 * can still be reached, and drops the result if it cannot. The injected Context is read only for
 * the network-error text in onFailure, so member injection must run before any request can fail.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;
import com.renvetor.workman.presenter.contract.NewsFeedTodoContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewsFeedTodoPresenter implements NewsFeedTodoContract.Presenter {

    private final String TAG = NewsFeedTodoPresenter.class.getSimpleName();

    /**
     * Set only by member injection, never by the constructor. Every onFailure reads it to load the
     * network-error string.
     */
    @Inject Context mContext;
    /**
     * Assigned twice: first by the constructor, then again by member injection, so the injected
     * value is the one used. Every request builds its RestApi from this field with create.
     */
    @Inject Retrofit retrofit;
    /**
     * Weak, so a pending request does not keep the view alive. Each callback checks get() and
     * makes no view call when the view has been collected.
     */
    WeakReference<NewsFeedTodoContract.View> mView;

    /**
     * Only stores retrofit and wraps the view. mContext stays null until injectMembers runs.
     */
    @Inject
    public NewsFeedTodoPresenter(Retrofit retrofit, NewsFeedTodoContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(mView);
    }

    /**
     * Fetches tasks between the two bounds and maps the HTTP status to one view call. A 200 passes
     * the body to taskListReceived, a 400 parses the error body and shows its message, and any
     * other code shows an error with a null message.
     */
    @Override
    public void getTasksList(long startDate, long endDate) {
        Log.i(TAG, "get tasks list");
        // Both bounds go to the API as decimal strings, so 42L becomes "42". The request runs
        // asynchronously and the method returns at once.
        retrofit.create(RestApi.class).getTasksList(String.valueOf(startDate), String.valueOf(endDate)).enqueue(new Callback<ArrayList<TaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<TaskDAO>> call, Response<ArrayList<TaskDAO>> response) {
                if (mView.get() != null) {
                    // Only exactly 200 counts as success, so a code such as 201 or 204 falls
                    // through to the final branch.
                    if (response.code() == 200) {
                        mView.get().taskListReceived(response.body());
                    } else if (response.code() == 400){
                        // ErrorUtils is given this same Retrofit instance to turn the error body
                        // into an ErrorDAO.
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            // Runs when no HTTP response was obtained. The throwable's message is only logged, and
            // the view gets the localized network-error string.
            @Override
            public void onFailure(Call<ArrayList<TaskDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Uses the same status handling as getTasksList, but on a 200 the body goes to
     * appointmentListReceived.
     */
    @Override
    public void getAppointmentList(long startDate, long endDate) {
        Log.i(TAG, "get appointments list");
        // startDate and endDate are passed through unchanged as longs, not converted to strings
        // as in the task list.
        retrofit.create(RestApi.class).getCalendarAppointmentsList(startDate, endDate).enqueue(new Callback<ArrayList<AppointmentDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<AppointmentDAO>> call, Response<ArrayList<AppointmentDAO>> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().appointmentListReceived(response.body());
                    } else if (response.code() == 400){
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AppointmentDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Reloads the task list and restores one task's earlier status. Before the list reaches the
     * view, every task whose id equals checkedOutTaskID gets previousStatus set. For example, with
     * checkedOutTaskID 7 and previousStatus "open", a returned task with id 7 carries "open" and
     * the other tasks are unchanged. Unlike the other overload, this one does not log.
     */
    @Override
    public void getTasksList(long startDate, long endDate, final int checkedOutTaskID, final String previousStatus) {
        retrofit.create(RestApi.class).getTasksList(String.valueOf(startDate), String.valueOf(endDate)).enqueue(new Callback<ArrayList<TaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<TaskDAO>> call, Response<ArrayList<TaskDAO>> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        ArrayList<TaskDAO> tasks = response.body();
                        // Every match is updated, so duplicate ids all receive the status. An id
                        // that matches no task leaves the list exactly as received.
                        for (TaskDAO task : tasks) {
                            if (task.getTaskID() == checkedOutTaskID) {
                                task.setPreviousStatus(previousStatus);
                            }
                        }
                        mView.get().taskListReceived(tasks);
                    } else if (response.code() == 400){
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<TaskDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * A 200 tells the view of the check-in; any other status or a network failure shows an error.
     */
    @Override
    public void checkIn(final int appointmentId) {
        Log.i(TAG, "check in " + appointmentId);
        retrofit.create(RestApi.class).checkIn(appointmentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unlike the list calls, a 400 is not parsed here; it shows a null message, as any
                // other non-200 code does.
                if (mView.get() != null && (response.code() == 200)) {
                    mView.get().checkedIn(appointmentId);
                } else if (mView.get() != null) {
                    mView.get().showErrorMessage(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Same rule as checkIn.
     */
    @Override
    public void noAccess(final int appointmentId) {
        Log.i(TAG, "no access " + appointmentId);
        retrofit.create(RestApi.class).noAccess(appointmentId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null && (response.code() == 200)) {
                    mView.get().notAccessed(appointmentId);
                } else if (mView.get() != null) {
                    mView.get().showErrorMessage(null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Sends the task's status, photo list and path. appointmentOffline is not sent; on a 200 it is
     * passed back unchanged to taskCheckedOut. Statuses 400 and other non-200 codes follow the
     * same rules as the list calls.
     */
    @Override
    public void checkOutTask(int taskId, String status, ArrayList<String> photos, String path, final OfflineCheckOutAppointment appointmentOffline) {
        Log.i(TAG, "check out task " + taskId);
        retrofit.create(RestApi.class).checkOutTask(taskId, status, photos, path).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().taskCheckedOut(appointmentOffline);
                    } else if (response.code() == 400){
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Sends the path, signature, feedback value and start time in that order. On a 200 the view
     * gets appointmentCheckedOut with the same id. Statuses 400 and other non-200 codes follow the
     * list calls' rules.
     */
    @Override
    public void checkOutAppointment(final int appointmentID, String path, String signature, int feedback, long startTime) {
        Log.i(TAG, "check out appointment " + appointmentID);
        retrofit.create(RestApi.class).checkOutAppointment(appointmentID, path, signature, feedback, startTime).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().appointmentCheckedOut(appointmentID);
                    } else if (response.code() == 400){
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }
}
