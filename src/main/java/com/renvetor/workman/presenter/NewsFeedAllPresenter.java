/*
 * Fetches tasks and appointments and sends check-in, no-access and check-out requests to the REST
 * API, reporting each outcome to a view held through a weak reference. Each public method builds a
 * RestApi proxy from the shared Retrofit instance, enqueues one asynchronous request and, in its
 * callback, calls one view method. Most callbacks split replies three ways: exactly 200 hands the
 * body or an ID to the view, 400 has ErrorUtils parse the error body and shows its message, and
 * any other code shows an error with a null message. Network failures are logged and show the
 * network_error string resource, which needs mContext to have been injected after construction.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;
import com.renvetor.workman.presenter.contract.NewsFeedAllContract;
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

/**
 * Holds no per-request state, so each method is independent; several requests may be in flight at
 * once and their callbacks may arrive in any order.
 */
public class NewsFeedAllPresenter implements NewsFeedAllContract.Presenter {

    private final String TAG = "NewsFeedAllPresenter";

    /**
     * Set by the constructor and then set again by the members injector, which runs after
     * construction, so the injector's value is the one the requests use.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Weak so the presenter does not keep the view alive; once it is cleared, every callback drops
     * its result without telling anyone.
     */
    WeakReference<NewsFeedAllContract.View> mView;

    /**
     * Only field-injected, after the constructor returns; it stays null until injectMembers runs,
     * and the onFailure callbacks read it for the network error text.
     */
    @Inject
    Context mContext;

    /**
     * Stores the view weakly and sets no context, so a presenter built without its members
     * injector has a null mContext.
     */
    @Inject
    public NewsFeedAllPresenter(Retrofit retrofitInst, NewsFeedAllContract.View view) {
        retrofit = retrofitInst;
        mView = new WeakReference<>(view);
    }

    /**
     * Both bounds go to the API as decimal strings, for example 86400000 becomes "86400000"; on
     * 200 the body reaches the view unchanged.
     */
    @Override
    public void getTasksList(long startDate, long endDate) {
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<TaskDAO>> getTaskList = api.getTasksList(String.valueOf(startDate),
                String.valueOf(endDate));
        getTaskList.enqueue(new Callback<ArrayList<TaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<TaskDAO>> call, Response<ArrayList<TaskDAO>> response) {
                if (mView.get() == null)
                    return;

                // Only exactly 200 counts as success; a 201 or 204 falls into the last branch and
                // shows an error with a null message.
                if (response.code() == 200) {
                    ArrayList<TaskDAO> tasks = response.body();
                    mView.get().taskListReceived(tasks);
                } else if (response.code() == 400) {
                    // The 400 body is decoded with this same Retrofit instance, so the server's
                    // own message reaches the view.
                    ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                    mView.get().showErrorMessage(error.getMessage());
                } else
                    mView.get().showErrorMessage(null);
            }

            @Override
            public void onFailure(Call<ArrayList<TaskDAO>> call, Throwable t) {
                // Logged before the view check, so a failure is still recorded when no view
                // remains.
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() == null)
                    return;
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * Sends the same request as the two-argument overload; before the list reaches the view, every
     * task whose ID equals taskId gets taskStatus as its previous status.
     */
    @Override
    public void getTasksList(long startDate, long endDate, final int taskId, final String taskStatus) {
        Log.i(TAG, "get tasks list");
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<TaskDAO>> getTaskList = api.getTasksList(String.valueOf(startDate),
                String.valueOf(endDate));
        getTaskList.enqueue(new Callback<ArrayList<TaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<TaskDAO>> call, Response<ArrayList<TaskDAO>> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    ArrayList<TaskDAO> tasks = response.body();
                    // Example: with taskId 7 and tasks whose IDs are 3, 7 and 7, task 3 is left
                    // alone and both ID-7 tasks are marked; with no match the list passes through
                    // unchanged.
                    for (TaskDAO task : tasks) {
                        if (task.getTaskID() == taskId) {
                            task.setPreviousStatus(taskStatus);
                        }
                    }
                    mView.get().taskListReceived(tasks);
                } else if (response.code() == 400) {
                    ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                    mView.get().showErrorMessage(error.getMessage());
                } else
                    mView.get().showErrorMessage(null);
            }

            @Override
            public void onFailure(Call<ArrayList<TaskDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() == null)
                    return;
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
            }
        });
    }

    @Override
    public void getAppointmentList(long startDate, long endDate) {
        Log.i(TAG, "get appointments list");
        RestApi api = retrofit.create(RestApi.class);
        // Unlike getTasksList, the bounds go to the API as longs, not as strings.
        Call<ArrayList<AppointmentDAO>> call = api.getCalendarAppointmentsList(startDate, endDate);

        call.enqueue(new Callback<ArrayList<AppointmentDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<AppointmentDAO>> call, Response<ArrayList<AppointmentDAO>> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    ArrayList<AppointmentDAO> appointmentDAO = response.body();
                    mView.get().appointmentListReceived(appointmentDAO);
                } else if (response.code() == 400) {
                    ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                    mView.get().showErrorMessage(error.getMessage());
                } else
                    mView.get().showErrorMessage(null);
            }

            @Override
            public void onFailure(Call<ArrayList<AppointmentDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() == null)
                    return;
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * Check-in and no-access tell the view of a 200; any other reply or a network failure shows
     * an error.
     */
    @Override
    public void checkIn(final int appointmentId) {
        Log.i(TAG, "check in " + appointmentId);
        RestApi api = retrofit.create(RestApi.class);
        Call<ResponseBody> call = api.checkIn(appointmentId);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() == null)
                    return;

                // A 400 is not parsed here, unlike in the list requests, so no server message is
                // shown for check-in.
                if (response.code() == 200) {
                    mView.get().checkedIn(appointmentId);
                } else {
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

    @Override
    public void noAccess(final int appointmentId) {
        Log.i(TAG, "no access " + appointmentId);
        RestApi api = retrofit.create(RestApi.class);
        Call<ResponseBody> call = api.noAccess(appointmentId);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    mView.get().notAccessed(appointmentId);
                } else {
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
     * taskId, status, photos and path go to the API as given; the appointment is not sent, only
     * captured and handed back unchanged to taskCheckedOut on 200.
     */
    @Override
    public void checkOutTask(int taskId, String status, ArrayList<String> photos, String path,
                             final OfflineCheckOutAppointment appointment) {
        Log.i(TAG, "check out task " + taskId);
        RestApi api = retrofit.create(RestApi.class);
        Call<ResponseBody> call = api.checkOutTask(taskId, status, photos, path);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    mView.get().taskCheckedOut(appointment);
                } else if (response.code() == 400) {
                    ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                    mView.get().showErrorMessage(error.getMessage());
                } else
                    mView.get().showErrorMessage(null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() == null)
                    return;
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
            }
        });
    }

    /**
     * On success the view receives only the appointment ID. Path, signature, feedback and start
     * time are sent as given.
     */
    @Override
    public void checkOutAppointment(final int appointmentId, String path, String signature, int feedback, long startTime) {
        Log.i(TAG, "check out appointment " + appointmentId);
        RestApi api = retrofit.create(RestApi.class);
        Call<ResponseBody> call = api.checkOutAppointment(appointmentId, path, signature, feedback, startTime);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    mView.get().appointmentCheckedOut(appointmentId);
                } else if (response.code() == 400) {
                    ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                    mView.get().showErrorMessage(error.getMessage());
                } else
                    mView.get().showErrorMessage(null);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() == null)
                    return;
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
            }
        });
    }
}
