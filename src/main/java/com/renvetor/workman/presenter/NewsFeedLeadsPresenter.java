/*
 * Loads bids and leads, tasks, preview images, images and preferred times from the REST API for a
 * view held through a weak reference. Each method creates a RestApi proxy, enqueues one request
 * and, on a 200, hands the body to a matching view method. Only getBidsAndLeads reports errors: a
 * 400 shows the parsed server message, other codes a null message, and network failures an empty
 * string. The other four methods drop non-200 replies and only log failures, so in those cases the
 * view hears nothing.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.ImageDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.PreviewImageDAO;
import com.renvetor.workman.api.WorkTaskDAO;
import com.renvetor.workman.presenter.contract.NewsFeedLeadsContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.ui.fragments.DialogMyFragment;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NewsFeedLeadsPresenter implements NewsFeedLeadsContract.Presenter {

    private final String TAG = "NewsFeedLeadsPresenter";

    @Inject
    Retrofit retrofit;

    /**
     * Weak so the presenter does not keep the view alive; every onResponse checks it first and
     * returns if it is gone.
     */
    WeakReference<NewsFeedLeadsContract.View> mView;

    /**
     * Field-injected after construction, so it is still null inside the constructor.
     */
    @Inject
    Context mContext;

    /**
     * The members injector runs after this constructor and replaces retrofit with its own
     * provider's value.
     */
    @Inject
    public NewsFeedLeadsPresenter(Retrofit retrofitInst, NewsFeedLeadsContract.View view) {
        retrofit = retrofitInst;
        mView = new WeakReference<>(view);
    }

    /**
     * Requests the bids and leads of the user in the company. Both ids go to the API unchanged.
     */
    @Override
    public void getBidsAndLeads(int userId, int companyId) {
        Log.i(TAG, "get bids and leads");
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<LeadDAO>> call = api.getBidsAndLeads(userId, companyId);

        call.enqueue(new Callback<ArrayList<LeadDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<LeadDAO>> call, Response<ArrayList<LeadDAO>> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    ArrayList<LeadDAO> list = response.body();
                    mView.get().bidsAndLeadsReceived(list);
                } else if (response.code() == 400) {
                    ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                    mView.get().showErrorMessage(error.getMessage());
                } else
                    mView.get().showErrorMessage(null);
            }

            @Override
            public void onFailure(Call<ArrayList<LeadDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() == null)
                    return;
                // Passes an empty string rather than a resource message as the all-feed presenter
                // does, and only while the view still exists.
                mView.get().showErrorMessage("");
            }
        });
    }

    /**
     * The whole workIds list goes in one request; the reply reaches tasksForWorkReceived as one
     * list, with no matching to IDs here.
     */
    @Override
    public void getTasksForWork(ArrayList<Integer> workIds) {
        Log.i(TAG, "get tasks for words IDs");
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<WorkTaskDAO>> call = api.getTasksForWork(workIds);

        call.enqueue(new Callback<ArrayList<WorkTaskDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<WorkTaskDAO>> call, Response<ArrayList<WorkTaskDAO>> response) {
                if (mView.get() == null)
                    return;

                // Non-200 replies are ignored, so the view gets no callback at all for them.
                if (response.code() == 200) {
                    ArrayList<WorkTaskDAO> list = response.body();
                    mView.get().tasksForWorkReceived(list);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<WorkTaskDAO>> call, Throwable t) {
                // The failure is only logged; nothing reaches the view.
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    @Override
    public void getPreviewImages(ArrayList<Integer> ids) {
        Log.i(TAG, "get preview images");
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<PreviewImageDAO>> call = api.getPreviewImages(ids);

        call.enqueue(new Callback<ArrayList<PreviewImageDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<PreviewImageDAO>> call, Response<ArrayList<PreviewImageDAO>> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    mView.get().previewImagesReceived(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PreviewImageDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * The dialog fragment takes no part in the request; it is captured and passed back with the
     * images to imagesForWorkReceived.
     */
    @Override
    public void getImagesForWork(final DialogMyFragment dialogMyFragment, ArrayList<Integer> workIds) {
        Log.i(TAG, "get images for work IDs");
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<ImageDAO>> call = api.getImagesForWork(workIds);

        call.enqueue(new Callback<ArrayList<ImageDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<ImageDAO>> call, Response<ArrayList<ImageDAO>> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    ArrayList<ImageDAO> images = response.body();
                    mView.get().imagesForWorkReceived(dialogMyFragment, images);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<ImageDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    /**
     * As in getImagesForWork, the dialog is only carried through to preferredTimeReceived;
     * projectId is the sole request argument.
     */
    @Override
    public void getAppointmentsPreferredTime(final DialogMyFragment dialogMyFragment, int projectId) {
        Log.i(TAG, "get appointments preferred time");
        RestApi api = retrofit.create(RestApi.class);
        Call<ArrayList<PreferredTimeDAO>> call = api.getAppointmentsPreferredTime(projectId);

        call.enqueue(new Callback<ArrayList<PreferredTimeDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<PreferredTimeDAO>> call, Response<ArrayList<PreferredTimeDAO>> response) {
                if (mView.get() == null)
                    return;

                if (response.code() == 200) {
                    ArrayList<PreferredTimeDAO> times = response.body();
                    mView.get().preferredTimeReceived(dialogMyFragment, times);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<PreferredTimeDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }
}
