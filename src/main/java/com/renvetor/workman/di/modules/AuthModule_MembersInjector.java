/*
 * Dagger members injector for AuthModule. It pulls the named SharedPreferences from a provider and
 * passes them to provideAuthorizationService on the given module.
 */
package com.renvetor.workman.di.modules;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthModule_MembersInjector implements MembersInjector<AuthModule> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthModule_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<AuthModule> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthModule_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(AuthModule instance) {
    // A null module is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service built here is not kept, so only the call itself takes effect.
    instance.provideAuthorizationService(sharedPreferencesProvider.get());
  }
}
