/*
 * Fills the two injected fields of NewsFeedLeadsPresenter, retrofit and mContext, from their
 * providers, either both together through injectMembers or one at a time through the static
 * helpers.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsFeedLeadsPresenter_MembersInjector
    implements MembersInjector<NewsFeedLeadsPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public NewsFeedLeadsPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<NewsFeedLeadsPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new NewsFeedLeadsPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(NewsFeedLeadsPresenter instance) {
    // A null instance fails at once with a NullPointerException, before either provider is
    // queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites the retrofit that the constructor already set with a fresh value from the
    // provider, which need not be the same object.
    instance.retrofit = retrofitProvider.get();
    instance.mContext = mContextProvider.get();
  }

  public static void injectRetrofit(
      NewsFeedLeadsPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      NewsFeedLeadsPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
