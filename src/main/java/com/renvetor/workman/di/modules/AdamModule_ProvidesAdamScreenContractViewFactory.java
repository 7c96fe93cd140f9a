/*
 * Adapts AdamModule's providesAdamScreenContractView into a Dagger Factory, so a component can ask
 * the module for the AdamContract.View whenever it needs one.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.AdamContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AdamModule_ProvidesAdamScreenContractViewFactory
    implements Factory<AdamContract.View> {
  private final AdamModule module;

  public AdamModule_ProvidesAdamScreenContractViewFactory(AdamModule module) {
    this.module = module;
  }

  @Override
  public AdamContract.View get() {
    // Each get asks the module again and caches nothing. A null result becomes a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesAdamScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdamContract.View> create(AdamModule module) {
    return new AdamModule_ProvidesAdamScreenContractViewFactory(module);
  }

  /** Proxies {@link AdamModule#providesAdamScreenContractView()}. */
  public static AdamContract.View proxyProvidesAdamScreenContractView(AdamModule instance) {
    // Unlike get, the proxy hands a null view straight back to the caller.
    return instance.providesAdamScreenContractView();
  }
}
