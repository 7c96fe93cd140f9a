/*
 * Dagger module that serves the MainContract.View passed to it as the main-scoped view binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.MainScope;
import com.renvetor.workman.presenter.contract.MainContract;

import dagger.Provides;

@dagger.Module
public class MainModule {
  private MainContract.View mView;

  public MainModule(MainContract.View view) {
    mView = view;
  }

  /**
   * A component that already resolved the scoped view keeps the earlier one after this swap.
   */
  public void setView(MainContract.View view) {
    mView = view;
  }

  @Provides
  @MainScope
  MainContract.View providesMainScreenContractView() {
    return mView;
  }
}
