/*
 * Assigns a CalendarPresenter's Retrofit and Context fields from two Providers it keeps.
 * injectMembers sets both fields after rejecting a null target. injectRetrofit and injectMContext
 * each set one field from a Provider the caller supplies and leave the other field as it was.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CalendarPresenter_MembersInjector implements MembersInjector<CalendarPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public CalendarPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<CalendarPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new CalendarPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(CalendarPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These fields are package-private, so this injector has to stay in CalendarPresenter's
    // package. The value written here overwrites whatever the constructor stored in retrofit.
    instance.retrofit = retrofitProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      CalendarPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      CalendarPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
