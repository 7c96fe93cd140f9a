/*
 * Adapts InspectionsModule's providesInspectionsScreenContractView into a Dagger Factory, so a
 * component can obtain the InspectionsContract.View from the module on demand.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.InspectionsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InspectionsModule_ProvidesInspectionsScreenContractViewFactory
    implements Factory<InspectionsContract.View> {
  private final InspectionsModule module;

  public InspectionsModule_ProvidesInspectionsScreenContractViewFactory(InspectionsModule module) {
    this.module = module;
  }

  @Override
  public InspectionsContract.View get() {
    // Each get calls the module again and caches nothing. A null result is rejected with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesInspectionsScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionsContract.View> create(InspectionsModule module) {
    return new InspectionsModule_ProvidesInspectionsScreenContractViewFactory(module);
  }

  /** Proxies {@link InspectionsModule#providesInspectionsScreenContractView()}. */
  public static InspectionsContract.View proxyProvidesInspectionsScreenContractView(
      InspectionsModule instance) {
    // The proxy calls the module directly and returns its result unchecked, null included.
    return instance.providesInspectionsScreenContractView();
  }
}
