/*
 * Builds NewsFeedLeadsPresenter instances for Dagger. get() constructs a presenter from the
 * Retrofit and view providers and then runs the members injector on it, which fills retrofit and
 * mContext. The order matters because mContext has no constructor parameter, so it only exists
 * once injection has run.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.NewsFeedLeadsContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsFeedLeadsPresenter_Factory implements Factory<NewsFeedLeadsPresenter> {
  private final MembersInjector<NewsFeedLeadsPresenter> newsFeedLeadsPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NewsFeedLeadsContract.View> mViewProvider;

  public NewsFeedLeadsPresenter_Factory(
      MembersInjector<NewsFeedLeadsPresenter> newsFeedLeadsPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NewsFeedLeadsContract.View> mViewProvider) {
    this.newsFeedLeadsPresenterMembersInjector = newsFeedLeadsPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  /**
   * Each call asks both providers again and returns a new presenter; nothing is cached or shared
   * between calls here.
   */
  @Override
  public NewsFeedLeadsPresenter get() {
    return MembersInjectors.injectMembers(
        newsFeedLeadsPresenterMembersInjector,
        new NewsFeedLeadsPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory and checks none of them for null.
   */
  public static Factory<NewsFeedLeadsPresenter> create(
      MembersInjector<NewsFeedLeadsPresenter> newsFeedLeadsPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NewsFeedLeadsContract.View> mViewProvider) {
    return new NewsFeedLeadsPresenter_Factory(
        newsFeedLeadsPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
