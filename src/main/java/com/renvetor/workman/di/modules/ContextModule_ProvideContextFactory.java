/*
 * Exposes ContextModule.provideContext as a Factory. get calls the module on every request and
 * turns a null result into a NullPointerException. create only wraps the module, and
 * proxyProvideContext calls the method directly without that null check.
 */
package com.renvetor.workman.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextModule_ProvideContextFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  /** Proxies {@link ContextModule#provideContext()}. */
  public static Context proxyProvideContext(ContextModule instance) {
    return instance.provideContext();
  }
}
