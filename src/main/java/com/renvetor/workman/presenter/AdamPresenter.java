/*
 * Sends chat requests through RestApi and reports results to a weakly held view. Every method
 * builds a RestApi from Retrofit and enqueues one asynchronous call, and the callbacks do nothing
 * once the view has been collected. Chat history reports only a 200 and merely logs failures.
 * Message sends and startBook share showError for non-200 codes and networkError for transport
 * failures. mContext is filled by field injection after construction and networkError needs it, so
 * the presenter must come through its factory or members injector.
 */
package com.renvetor.workman.presenter;

import android.content.Context;
import android.util.Log;

import com.renvetor.workman.R;
import com.renvetor.workman.api.ActionItemSendIntDAO;
import com.renvetor.workman.api.ActionItemSendObjectDAO;
import com.renvetor.workman.api.ActionItemSendStringDAO;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.api.SentMessageDAO;
import com.renvetor.workman.presenter.contract.AdamContract;
import com.renvetor.workman.rest.RestApi;
import com.renvetor.workman.utils.ErrorUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Talks to the chat assistant. Every kind of message gets the same answer, a SentMessageDAO, which
 * goes to the view's messageSent.
 */
public class AdamPresenter implements AdamContract.Presenter {
    private final String TAG = "AdamPresenter";
    @Inject Retrofit retrofit;
    @Inject Context mContext;
    /**
     * A weak reference, so a pending call does not keep a closed view alive; it is read with get()
     * before each use.
     */
    WeakReference<AdamContract.View> mView;

    @Inject
    public AdamPresenter(Retrofit retrofit, AdamContract.View mView) {
        this.retrofit = retrofit;
        this.mView = new WeakReference<>(mView);
    }

    @Override
    public void getChatHistory(int offset) {
        Log.i(TAG, "get chat history");
        // A new RestApi proxy is created for each call; offset is forwarded as given.
        retrofit.create(RestApi.class).getChatHistory(offset).enqueue(new Callback<ArrayList<MessageDAO>>() {
            @Override
            public void onResponse(Call<ArrayList<MessageDAO>> call, Response<ArrayList<MessageDAO>> response) {
                // For history, non-200 responses and failures give the view nothing at all.
                if (mView.get() != null && response.code() == 200) {
                    mView.get().chatHistoryReceived(response.body());
                }
            }

            @Override
            public void onFailure(Call<ArrayList<MessageDAO>> call, Throwable t) {
                Log.i(TAG, "ERROR " + t.getMessage());
            }
        });
    }

    @Override
    public void sendFirstMessage(String content) {
        Log.i(TAG, "send first message");
        retrofit.create(RestApi.class).sendFirstMessage(content).enqueue(sentCallback());
    }

    @Override
    public void sendMessage(String content, int chatId, int book) {
        Log.i(TAG, "send message");
        retrofit.create(RestApi.class).sendMessage(content, chatId, book).enqueue(sentCallback());
    }

    /**
     * This is one of three overloads. The argument's static type picks the matching RestApi
     * overload, and all three share sentCallback.
     */
    @Override
    public void sendMessageAction(ActionItemSendIntDAO action) {
        Log.i(TAG, "send message action");
        retrofit.create(RestApi.class).sendMessageAction(action).enqueue(sentCallback());
    }

    @Override
    public void sendMessageAction(ActionItemSendObjectDAO action) {
        Log.i(TAG, "send message action");
        retrofit.create(RestApi.class).sendMessageAction(action).enqueue(sentCallback());
    }

    @Override
    public void sendMessageAction(ActionItemSendStringDAO action) {
        Log.i(TAG, "send message action");
        retrofit.create(RestApi.class).sendMessageAction(action).enqueue(sentCallback());
    }

    @Override
    public void sendImageMessage(String keyBucket, int chatId, int book) {
        Log.i(TAG, "send image message");
        retrofit.create(RestApi.class).sendImageMessage(keyBucket, chatId, book).enqueue(sentCallback());
    }

    @Override
    public void startBook(int unitId) {
        Log.i(TAG, "start book");
        retrofit.create(RestApi.class).startBook(unitId).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // If the view is gone, the response, including any error, is dropped.
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().bookStarted();
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                networkError(t);
            }
        });
    }

    /**
     * Shared by every send: a 200 passes the SentMessageDAO to messageSent, other codes go to
     * showError, and failures go to networkError.
     */
    private Callback<SentMessageDAO> sentCallback() {
        return new Callback<SentMessageDAO>() {
            @Override
            public void onResponse(Call<SentMessageDAO> call, Response<SentMessageDAO> response) {
                if (mView.get() != null) {
                    if (response.code() == 200) {
                        mView.get().messageSent(response.body());
                    } else {
                        showError(response);
                    }
                }
            }

            @Override
            public void onFailure(Call<SentMessageDAO> call, Throwable t) {
                networkError(t);
            }
        };
    }

    /** a 400 carries the server's message; other codes give null */
    private void showError(Response<?> response) {
        // Only called after the caller has confirmed mView.get() is non-null; ErrorUtils is given
        // this presenter's Retrofit to parse the body.
        mView.get().showErrorMessage(response.code() == 400 ? ErrorUtils.parseError(response, retrofit).getMessage() : null);
    }

    private void networkError(Throwable t) {
        Log.i(TAG, "ERROR " + t.getMessage());
        if (mView.get() != null) {
            // The text comes from string resources through the injected Context.
            mView.get().showErrorMessage(mContext.getResources().getString(R.string.network_error));
        }
    }
}
