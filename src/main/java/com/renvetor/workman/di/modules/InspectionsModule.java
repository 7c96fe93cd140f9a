/*
 * Dagger module that serves the InspectionsContract.View passed to it as the inspections-scoped
 * view binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.InspectionsScope;
import com.renvetor.workman.presenter.contract.InspectionsContract;

import dagger.Provides;

@dagger.Module
public class InspectionsModule {
  private InspectionsContract.View mView;

  public InspectionsModule(InspectionsContract.View view) {
    mView = view;
  }

  /**
   * setView swaps the held view, but a component that already resolved the scoped view keeps
   * returning the earlier one.
   */
  public void setView(InspectionsContract.View view) {
    mView = view;
  }

  @Provides
  @InspectionsScope
  InspectionsContract.View providesInspectionsScreenContractView() {
    return mView;
  }
}
