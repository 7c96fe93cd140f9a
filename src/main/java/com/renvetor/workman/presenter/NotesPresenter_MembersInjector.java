/*
 * Sets NotesPresenter's injected fields after construction. injectMembers rejects a null instance
 * with a NullPointerException, then assigns retrofit followed by mContext, calling each provider
 * once. The two static helpers assign one field each without that check.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotesPresenter_MembersInjector implements MembersInjector<NotesPresenter> {
    private final Provider<Retrofit> retrofitProvider;
    private final Provider<Context> mContextProvider;

    public NotesPresenter_MembersInjector(Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
        this.retrofitProvider = retrofitProvider;
        this.mContextProvider = mContextProvider;
    }

    public static MembersInjector<NotesPresenter> create(Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
        return new NotesPresenter_MembersInjector(retrofitProvider, mContextProvider);
    }

    @Override
    public void injectMembers(NotesPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Replaces the Retrofit the constructor stored with a fresh value from this provider.
            instance.retrofit = this.retrofitProvider.get();
            instance.mContext = this.mContextProvider.get();
        }
    }

    /**
     * Sets only retrofit. With a null instance the field write throws a NullPointerException,
     * without the explicit message.
     */
    public static void injectRetrofit(NotesPresenter instance, Provider<Retrofit> retrofitProvider) {
        instance.retrofit = retrofitProvider.get();
    }

    public static void injectMContext(NotesPresenter instance, Provider<Context> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }
}
