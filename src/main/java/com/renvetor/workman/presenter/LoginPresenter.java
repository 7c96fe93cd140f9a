/*
 * Runs the login flow's network calls. loginEmail or loginPhone asks the server to send a code,
 * and sendPin exchanges that code for a ValidationDAO. Each call builds a RestApi from the
 * injected Retrofit, enqueues the request, and reports to the view only while the weak reference
 * still resolves. Status 200 leads to a success callback and 401 to the server's parsed message.
 * Any other status gives showErrorMessage(null), and a transport failure gives the network_error
 * string read through mContext.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ErrorDAO;
import com.renvetor.workman.api.ValidationDAO;
import com.renvetor.workman.presenter.contract.LoginContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LoginPresenter implements LoginContract.Presenter {

    private final String TAG = "LoginPresenter";
    /**
     * Held weakly so a pending request does not keep the view alive; every callback checks get()
     * for null before using it.
     */
    WeakReference<LoginContract.View> mView;
    /**
     * The constructor sets this field, then member injection overwrites it. The 401 branches also
     * pass it to ErrorUtils.parseError.
     */
    @Inject
    Retrofit retrofit;
    /**
     * Read only in onFailure to load the network_error text, so it must be injected before any
     * request can fail.
     */
    @Inject
    Context mContext;

    @Inject
    public LoginPresenter(Retrofit retrofit, LoginContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void loginEmail(String email) {
        Log.i(TAG, "loginEmail");

        RestApi api = retrofit.create(RestApi.class);
        // The call is only created here; login() enqueues it and interprets the reply.
        login(api.loginEmail(email));

    }

    @Override
    public void loginPhone(String phone) {
        Log.i(TAG, "loginEmail");
        RestApi api = retrofit.create(RestApi.class);
        login(api.loginPhone(phone));
    }

    @Override
    public void sendPin(String code) {
        Log.i(TAG, "send pin");
        RestApi api = retrofit.create(RestApi.class);
        // Along with the code, the request carries the grant, client id and client secret
        // constants defined on RestApi.
        api.sendPin(RestApi.PIN_GRANT, RestApi.CLIENT_ID, RestApi.CLIENT_SECRET, code).enqueue(new Callback<ValidationDAO>() {
            @Override
            public void onResponse(Call<ValidationDAO> call, Response<ValidationDAO> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().accessGranted(response.body());
                    } else if (response.code() == 401) {
                        // Only a 401 body is parsed for a message. For example, a 500 reply skips
                        // parsing and ends in showErrorMessage(null).
                        ErrorDAO dao = ErrorUtils.parseError(response, retrofit);
                        mView.get().showErrorMessage(dao.getMessage());
                    } else {
                        mView.get().showErrorMessage(null);
                    }
                }
            }

            @Override
            public void onFailure(Call<ValidationDAO> call, Throwable t) {
                Log.i(TAG,"ERROR "+t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

    /**
     * Shared by both login variants. A 200 reply only means the code was sent, so the view gets
     * codeSent() with no payload.
     */
    private void login(Call<ResponseBody> call){
        call.enqueue(new Callback<ResponseBody>() {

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
                Log.i(TAG,"ERROR "+t.getMessage());
                if (mView.get() != null) {
                    mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
                }
            }
        });
    }

}
