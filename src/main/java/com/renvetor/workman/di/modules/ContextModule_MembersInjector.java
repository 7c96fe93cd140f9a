/*
 * Dagger members injector for ContextModule. It takes a Context from the provider and runs
 * provideAppPreferences with it on the given module.
 */
package com.renvetor.workman.di.modules;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContextModule_MembersInjector implements MembersInjector<ContextModule> {
  private final Provider<Context> ctxProvider;

  public ContextModule_MembersInjector(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  public static MembersInjector<ContextModule> create(Provider<Context> ctxProvider) {
    return new ContextModule_MembersInjector(ctxProvider);
  }

  @Override
  public void injectMembers(ContextModule instance) {
    // A null module is rejected before any Context is fetched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.provideAppPreferences(ctxProvider.get());
  }

  public static void injectProvideAppPreferences(
      ContextModule instance, Provider<Context> ctxProvider) {
    // This static form makes the same call but has no null check, so a null instance throws when
    // the method is invoked.
    instance.provideAppPreferences(ctxProvider.get());
  }
}
