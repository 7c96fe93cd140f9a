/*
 * Dagger module that serves the CheckOutContract.View given to its constructor as the
 * check-out-scoped view binding. It has no setter, so that view stays for the module's life.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.CheckOutScope;
import com.renvetor.workman.presenter.contract.CheckOutContract;

import dagger.Provides;

@dagger.Module
public class CheckOutModule {
  private CheckOutContract.View mView;

  public CheckOutModule(CheckOutContract.View view) {
    mView = view;
  }

  @Provides
  @CheckOutScope
  CheckOutContract.View providesCheckOutScreenContractView() {
    return mView;
  }
}
