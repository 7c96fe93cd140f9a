/*
 * Dagger Factory for AuthorizationService. Each get reads SharedPreferences from the provider and
 * hands them to AuthModule.provideAuthorizationService, which builds the service.
 */
package com.renvetor.workman.di.modules;

import android.content.SharedPreferences;

import com.renvetor.workman.service.AuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthorizationServiceFactory
    implements Factory<AuthorizationService> {
  private final AuthModule module;

  /**
   * This provider is read on every get, so each built service receives whatever preferences the
   * provider returns at that moment.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_ProvideAuthorizationServiceFactory(
      AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthorizationService get() {
    // A null from the module raises a NullPointerException with the message below, so the null
    // never reaches callers.
    return Preconditions.checkNotNull(
        module.provideAuthorizationService(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorizationService> create(
      AuthModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_ProvideAuthorizationServiceFactory(module, sharedPreferencesProvider);
  }
}
