/*
 * Sets the only injected field of SplashScreen, preferences, from a provider. injectMembers
 * refuses a null instance first, while the static injectPreferences writes the field without that
 * check.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreen_MembersInjector implements MembersInjector<SplashScreen> {

  private final Provider<SharedPreferences> preferencesProvider;

  public SplashScreen_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * A static factory that only wraps the constructor.
   */
  public static MembersInjector<SplashScreen> create(
      Provider<SharedPreferences> preferencesProvider) {
    return new SplashScreen_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SplashScreen instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called again each time this runs.
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPreferences(SplashScreen instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
