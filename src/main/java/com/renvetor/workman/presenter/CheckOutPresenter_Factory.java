/*
 * Creates a CheckOutPresenter each time get() is called. It first calls the constructor with a
 * Retrofit and a view drawn from Providers, then applies the held MembersInjector to fill the
 * injected fields. No instance is kept, so each presenter gets its own view reference. The static
 * create method only wraps the three arguments in a new factory.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.CheckOutContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckOutPresenter_Factory implements Factory<CheckOutPresenter> {
  private final MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CheckOutContract.View> mViewProvider;

  public CheckOutPresenter_Factory(
      MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<CheckOutContract.View> mViewProvider) {
    this.checkOutPresenterMembersInjector = checkOutPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public CheckOutPresenter get() {
    // Injection has to follow construction: it reassigns retrofit and supplies mContext, and
    // checkOutAppointment and checkOutTask need mContext when a network failure occurs.
    return MembersInjectors.injectMembers(
        checkOutPresenterMembersInjector,
        new CheckOutPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<CheckOutPresenter> create(
      MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<CheckOutContract.View> mViewProvider) {
    return new CheckOutPresenter_Factory(
        checkOutPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
