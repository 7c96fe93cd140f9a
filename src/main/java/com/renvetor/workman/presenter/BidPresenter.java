/*
 * Sends a lead's bid requests through RestApi and reports results to a weakly held view. Each
 * method supplies only its success step to an anonymous Reply. Reply holds the shared handling: it
 * ignores a collected view, routes a 200 to done, and sends other codes and failures to
 * showErrorMessage. mContext, used in onFailure, comes from field injection after construction.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.BidDAO;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.presenter.contract.BidContract;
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
 * Bids on a lead: the bid with its time, an amount per task, a new preferred time, and accepting
 * the lead.
 */
public class BidPresenter implements BidContract.Presenter {

    private final String TAG = "BidPresenter";

    @Inject
    Retrofit retrofit;

    WeakReference<BidContract.View> mView;

    @Inject
    Context mContext;

    @Inject
    public BidPresenter(Retrofit retrofit, BidContract.View view) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(view);
    }

    @Override
    public void bidAmount(int bidId, int taskId, int amount) {
        Log.i(TAG, "bid amount");
        // Example: a 200 calls amountSent and discards the returned BidDAO.
        retrofit.create(RestApi.class).bidAmount(bidId, taskId, amount).enqueue(new Reply<BidDAO>() {
            @Override
            void done(BidContract.View view, BidDAO body) {
                view.amountSent();
            }
        });
    }

    /**
     * start and end are the server's seconds, as text.
     */
    @Override
    public void addPreferredTime(int leadId, String start, String end, int userId) {
        Log.i(TAG, "add preferred time");
        // The PreferredTimeDAO returned by the server is handed to preferredTimeAdded.
        retrofit.create(RestApi.class).addPreferredTime(leadId, start, end, userId).enqueue(new Reply<PreferredTimeDAO>() {
            @Override
            void done(BidContract.View view, PreferredTimeDAO body) {
                view.preferredTimeAdded(body);
            }
        });
    }

    @Override
    public void createBid(int leadId, int preferredTimeId) {
        Log.i(TAG, "create bid");
        // The created BidDAO is passed on to bidCreated.
        retrofit.create(RestApi.class).createBid(leadId, preferredTimeId).enqueue(new Reply<BidDAO>() {
            @Override
            void done(BidContract.View view, BidDAO body) {
                view.bidCreated(body);
            }
        });
    }

    /**
     * As on the lead card: preferred time, company, the lead's broadcast, user, workman.
     */
    @Override
    public void acceptLead(int preferredTimeId, int companyId, int leadId, int userId, int workmanId) {
        Log.i(TAG, "accept lead");
        // RestApi takes the ids in a different order from this method's parameters: lead, workman,
        // company, preferred time, user. Keep them aligned if either signature changes.
        retrofit.create(RestApi.class).acceptLead(leadId, workmanId, companyId, preferredTimeId, userId)
                .enqueue(new Reply<ResponseBody>() {
                    @Override
                    void done(BidContract.View view, ResponseBody body) {
                        // The response body is never read.
                        view.leadAccepted();
                    }
                });
    }

    /** 200 is done; a 400 shows the server's message, other codes a general one */
    private abstract class Reply<T> implements Callback<T> {
        /**
         * Called only on a 200, with the view already confirmed non-null.
         */
        abstract void done(BidContract.View view, T body);

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            // A collected view means the response, errors included, is dropped.
            if (mView.get() == null)
                return;
            if (response.code() == 200) {
                done(mView.get(), response.body());
            } else if (response.code() == 400) {
                // ErrorUtils is given this presenter's Retrofit to parse the error body. A 403, by
                // contrast, falls through to showErrorMessage(null).
                ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                mView.get().showErrorMessage(error.getMessage());
            } else
                mView.get().showErrorMessage(null);
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            Log.i(TAG, "ERROR " + t.getMessage());
            // The view is read again here because it may have been collected while the call was in
            // flight.
            if (mView.get() != null)
                mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
        }
    }
}
