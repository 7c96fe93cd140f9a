/*
 * Fills the preferences and presenter fields of an AdamActivity from two Dagger providers. The
 * constructor, or create, captures the providers. injectMembers then calls each provider's get
 * once per injection, assigns the results and rejects a null activity with a NullPointerException.
 * The static injectPreferences and injectPresenter each set one field from a given provider,
 * without the null check.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.AdamPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdamActivity_MembersInjector implements MembersInjector<AdamActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<AdamPresenter> presenterProvider;

  public AdamActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<AdamPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdamActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<AdamPresenter> presenterProvider) {
    return new AdamActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdamActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assigning the fields directly requires them to be visible within this package, so they
    // cannot be private.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(AdamActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(AdamActivity instance,
      Provider<AdamPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
