/*
 * Dagger module that serves the CompanyContract.View passed to it as the company-scoped view
 * binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.CompanyScope;
import com.renvetor.workman.presenter.contract.CompanyContract;

import dagger.Provides;

@dagger.Module
public class CompanyModule {
  private CompanyContract.View mView;

  public CompanyModule(CompanyContract.View view) {
    mView = view;
  }

  /**
   * setView swaps the held view, but a component that already resolved the scoped view keeps the
   * old one.
   */
  public void setView(CompanyContract.View view) {
    mView = view;
  }

  @Provides
  @CompanyScope
  CompanyContract.View providesCompanyScreenContractView() {
    return mView;
  }
}
