/*
 * Supplies the Task screen's view from a TaskModule, through an instance built by create and read
 * with get, or through the static proxy method.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.TaskContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskModule_ProvidesTaskScreenContractViewFactory implements Factory<TaskContract.View> {
  private final TaskModule module;

  public TaskModule_ProvidesTaskScreenContractViewFactory(TaskModule module) {
    this.module = module;
  }

  @Override
  public TaskContract.View get() {
    // A null view makes checkNotNull throw a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.providesTaskScreenContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskContract.View> create(TaskModule module) {
    return new TaskModule_ProvidesTaskScreenContractViewFactory(module);
  }

  /** Proxies {@link TaskModule#providesTaskScreenContractView()}. */
  public static TaskContract.View proxyProvidesTaskScreenContractView(TaskModule instance) {
    // Skips the null check that get applies, so null passes through.
    return instance.providesTaskScreenContractView();
  }
}
