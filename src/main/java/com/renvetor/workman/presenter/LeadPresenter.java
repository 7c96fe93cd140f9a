package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.presenter.contract.LeadContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Accepts or rejects a lead from the lead card.
 */
public class LeadPresenter implements LeadContract.Presenter {

    private final String TAG = "LeadPresenter";

    @Inject
    Retrofit retrofit;

    WeakReference<LeadContract.View> mView;

    @Inject
    Context mContext;

    @Inject
    public LeadPresenter(Retrofit retrofit, LeadContract.View view) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(view);
    }

    /**
     * The values go to the parts of the same meaning: the preferred time, the company, the lead's
     * broadcast, the user and the user's workman record in the company.
     */
    @Override
    public void acceptLead(int preferredTimeId, int companyId, int leadId, int userId, int workmanId) {
        Log.i(TAG, "accept lead");
        RestApi api = retrofit.create(RestApi.class);
        api.acceptLead(leadId, workmanId, companyId, preferredTimeId, userId).enqueue(new Reply() {
            @Override
            void done(LeadContract.View view) {
                view.leadAccepted();
            }
        });
    }

    /**
     * The server knows a lead by its broadcast id.
     */
    @Override
    public void rejectLead(int leadId) {
        Log.i(TAG, "reject lead");
        RestApi api = retrofit.create(RestApi.class);
        api.rejectLead(leadId).enqueue(new Reply() {
            @Override
            void done(LeadContract.View view) {
                view.leadRejected();
            }
        });
    }

    /** 200 is done; a 400 shows the server's message, other codes a general one */
    private abstract class Reply implements Callback<ResponseBody> {
        abstract void done(LeadContract.View view);

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (mView.get() == null)
                return;
            if (response.code() == 200) {
                done(mView.get());
            } else if (response.code() == 400) {
                ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                mView.get().showErrorMessage(error.getMessage());
            } else
                mView.get().showErrorMessage(null);
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.i(TAG, "ERROR " + t.getMessage());
            if (mView.get() != null)
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
        }
    }
}
