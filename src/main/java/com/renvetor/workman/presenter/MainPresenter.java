/*
 * Sends the main screen's server requests: device registration, current user,
 * getAmazonInformation, location update, logout, company selection and company details. It relays
 * the results to a weakly held MainContract.View. Every method builds a RestApi from the injected
 * Retrofit and enqueues its call, so results arrive later through callbacks. The methods differ in
 * how much they report. updateUserLocation only logs, and registerDevice and getCurrentUser act
 * only on a 200 reply and log failures. logout, selectCompany and getCompanyPhoneNumber also turn
 * error statuses and network failures into showErrorMessage calls.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.AmazonDTO;
import com.renvetor.workman.api.CompanyDetailsDAO;
import com.renvetor.workman.api.CurrentUserDAO;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.presenter.contract.MainContract;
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

public class MainPresenter implements MainContract.Presenter {

    private final String TAG = "MainPresenter";
    /**
     * Weak so that queued calls do not hold the view; each callback that touches the view first
     * checks get() for null.
     */
    WeakReference<MainContract.View> mView;
    /**
     * Assigned by the constructor and then replaced by member injection; also passed to
     * ErrorUtils.parseError to decode error bodies.
     */
    @Inject
    Retrofit retrofit;
    SharedPreferences preferences;
    /**
     * Used only to load the network_error string in the failure paths of logout, selectCompany and
     * getCompanyPhoneNumber.
     */
    @Inject
    Context mContext;

    @Inject
    public MainPresenter(Retrofit retrofit, MainContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void registerDevice(String token, String deviceName) {
        Log.i(TAG, "registerDevice");
        RestApi api = retrofit.create(RestApi.class);
        api.registerDevice(token, deviceName).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a 200 reaches the view as deviceRegistered(); any other status is dropped
                // without a message.
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().deviceRegistered();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure is logged but the view is not told.
                Log.i(TAG,"ERROR "+t.getMessage());
            }
        });
    }

    @Override
    public void getCurrentUser() {
        Log.i(TAG, "getCurrentUser");
        RestApi api = retrofit.create(RestApi.class);
        api.getCurrentUser().enqueue(new Callback<CurrentUserDAO>() {
            @Override
            public void onResponse(Call<CurrentUserDAO> call, Response<CurrentUserDAO> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        // The parsed CurrentUserDAO goes straight to the view; non-200 replies
                        // produce no callback at all.
                        mView.get().userReceived(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<CurrentUserDAO> call, Throwable t) {
                Log.i(TAG,"ERROR "+t.getMessage());
            }
        });
    }

    @Override
    public void getAmazonInformation() {
        RestApi api = retrofit.create(RestApi.class);
        api.getAmazonInfo().enqueue(new Callback<AmazonDTO>() {
            @Override
            public void onResponse(Call<AmazonDTO> call, Response<AmazonDTO> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().amazonReceived(response.body());
                    }
                }
            }

            // Unlike the other methods, this one shows the view the raw throwable message prefixed
            // with ERROR instead of the network_error resource, so it does not read mContext.
            @Override
            public void onFailure(Call<AmazonDTO> call, Throwable t) {
                if (mView.get() != null) {
                    mView.get().showErrorMessage("ERROR "+t.getMessage());
                }
                Log.i(TAG,"ERROR "+t.getMessage());

            }
        });

    }

    @Override
    public void updateUserLocation(double latitude, double longitude,
                                   String address, int userId) {
        RestApi api = retrofit.create(RestApi.class);
        // Neither outcome involves the view. Retrofit calls onResponse for any HTTP status, so
        // SUCCESS is logged whatever code comes back.
        api.updateUserLocation(latitude, longitude, address, userId)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.i(TAG,"SUCCESS");
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.i(TAG,"ERROR "+t.getMessage());
                    }
                });
    }

    @Override
    public void logout(String token) {
        Log.i(TAG, "logout");
        RestApi api = retrofit.create(RestApi.class);
        api.logout(token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().logoutSuccess();
                    } else if (response.code() == 401) {
                        ErrorDAO dao = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(dao.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG,"ERROR "+t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void selectCompany(int companyId) {
        Log.i(TAG, "select company");
        RestApi api = retrofit.create(RestApi.class);
        api.selectCompany(companyId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().companySelected();
                    } else if (response.code() == 400) {
                        ErrorDAO dao = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(dao.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.i(TAG,"ERROR "+t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });

    }

    @Override
    public void getCompanyPhoneNumber(int companyId) {
        Log.i(TAG, "get company phone number");
        RestApi api = retrofit.create(RestApi.class);
        api.getCompanyDetails(companyId).enqueue(new Callback<ArrayList<CompanyDetailsDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<CompanyDetailsDAO>> call,
                                   Response<ArrayList<CompanyDetailsDAO>> response) {
                if (mView.get() != null) {
                    // Only the first entry's phone number is used. A 200 with an empty list fails
                    // this test and, since it is not 400, ends in showErrorMessage(null).
                    if (response.code() == 200 && !response.body().isEmpty()) {
                        mView.get().companyPhoneNumberReceived(response.body().get(0)
                                .getPhoneNumber());
                    } else if (response.code() == 400) {
                        ErrorDAO dao = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(dao.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<CompanyDetailsDAO>> call, Throwable t) {
                Log.i(TAG,"ERROR "+t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }


}
