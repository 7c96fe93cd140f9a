/*
 * Fills a BidPresenter's two injected fields, its Retrofit and its Context, from two Providers
 * kept in final fields. injectMembers sets both in one call after rejecting a null target. The two
 * static helpers each set a single field from a Provider the caller passes in, so either field can
 * be filled on its own without building an injector.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BidPresenter_MembersInjector implements MembersInjector<BidPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public BidPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BidPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new BidPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BidPresenter instance) {
    // A null target fails at once, before either Provider is asked for a value, so no field is
    // left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      BidPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      BidPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
