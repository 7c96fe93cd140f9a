/*
 * Supplies the Register screen's view from a RegisterModule, through an instance built by create
 * and read with get, or through the static proxy method that calls the module directly.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.RegisterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterModule_ProvidesRegisterScreenContractViewFactory implements Factory<RegisterContract.View> {
  private final RegisterModule module;

  public RegisterModule_ProvidesRegisterScreenContractViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public RegisterContract.View get() {
    // A null view from the module makes checkNotNull throw a NullPointerException carrying this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        module.providesRegisterScreenContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegisterContract.View> create(RegisterModule module) {
    return new RegisterModule_ProvidesRegisterScreenContractViewFactory(module);
  }

  /** Proxies {@link RegisterModule#providesRegisterScreenContractView()}. */
  public static RegisterContract.View proxyProvidesRegisterScreenContractView(
      RegisterModule instance) {
    // Returns the module's view unchecked, so null passes through.
    return instance.providesRegisterScreenContractView();
  }
}
