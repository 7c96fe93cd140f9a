/*
 * Supplies the NewsFeedAll screen's view by asking a NewsFeedAllModule for it, either through an
 * instance built by create and read with get, or directly through the static proxy method.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.NewsFeedAllContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedAllModule_ProvidesNewsFeedAllScreenContractViewFactory implements Factory<NewsFeedAllContract.View> {
  /**
   * The module whose provides method is called on every get; it is held, never copied.
   */
  private final NewsFeedAllModule module;

  public NewsFeedAllModule_ProvidesNewsFeedAllScreenContractViewFactory(NewsFeedAllModule module) {
    this.module = module;
  }

  @Override
  public NewsFeedAllContract.View get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get never hands out null; the proxy method below does not check.
    return Preconditions.checkNotNull(
        module.providesNewsFeedAllScreenContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedAllContract.View> create(NewsFeedAllModule module) {
    return new NewsFeedAllModule_ProvidesNewsFeedAllScreenContractViewFactory(module);
  }

  /** Proxies {@link NewsFeedAllModule#providesNewsFeedAllScreenContractView()}. */
  public static NewsFeedAllContract.View proxyProvidesNewsFeedAllScreenContractView(
      NewsFeedAllModule instance) {
    return instance.providesNewsFeedAllScreenContractView();
  }
}
