/*
 * Adapts BidModule's providesBidScreenContractView into a Dagger Factory that a component calls to
 * get the BidContract.View.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.BidContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BidModule_ProvidesBidScreenContractViewFactory
    implements Factory<BidContract.View> {
  private final BidModule module;

  public BidModule_ProvidesBidScreenContractViewFactory(BidModule module) {
    this.module = module;
  }

  @Override
  public BidContract.View get() {
    // There is no caching here, so every get calls the module. A null view fails with a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesBidScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BidContract.View> create(BidModule module) {
    return new BidModule_ProvidesBidScreenContractViewFactory(module);
  }

  /** Proxies {@link BidModule#providesBidScreenContractView()}. */
  public static BidContract.View proxyProvidesBidScreenContractView(BidModule instance) {
    // The proxy skips the null check that get performs.
    return instance.providesBidScreenContractView();
  }
}
