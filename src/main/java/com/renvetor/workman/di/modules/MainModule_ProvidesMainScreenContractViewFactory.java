/*
 * Exposes MainModule's providesMainScreenContractView as a Factory of MainContract.View. Each get
 * asks the module again and throws NullPointerException with a message if it returns null.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesMainScreenContractViewFactory
    implements Factory<MainContract.View> {
  private final MainModule module;

  public MainModule_ProvidesMainScreenContractViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MainContract.View get() {
    return Preconditions.checkNotNull(
        module.providesMainScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View> create(MainModule module) {
    return new MainModule_ProvidesMainScreenContractViewFactory(module);
  }

  /** Proxies {@link MainModule#providesMainScreenContractView()}. */
  public static MainContract.View proxyProvidesMainScreenContractView(MainModule instance) {
    // Unlike get, this calls the module directly and passes a null result through unchecked.
    return instance.providesMainScreenContractView();
  }
}
