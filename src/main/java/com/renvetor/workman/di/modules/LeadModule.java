/*
 * Dagger module that serves the LeadContract.View passed to it as the lead-scoped view binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.LeadScope;
import com.renvetor.workman.presenter.contract.LeadContract;

import dagger.Provides;

@dagger.Module
public class LeadModule {
  private LeadContract.View mView;

  public LeadModule(LeadContract.View view) {
    mView = view;
  }

  /**
   * A component that already resolved the scoped view keeps the earlier one after this swap.
   */
  public void setView(LeadContract.View view) {
    mView = view;
  }

  @Provides
  @LeadScope
  LeadContract.View providesLeadScreenContractView() {
    return mView;
  }
}
