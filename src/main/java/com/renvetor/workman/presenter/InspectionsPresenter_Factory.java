/*
 * Creates InspectionsPresenter instances for the injection graph. get() runs the constructor with
 * a Retrofit and an InspectionsContract.View from the providers, then passes the object through
 * the members injector, which sets retrofit again and sets mContext. The presenter can report
 * network failures only after that second step, because that text comes from mContext.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.InspectionsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InspectionsPresenter_Factory implements Factory<InspectionsPresenter> {
  private final MembersInjector<InspectionsPresenter> inspectionsPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<InspectionsContract.View> mViewProvider;

  public InspectionsPresenter_Factory(
      MembersInjector<InspectionsPresenter> inspectionsPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<InspectionsContract.View> mViewProvider) {
    this.inspectionsPresenterMembersInjector = inspectionsPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public InspectionsPresenter get() {
    // A new presenter is built on every call, and the Retrofit passed to the constructor is then
    // overwritten by the injector's own provider value.
    return MembersInjectors.injectMembers(
        inspectionsPresenterMembersInjector,
        new InspectionsPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<InspectionsPresenter> create(
      MembersInjector<InspectionsPresenter> inspectionsPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<InspectionsContract.View> mViewProvider) {
    return new InspectionsPresenter_Factory(
        inspectionsPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
