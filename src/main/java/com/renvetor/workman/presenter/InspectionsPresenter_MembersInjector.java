/*
 * Fills the two injected fields of an InspectionsPresenter that has already been built.
 * injectMembers sets both fields from its providers, while each static helper sets one. The fields
 * are written directly, so they must stay visible within the package and not be final.
 */
package com.renvetor.workman.presenter;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InspectionsPresenter_MembersInjector
    implements MembersInjector<InspectionsPresenter> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Context> mContextProvider;

  public InspectionsPresenter_MembersInjector(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    this.retrofitProvider = retrofitProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<InspectionsPresenter> create(
      Provider<Retrofit> retrofitProvider, Provider<Context> mContextProvider) {
    return new InspectionsPresenter_MembersInjector(retrofitProvider, mContextProvider);
  }

  @Override
  public void injectMembers(InspectionsPresenter instance) {
    // Rejects null at the start, so a missing presenter is reported before either provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofit = retrofitProvider.get();
    instance.mContext = mContextProvider.get();
  }

  /**
   * The helpers make no null check, so a null instance fails on the field write.
   */
  public static void injectRetrofit(
      InspectionsPresenter instance, Provider<Retrofit> retrofitProvider) {
    instance.retrofit = retrofitProvider.get();
  }

  public static void injectMContext(
      InspectionsPresenter instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
