/*
 * Sets the preferences and presenter fields of RegisterActivity from their providers.
 * injectMembers refuses a null activity and then fills both fields. The static inject methods fill
 * one field each and skip the null check, so a null instance fails at the field write.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<RegisterPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<RegisterPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor with the same two providers.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<RegisterPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called anew each time this runs; whether it yields the same object every time
    // depends on the provider.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(RegisterActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(RegisterActivity instance,
      Provider<RegisterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
