/*
 * Sends check-out requests for a task or an appointment, as well as user location updates, through
 * the REST API, and reports the results to a weakly held view. Task check-out maps its outcomes to
 * taskCheckedOut or showErrorMessage. Appointment check-out uses its own error callback and, on
 * status 412, passes the available dates from the error body to the view. Location updates only
 * write to the log and never touch the view. Network failures in both check-out paths show the
 * network error string read through the injected Context.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.presenter.contract.CheckOutContract;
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

public class CheckOutPresenter implements CheckOutContract.Presenter {
    private final String TAG = "CheckOutPresenter";
    @Inject Retrofit retrofit;
    WeakReference<CheckOutContract.View> mView;
    @Inject Context mContext;

    @Inject
    public CheckOutPresenter(Retrofit retrofit, CheckOutContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<CheckOutContract.View>(mView);
    }

    @Override
    public void checkOutTask(int taskID, String status, ArrayList<String> images, String path) {
        Log.i(TAG, "check out task " + taskID);
        RestApi restApi = retrofit.create(RestApi.class);
        // The status, image list and path go to the API exactly as received; nothing is checked
        // here.
        Call<ResponseBody> call = restApi.checkOutTask(taskID, status, images, path);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 200 confirms the check-out, 400 shows the parsed server message, and any other
                // status shows a null message.
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().taskCheckedOut();
                    } else if (response.code() == 400) {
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
     * feedback is an int while startTime is a long. Both are handed to the API unchanged.
     */
    @Override
    public void checkOutAppointment(int appointmentID, String path, String signature, int feedback, long startTime) {
        Log.i(TAG, "check out appointment " + appointmentID);
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ResponseBody> call = restApi.checkOutAppointment(appointmentID, path, signature, feedback, startTime);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // 200 confirms the check-out. 400 sends the parsed message to
                // appointmentCheckOutError rather than showErrorMessage. 412 offers the available
                // dates to the view instead of reporting an error. Any other status, such as 500,
                // reports a null error.
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().appointmentCheckedOut();
                    } else if (response.code() == 400) {
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().appointmentCheckOutError(error.getMessage());
                    } else if (response.code() == 412) {
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        // Assumes the 412 body parses into an ErrorDAO that carries additional
                        // info; the dates list goes to the view unchanged.
                        mView.get().appointmentAvailableDates(error.getAdditionalInfo().getAvailableDates());
                    } else {
                        mView.get().appointmentCheckOutError(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    // Only a transport failure uses the generic showErrorMessage here; every HTTP
                    // status is routed through the appointment-specific callbacks above.
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void updateUserLocation(double latitude, double longitude, String address, int userId) {
        // The call is fire-and-forget: no view callback is made, and the coordinates, address and
        // user ID appear only in the log.
        Log.i(TAG, "updateUserLocation " + latitude + " " + longitude + " " + address + " " + userId);
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ResponseBody> call = restApi.updateUserLocation(latitude, longitude, address, userId);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Runs for every HTTP status, including 400 and 500, because the code is not
                // checked. Only transport failures reach onFailure.
                Log.i(TAG, "SUCCESS");
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }
}
