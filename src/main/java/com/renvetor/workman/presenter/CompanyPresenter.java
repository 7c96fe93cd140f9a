/*
 * Loads the user's companies and selects one through the REST API, reporting to a view held
 * through a WeakReference. Both requests follow the same path: build a RestApi from the shared
 * Retrofit, enqueue asynchronously, skip the result if the view is gone, then map the HTTP status
 * to a view callback. A network failure shows the network error string, which needs the injected
 * Context.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.CompanyUserDAO;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.presenter.contract.CompanyContract;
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

public class CompanyPresenter implements CompanyContract.Presenter {
    private final String TAG = "CompanyPresenter";
    @Inject Retrofit retrofit;
    WeakReference<CompanyContract.View> mView;
    @Inject Context mContext;

    @Inject
    public CompanyPresenter(Retrofit retrofit, CompanyContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<CompanyContract.View>(mView);
    }

    @Override
    public void getMyCompanies() {
        Log.i(TAG, "get my companies");
        // A RestApi proxy is rebuilt from retrofit for each request instead of being kept in a
        // field.
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ArrayList<CompanyUserDAO>> call = restApi.getCompanies();
        call.enqueue(new Callback<ArrayList<CompanyUserDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<CompanyUserDAO>> call, Response<ArrayList<CompanyUserDAO>> response) {
                // 200 hands the company list to the view, 400 shows the message parsed from the
                // error body, and any other status shows a null message.
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().companiesReceived(response.body());
                    } else if (response.code() == 400) {
                        ErrorDAO error = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(error.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CompanyUserDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void selectCompany(int companyID) {
        Log.i(TAG, "select company");
        RestApi restApi = retrofit.create(RestApi.class);
        Call<ResponseBody> call = restApi.selectCompany(companyID);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null) {
                    // A 200 only triggers companySelected; the response body is not read.
                    if (response.code() == 200) {
                        mView.get().companySelected();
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
                // Transport failures such as no connection end here, and the view shows a
                // localized network error instead of a server message.
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }
}
