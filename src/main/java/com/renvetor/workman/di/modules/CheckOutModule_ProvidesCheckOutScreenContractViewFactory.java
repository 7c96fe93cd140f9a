package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.CheckOutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Adapts CheckOutModule's providesCheckOutScreenContractView into a Dagger Factory, so a component
 * can obtain the CheckOutContract.View from the module on demand.
 */
public final class CheckOutModule_ProvidesCheckOutScreenContractViewFactory
    implements Factory<CheckOutContract.View> {
  private final CheckOutModule module;

  public CheckOutModule_ProvidesCheckOutScreenContractViewFactory(CheckOutModule module) {
    this.module = module;
  }

  @Override
  public CheckOutContract.View get() {
    // Each get calls the module again and stores nothing. A null result becomes a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providesCheckOutScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckOutContract.View> create(CheckOutModule module) {
    return new CheckOutModule_ProvidesCheckOutScreenContractViewFactory(module);
  }

  /** Proxies {@link CheckOutModule#providesCheckOutScreenContractView()}. */
  public static CheckOutContract.View proxyProvidesCheckOutScreenContractView(
      CheckOutModule instance) {
    // Unlike get, the proxy returns whatever the module gives, null included.
    return instance.providesCheckOutScreenContractView();
  }
}
