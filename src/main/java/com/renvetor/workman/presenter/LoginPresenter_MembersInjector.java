/*
 * Assigns the retrofit and mContext fields of a LoginPresenter from two providers. injectMembers
 * does both in order after rejecting a null target. Each static helper sets a single field without
 * a null check. Because LoginPresenter's constructor also assigns retrofit, a later injection here
 * overwrites that value.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public LoginPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new LoginPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Fails early with a descriptive message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    // mContext has no constructor parameter, so this write is the only way the presenter gets its
    // Context before a failure callback needs it.
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      LoginPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      LoginPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
