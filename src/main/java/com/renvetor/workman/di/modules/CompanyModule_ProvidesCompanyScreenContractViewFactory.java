/*
 * Adapts CompanyModule's providesCompanyScreenContractView into a Dagger Factory, so a component
 * can obtain the CompanyContract.View from the module on demand.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.CompanyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CompanyModule_ProvidesCompanyScreenContractViewFactory
  implements Factory<CompanyContract.View> {
  private final CompanyModule module;

  public CompanyModule_ProvidesCompanyScreenContractViewFactory(CompanyModule module) {
    this.module = module;
  }

  @Override
  public CompanyContract.View get() {
    // Every get calls the module afresh and keeps nothing. A null result is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
          module.providesCompanyScreenContractView(),
          "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CompanyContract.View> create(CompanyModule module) {
    return new CompanyModule_ProvidesCompanyScreenContractViewFactory(module);
  }

  /** Proxies {@link CompanyModule#providesCompanyScreenContractView()}. */
  public static CompanyContract.View proxyProvidesCompanyScreenContractView(
      CompanyModule instance) {
    // The proxy calls the module directly and passes a null view through unchecked.
    return instance.providesCompanyScreenContractView();
  }
}
