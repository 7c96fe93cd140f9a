/*
 * Dagger Factory for SharedPreferences. Each get fetches a Context from the provider and passes it
 * to ContextModule.provideAppPreferences, then returns whatever preferences object that method
 * yields.
 */
package com.renvetor.workman.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideAppPreferencesFactory
    implements Factory<SharedPreferences> {
  private final ContextModule module;

  /**
   * The Context is fetched on every get rather than once at construction.
   */
  private final Provider<Context> ctxProvider;

  public ContextModule_ProvideAppPreferencesFactory(
      ContextModule module, Provider<Context> ctxProvider) {
    this.module = module;
    this.ctxProvider = ctxProvider;
  }

  @Override
  public SharedPreferences get() {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAppPreferences(ctxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      ContextModule module, Provider<Context> ctxProvider) {
    return new ContextModule_ProvideAppPreferencesFactory(module, ctxProvider);
  }

  /** Proxies {@link ContextModule#provideAppPreferences(Context)}. */
  public static SharedPreferences proxyProvideAppPreferences(
      ContextModule instance, Context ctx) {
    // The proxy takes a Context directly instead of a provider, and it does not check the result
    // for null.
    return instance.provideAppPreferences(ctx);
  }
}
