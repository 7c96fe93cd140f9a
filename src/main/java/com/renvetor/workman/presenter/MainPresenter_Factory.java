/*
 * Produces a new MainPresenter per get() call. It builds the presenter from a Retrofit and a
 * MainContract.View taken from its providers, then passes it through the members injector. The
 * injector overwrites retrofit and sets mContext, which logout, selectCompany and
 * getCompanyPhoneNumber need when a request fails. The factory keeps no reference to what it
 * returns.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.MainContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<MainContract.View> mViewProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<MainContract.View> mViewProvider) {
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public MainPresenter get() {
    // The presenter is fully constructed before injection starts, and the object returned is the
    // same one that was injected.
    return MembersInjectors.injectMembers(
        mainPresenterMembersInjector,
        new MainPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> mainPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<MainContract.View> mViewProvider) {
    // Stores the providers only; the presenter and its dependencies are created lazily in get().
    return new MainPresenter_Factory(mainPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
