/*
 * Supplies the NewsFeedLeads screen's view from a NewsFeedLeadsModule, either through an instance
 * built by create and read with get, or through the static proxy method that calls the module
 * directly.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.NewsFeedLeadsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedLeadsModule_ProvidesNewsFeedLeadsScreenContractViewFactory implements Factory<NewsFeedLeadsContract.View> {
  private final NewsFeedLeadsModule module;

  public NewsFeedLeadsModule_ProvidesNewsFeedLeadsScreenContractViewFactory(
      NewsFeedLeadsModule module) {
    this.module = module;
  }

  @Override
  public NewsFeedLeadsContract.View get() {
    // A null view from the module makes checkNotNull throw a NullPointerException carrying this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        module.providesNewsFeedLeadsScreenContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedLeadsContract.View> create(NewsFeedLeadsModule module) {
    return new NewsFeedLeadsModule_ProvidesNewsFeedLeadsScreenContractViewFactory(module);
  }

  /** Proxies {@link NewsFeedLeadsModule#providesNewsFeedLeadsScreenContractView()}. */
  public static NewsFeedLeadsContract.View proxyProvidesNewsFeedLeadsScreenContractView(
      NewsFeedLeadsModule instance) {
    // Returns whatever the module holds, null included, since this path skips the null check that
    // get applies.
    return instance.providesNewsFeedLeadsScreenContractView();
  }
}
