/*
 * Builds NewsFeedAllPresenter instances for Dagger. get() constructs a presenter from the Retrofit
 * and view providers and then runs the members injector on it, which fills retrofit and mContext.
 * The order matters because mContext has no constructor parameter, so it only exists once
 * injection has run.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.NewsFeedAllContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsFeedAllPresenter_Factory implements Factory<NewsFeedAllPresenter> {
  private final MembersInjector<NewsFeedAllPresenter> newsFeedAllPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NewsFeedAllContract.View> mViewProvider;

  public NewsFeedAllPresenter_Factory(
      MembersInjector<NewsFeedAllPresenter> newsFeedAllPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NewsFeedAllContract.View> mViewProvider) {
    this.newsFeedAllPresenterMembersInjector = newsFeedAllPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Each call asks both providers again and returns a new presenter; nothing is cached here.
   */
  @Override
  public NewsFeedAllPresenter get() {
    return MembersInjectors.injectMembers(
        newsFeedAllPresenterMembersInjector,
        new NewsFeedAllPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory and checks none of them for null.
   */
  public static Factory<NewsFeedAllPresenter> create(
      MembersInjector<NewsFeedAllPresenter> newsFeedAllPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NewsFeedAllContract.View> mViewProvider) {
    return new NewsFeedAllPresenter_Factory(
        newsFeedAllPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
