/*
 * Creates AdamPresenter instances for a component. Each get builds a new presenter from the
 * current Retrofit and view, then runs the members injector on it, so retrofit and mContext are
 * set before the presenter is returned. Retrofit is therefore requested twice per presenter: once
 * for the constructor and once by the injector.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.AdamContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AdamPresenter_Factory implements Factory<AdamPresenter> {
  private final MembersInjector<AdamPresenter> adamPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AdamContract.View> mViewProvider;

  public AdamPresenter_Factory(
      MembersInjector<AdamPresenter> adamPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<AdamContract.View> mViewProvider) {
    this.adamPresenterMembersInjector = adamPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public AdamPresenter get() {
    // injectMembers applies the injector and returns the same presenter instance.
    return MembersInjectors.injectMembers(
        adamPresenterMembersInjector,
        new AdamPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  /**
   * A static shortcut to the constructor, taking the same three inputs.
   */
  public static Factory<AdamPresenter> create(
      MembersInjector<AdamPresenter> adamPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<AdamContract.View> mViewProvider) {
    return new AdamPresenter_Factory(
        adamPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
