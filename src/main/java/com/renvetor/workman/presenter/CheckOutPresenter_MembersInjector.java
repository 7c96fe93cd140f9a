/*
 * Sets a CheckOutPresenter's retrofit and mContext fields from two stored Providers. injectMembers
 * fills both after refusing a null instance. The two static methods each fill one field from a
 * caller-supplied Provider, without needing an injector object.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckOutPresenter_MembersInjector
    implements MembersInjector<CheckOutPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public CheckOutPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CheckOutPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new CheckOutPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(CheckOutPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigns the package-private fields directly, which only works because this class shares
    // CheckOutPresenter's package. Whatever Retrofit the constructor stored is replaced here.
    instance.retrofit = retrofitProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      CheckOutPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      CheckOutPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
