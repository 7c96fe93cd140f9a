/*
 * Fills NewsFeedTodoPresenter's two @Inject fields after construction. injectMembers rejects a
 * null instance with a NullPointerException, then sets retrofit and then mContext, calling each
 * provider once. The two static helpers each set one field and skip the null check.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsFeedTodoPresenter_MembersInjector implements MembersInjector<NewsFeedTodoPresenter> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> mContextProvider;

    public NewsFeedTodoPresenter_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<NewsFeedTodoPresenter> create(Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
        return new NewsFeedTodoPresenter_MembersInjector(retrofitProvider, mContextProvider);
    }

    @Override
    public void injectMembers(NewsFeedTodoPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Replaces the Retrofit passed to the constructor with a fresh value from this
            // provider.
            instance.retrofit = this.retrofitProvider.get();
            instance.mContext = this.mContextProvider.get();
        }
    }

    /**
     * Sets only retrofit. With a null instance the field write itself throws a
     * NullPointerException, without the explicit message.
     */
    public static void injectRetrofit(NewsFeedTodoPresenter instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectMContext(NewsFeedTodoPresenter instance, Provider<Context> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }
}
