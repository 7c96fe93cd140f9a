/*
 * Adapts LeadModule's providesLeadScreenContractView into a Dagger Factory, so a component can
 * obtain the LeadContract.View on demand.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.LeadContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeadModule_ProvidesLeadScreenContractViewFactory
    implements Factory<LeadContract.View> {
  private final LeadModule module;

  public LeadModule_ProvidesLeadScreenContractViewFactory(LeadModule module) {
    this.module = module;
  }

  @Override
  public LeadContract.View get() {
    // Every get calls the module and keeps nothing. A null result becomes a NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.providesLeadScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LeadContract.View> create(LeadModule module) {
    return new LeadModule_ProvidesLeadScreenContractViewFactory(module);
  }

  /** Proxies {@link LeadModule#providesLeadScreenContractView()}. */
  public static LeadContract.View proxyProvidesLeadScreenContractView(LeadModule instance) {
    // Unlike get, the proxy hands a null view straight back.
    return instance.providesLeadScreenContractView();
  }
}
