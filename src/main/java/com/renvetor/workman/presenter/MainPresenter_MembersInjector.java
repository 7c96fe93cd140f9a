/*
 * Fills the retrofit and mContext fields of a MainPresenter from two providers. injectMembers
 * rejects a null presenter, then writes both fields in that order. The static helpers each write
 * one field and skip the null check. MainPresenter's constructor also sets retrofit, so calling
 * injectMembers after construction replaces that value with this provider's.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public MainPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<MainPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new MainPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // A null target is reported with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    // This is the only place the presenter's Context is set; without it, the network-failure
    // branches that load network_error cannot work.
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      MainPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      MainPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
