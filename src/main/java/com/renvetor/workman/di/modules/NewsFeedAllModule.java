/*
 * Dagger module that serves the NewsFeedAllContract.View passed to it as the news-feed-all-scoped
 * view binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.NewsFeedAllScope;
import com.renvetor.workman.presenter.contract.NewsFeedAllContract;

import dagger.Provides;

@dagger.Module
public class NewsFeedAllModule {
  private NewsFeedAllContract.View mView;

  public NewsFeedAllModule(NewsFeedAllContract.View view) {
    mView = view;
  }

  /**
   * setView swaps the held view, but a component that already resolved the scoped view keeps
   * returning the earlier one.
   */
  public void setView(NewsFeedAllContract.View view) {
    mView = view;
  }

  @Provides
  @NewsFeedAllScope
  NewsFeedAllContract.View providesNewsFeedAllScreenContractView() {
    return mView;
  }
}
