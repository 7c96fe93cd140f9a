/*
 * Builds a BidPresenter for the dependency graph: get() calls the constructor with a Retrofit and
 * a BidContract.View taken from their providers, then passes the new object through the members
 * injector so its field injections run before it is returned. The static create method only wraps
 * the same three arguments. Each get() builds a new presenter and asks both providers again, since
 * nothing is cached here.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.BidContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class BidPresenter_Factory implements Factory<BidPresenter> {
  private final MembersInjector<BidPresenter> bidPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<BidContract.View> mViewProvider;

  public BidPresenter_Factory(
      MembersInjector<BidPresenter> bidPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<BidContract.View> mViewProvider) {
    this.bidPresenterMembersInjector = bidPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public BidPresenter get() {
    return MembersInjectors.injectMembers(
        bidPresenterMembersInjector,
        new BidPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<BidPresenter> create(
      MembersInjector<BidPresenter> bidPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<BidContract.View> mViewProvider) {
    return new BidPresenter_Factory(bidPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
