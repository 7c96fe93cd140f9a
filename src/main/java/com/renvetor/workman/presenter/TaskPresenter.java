/*
 * Sends the task card's requests through Retrofit and hands the results to the view. Every call
 * uses a Reply, which checks that the view still exists and treats only 200 as success. A Reply
 * routes a 400 to refused, shows a null message for other codes and shows the network-error text
 * on failure. checkIn overrides refused, so a 400 that names other appointments redirects the user
 * instead of only showing the message.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.SuggestedMaterialDAO;
import com.renvetor.workman.api.TenantUserDAO;
import com.renvetor.workman.presenter.contract.TaskContract;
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
 * The task card's calls: check in, no access, suggested materials and the unit's tenant.
 */
public class TaskPresenter implements TaskContract.Presenter {

    private final String TAG = "TaskPresenter";

    /**
     * Overwritten after construction by the members injector, which also sets mContext.
     */
    @Inject
    Retrofit retrofit;

    /**
     * Held weakly, so Reply drops any reply that arrives after the card has closed.
     */
    WeakReference<TaskContract.View> mView;

    @Inject
    Context mContext;

    @Inject
    public TaskPresenter(Retrofit retrofit, TaskContract.View view) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(view);
    }

    /**
     * Checks in the whole appointment. A refusal that names a task in progress elsewhere sends the
     * user there.
     */
    @Override
    public void checkIn(int appointmentId, final int taskId, final String taskStatus) {
        Log.i(TAG, "check in");
        retrofit.create(RestApi.class).checkIn(appointmentId).enqueue(new Reply<ResponseBody>() {
            @Override
            void done(TaskContract.View view, ResponseBody body) {
                // Echoes the task id and status passed in, since the check-in reply body is never
                // read.
                view.checkedIn(taskId, taskStatus);
            }

            @Override
            void refused(TaskContract.View view, ErrorDAO error) {
                // Each link is checked for null, so a 400 with no additional info, a null list or
                // an empty list falls back to the plain message.
                if (error.getAdditionalInfo() != null && error.getAdditionalInfo().getAppointments() != null
                        && !error.getAdditionalInfo().getAppointments().isEmpty()) {
                    // Only the first appointment is used, so a list of two sends the user to the
                    // first one.
                    view.showErrorMessageAndRedirect(error.getAdditionalInfo().getAppointments().get(0), error.getMessage());
                } else {
                    super.refused(view, error);
                }
            }
        });
    }

    @Override
    public void getSuggestedMaterials(int taskId) {
        Log.i(TAG, "get suggested materials");
        retrofit.create(RestApi.class).getSuggestedMaterials(taskId).enqueue(new Reply<ArrayList<SuggestedMaterialDAO>>() {
            @Override
            void done(TaskContract.View view, ArrayList<SuggestedMaterialDAO> body) {
                view.suggestedMaterialsReceived(body);
            }
        });
    }

    /**
     * The tenant is looked up by the unit's id.
     */
    @Override
    public void getTenantInformation(int unitId) {
        Log.i(TAG, "get tenant information");
        // The path is built by hand with the unit id as a query, so unit 42 gives
        // "api/v1/tenant/unit?unit_id=42".
        retrofit.create(RestApi.class).getTenantInfo("api/v1/tenant/unit?unit_id=" + unitId).enqueue(new Reply<TenantUserDAO>() {
            @Override
            void done(TaskContract.View view, TenantUserDAO body) {
                view.getTenantInformationForPhone(body);
            }
        });
    }

    @Override
    public void noAccess(int appointmentId) {
        Log.i(TAG, "no access");
        retrofit.create(RestApi.class).noAccess(appointmentId).enqueue(new Reply<ResponseBody>() {
            @Override
            void done(TaskContract.View view, ResponseBody body) {
                view.notAccessed();
            }
        });
    }

    /** 200 is done; a 400 shows the server's message, other codes a general one */
    private abstract class Reply<T> implements Callback<T> {
        abstract void done(TaskContract.View view, T body);

        /**
         * Subclasses may override this to act on the parsed error, while the default only shows
         * its message.
         */
        void refused(TaskContract.View view, ErrorDAO error) {
            view.showErrorMessage(error.getMessage());
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // Returns before the code is read, so a reply for a closed card has no effect at all.
            if (mView.get() == null)
                return;
            if (response.code() == 200) {
                done(mView.get(), response.body());
            } else if (response.code() == 400) {
                // The error body is parsed only for a 400, and other codes never parse it.
                refused(mView.get(), ErrorUtils.parseError(response, retrofit));
            } else
                mView.get().showErrorMessage(null);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.i(TAG, "ERROR " + t.getMessage());
            // Needs mContext from the members injector for the message text.
            if (mView.get() != null)
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
        }
    }
}
