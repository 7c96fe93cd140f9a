/*
 * Supplies the NewsFeedTodo screen's view from a NewsFeedTodoModule, either through an instance
 * built by create and read with get, or through the static proxy method that calls the module
 * directly.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.NewsFeedTodoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewsFeedTodoModule_ProvidesNewsFeedTodoScreenContractViewFactory implements Factory<NewsFeedTodoContract.View> {
  private final NewsFeedTodoModule module;

  public NewsFeedTodoModule_ProvidesNewsFeedTodoScreenContractViewFactory(
      NewsFeedTodoModule module) {
    this.module = module;
  }

  @Override
  public NewsFeedTodoContract.View get() {
    // A null view from the module makes checkNotNull throw a NullPointerException with this
    // message, so get never returns null.
    return Preconditions.checkNotNull(
        module.providesNewsFeedTodoScreenContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewsFeedTodoContract.View> create(NewsFeedTodoModule module) {
    return new NewsFeedTodoModule_ProvidesNewsFeedTodoScreenContractViewFactory(module);
  }

  /** Proxies {@link NewsFeedTodoModule#providesNewsFeedTodoScreenContractView()}. */
  public static NewsFeedTodoContract.View proxyProvidesNewsFeedTodoScreenContractView(
      NewsFeedTodoModule instance) {
    // Returns the module's view as is, null included, because no null check happens here.
    return instance.providesNewsFeedTodoScreenContractView();
  }
}
