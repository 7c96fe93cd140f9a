/*
 * Dagger module that serves the BidContract.View passed to it as the bid-scoped view binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.BidScope;
import com.renvetor.workman.presenter.contract.BidContract;

import dagger.Provides;

@dagger.Module
public class BidModule {
  private BidContract.View mView;

  public BidModule(BidContract.View view) {
    mView = view;
  }

  /**
   * Once a component has resolved the scoped view, that component keeps returning the earlier
   * view.
   */
  public void setView(BidContract.View view) {
    mView = view;
  }

  @Provides
  @BidScope
  BidContract.View providesBidScreenContractView() {
    return mView;
  }
}
