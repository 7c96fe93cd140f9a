/*
 * Drives registration from an invitation code over Retrofit and reports each step to the view.
 * getUserByCode loads the invited profile. updateUserInfo saves the edited profile and, on
 * success, calls sendVerificationCode itself with the saved phone. sendPin then exchanges the
 * received PIN for access. Each callback drops replies once the view is gone. It treats 200 as
 * success and shows the server's message for 400 in the profile calls or 401 in the PIN calls.
 * Other codes get a null message, and network failures get the network-error string.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.UserDAO;
import com.renvetor.workman.api.ValidationDAO;
import com.renvetor.workman.presenter.contract.RegisterContract;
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
 * Registration from an invitation: the invited profile, its update, then the PIN as in the
 * sign-in. The view is held weakly.
 */
public class RegisterPresenter implements RegisterContract.Presenter {

    private final String TAG = "RegisterPresenter";
    /**
     * A weak reference, so a pending call does not hold the screen. Once it is cleared, every
     * later reply is ignored.
     */
    WeakReference<RegisterContract.View> mView;
    /**
     * Replaced after construction by the members injector. mContext is set only there.
     */
    @Inject
    Retrofit retrofit;
    @Inject
    Context mContext;

    @Inject
    public RegisterPresenter(Retrofit retrofit, RegisterContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void getUserByCode(int code) {
        Log.i(TAG, "get user by code");
        RestApi api = retrofit.create(RestApi.class);
        api.getUserByCode(code).enqueue(new Callback<UserDAO>() {
            @Override
            public void onResponse(Call<UserDAO> call, Response<UserDAO> response) {
                if (mView.get() != null) {
                    // Only exactly 200 delivers the profile, so a 201 would show the generic
                    // message.
                    if (response.code() == 200) {
                        mView.get().userReceived(response.body());
                    } else if (response.code() == 400) {
                        // parseError is handed this Retrofit to read the 400 body.
                        ErrorDAO dao = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(dao.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDAO> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    // Needs mContext, which only the members injector sets.
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * The int is the invitation code, the server's key for the invited user. Once the profile is
     * saved, the PIN goes to its phone.
     */
    @Override
    public void updateUserInfo(int code, final UserDAO user) {
        Log.i(TAG, "update user info");
        RestApi api = retrofit.create(RestApi.class);
        // Only the first name, last name, email and phone are taken from user. No other field of
        // the UserDAO is sent.
        api.updateUser(code, user.getFirstName(), user.getLastName(), user.getEmail(), user.getPhone())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (mView.get() != null) {
                            if (response.code() == 200) {
                                // Chains straight into the PIN request with the phone just saved,
                                // so the view hears codeSent and gets no separate update callback.
                                // If the view is gone when this reply arrives, the chain stops.
                                sendVerificationCode(user.getPhone());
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
                        Log.i(TAG, "ERROR " + t.getMessage());
                        if (mView.get() != null) {
                            mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                        }
                    }
                });
    }

    @Override
    public void sendVerificationCode(String phone) {
        Log.i(TAG, "send verification code");
        RestApi api = retrofit.create(RestApi.class);
        // Reuses the phone login call, which sends the PIN. Here a refusal is expected as 401
        // instead of 400.
        api.loginPhone(phone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().codeSent();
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
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    @Override
    public void sendPin(String code) {
        Log.i(TAG, "send pin");
        RestApi api = retrofit.create(RestApi.class);
        // The grant type and client credentials are fixed constants of RestApi, and only the code
        // varies.
        api.sendPin(RestApi.PIN_GRANT, RestApi.CLIENT_ID, RestApi.CLIENT_SECRET, code).enqueue(new Callback<ValidationDAO>() {
            @Override
            public void onResponse(Call<ValidationDAO> call, Response<ValidationDAO> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        // The validation body goes to the view as it is, and nothing here stores
                        // it.
                        mView.get().accessGranted(response.body());
                    } else if (response.code() == 401) {
                        ErrorDAO dao = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(dao.getMessage());
                    } else {
                        // A 400 from either PIN call lands here and shows the generic message,
                        // unlike in the profile calls.
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ValidationDAO> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }
}
