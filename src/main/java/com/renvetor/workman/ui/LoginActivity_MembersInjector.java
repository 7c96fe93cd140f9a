/*
 * Sets the two injected fields of a LoginActivity, its shared preferences and its login presenter,
 * from providers stored at construction. injectMembers checks for null and fills both fields. Each
 * static inject method fills one field from a provider the caller supplies.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.LoginPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<LoginPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences are set before the presenter. A throwing provider leaves the remaining field
    // unset.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check. For a null instance, the provider's get() still runs before the field write
   * throws NullPointerException.
   */
  public static void injectPreferences(LoginActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(LoginActivity instance,
      Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
