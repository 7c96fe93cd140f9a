/*
 * Adapts LoginModule's providesLoginScreenContractView into a Dagger Factory, so a component can
 * obtain the LoginContract.View on demand.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvidesLoginScreenContractViewFactory
    implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvidesLoginScreenContractViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // Each get calls the module afresh and stores nothing. A null result raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesLoginScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvidesLoginScreenContractViewFactory(module);
  }

  /** Proxies {@link LoginModule#providesLoginScreenContractView()}. */
  public static LoginContract.View proxyProvidesLoginScreenContractView(LoginModule instance) {
    // The proxy returns the module's result without the null check.
    return instance.providesLoginScreenContractView();
  }
}
