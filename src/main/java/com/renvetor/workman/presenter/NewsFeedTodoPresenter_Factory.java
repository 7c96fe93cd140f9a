/*
 * Builds NewsFeedTodoPresenter instances for Dagger. get() takes a Retrofit and a view from their
 * providers, constructs the presenter, then runs the members injector on it. That second step is
 * what sets mContext and replaces retrofit, so a presenter built with the constructor alone has no
 * Context. Each get() call makes a new presenter and asks both providers again.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.NewsFeedTodoContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NewsFeedTodoPresenter_Factory implements Factory<NewsFeedTodoPresenter> {
  private final MembersInjector<NewsFeedTodoPresenter> newsFeedTodoPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NewsFeedTodoContract.View> mViewProvider;

  public NewsFeedTodoPresenter_Factory(
      MembersInjector<NewsFeedTodoPresenter> newsFeedTodoPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NewsFeedTodoContract.View> mViewProvider) {
    this.newsFeedTodoPresenterMembersInjector = newsFeedTodoPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public NewsFeedTodoPresenter get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller receives
    // the presenter with both fields filled.
    return MembersInjectors.injectMembers(
        newsFeedTodoPresenterMembersInjector,
        new NewsFeedTodoPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory; no provider is queried until get() is called.
   */
  public static Factory<NewsFeedTodoPresenter> create(
      MembersInjector<NewsFeedTodoPresenter> newsFeedTodoPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NewsFeedTodoContract.View> mViewProvider) {
    return new NewsFeedTodoPresenter_Factory(
        newsFeedTodoPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
