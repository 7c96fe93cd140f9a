/*
 * Fills the two injected fields of a RegisterPresenter from providers. injectMembers sets both and
 * rejects a null instance, while the static injectRetrofit and injectMContext each set one field.
 * Each call asks its provider anew through get(), so whether instances are shared rests on the
 * providers given to the constructor or to create.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Assigns the retrofit and mContext fields of an already built RegisterPresenter, so those fields
 * must stay accessible from this package.
 */
public final class RegisterPresenter_MembersInjector implements MembersInjector<RegisterPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public RegisterPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<RegisterPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new RegisterPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(RegisterPresenter instance) {
    // A null instance fails here, with a message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Retrofit is set before the Context, and both are taken from get() at injection time, not
    // when this injector is built.
    instance.retrofit = retrofitProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      RegisterPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      RegisterPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
