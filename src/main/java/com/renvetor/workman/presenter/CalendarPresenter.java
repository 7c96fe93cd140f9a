/*
 * Fetches calendar data for a view over the REST API: appointments between two long timestamps,
 * tasks for a list of work-task IDs, and tasks for a single work ID. Each method builds a RestApi
 * from the shared Retrofit, enqueues one asynchronous call, and reports either the received list
 * or an error message to the view. The view is held through a WeakReference and checked in every
 * callback, so results that arrive after the view is gone are dropped. mContext must be injected
 * before any request fails at the network level, because onFailure reads the error text from its
 * resources.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.AppointmentDAO;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.WorkTaskDAO;
import com.renvetor.workman.presenter.contract.CalendarContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CalendarPresenter implements CalendarContract.Presenter {
    private final String TAG = "CalenarPresenter";

    @Inject Retrofit retrofit;
    /**
     * Held weakly so that a pending request does not keep the view alive; each callback checks
     * get() for null before it does anything.
     */
    WeakReference<CalendarContract.View> mView;
    /**
     * Not set by the constructor; field injection assigns it after construction, and this class
     * reads it only in onFailure to look up the network error string.
     */
    @Inject Context mContext;

    @Inject
    public CalendarPresenter(Retrofit retrofit, CalendarContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<CalendarContract.View>(mView);
    }

    @Override
    public void getCalendarAppointmentsList(long startDate, long endDate) {
        Log.i(TAG, "get appointments list");
        // A new RestApi proxy is made from retrofit on every call. enqueue returns at once, and
        // the outcome arrives later in onResponse or onFailure.
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ArrayList<AppointmentDAO>> call = restApi.getCalendarAppointmentsList(startDate, endDate);
        call.enqueue(new Callback<ArrayList<AppointmentDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<AppointmentDAO>> call, Response<ArrayList<AppointmentDAO>> response) {
                // 200 passes the body list to the view. 400 parses the error body with ErrorUtils
                // and the same Retrofit, then shows its message. Any other status, such as 401 or
                // 500, shows a null message and leaves the view to choose the text.
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().calendarAppointmentsListReceived(response.body());
                    } else if (response.code() == 400) {
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<AppointmentDAO>> call, Throwable t) {
                // Reached when there is no usable HTTP response, for example no connection or a
                // timeout. The localized network error string is shown in place of any server
                // message.
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void getTasksForWork(ArrayList<Integer> workTaskIDs) {
        Log.i(TAG, "get taks for work IDs");
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ArrayList<WorkTaskDAO>> call = restApi.getTasksForWork(workTaskIDs);
        call.enqueue(new Callback<ArrayList<WorkTaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkTaskDAO>> call, Response<ArrayList<WorkTaskDAO>> response) {
                if (mView.get() != null) {
                    // Unlike the other two requests, this one never parses a 400: every non-200
                    // status shows a null message.
                    if (response.code() == 200) {
                        mView.get().tasksForWorkReceived(response.body());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WorkTaskDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void getTasksForWorkID(int workID) {
        Log.i(TAG, "get tasks list");
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ArrayList<TaskDAO>> call = restApi.getTasksForWorkID(workID);
        call.enqueue(new Callback<ArrayList<TaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<TaskDAO>> call, Response<ArrayList<TaskDAO>> response) {
                if (mView.get() != null) {
                    // The handling matches the appointments request: 200 delivers the task list,
                    // 400 shows the parsed server message, and anything else shows null.
                    if (response.code() == 200) {
                        mView.get().taskListReceived(response.body());
                    } else if (response.code() == 400) {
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
}
