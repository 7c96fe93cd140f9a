/*
 * Sets the two injected fields of a CheckOutActivity, its shared preferences and its check-out
 * presenter, from the providers given at construction. injectMembers checks the target for null
 * and fills both fields. Each static inject method fills a single field from a provider the caller
 * passes.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.CheckOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckOutActivity_MembersInjector implements MembersInjector<CheckOutActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<CheckOutPresenter> presenterProvider;

  public CheckOutActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<CheckOutPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. It holds the two providers for later
   * injections.
   */
  public static MembersInjector<CheckOutActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CheckOutPresenter> presenterProvider) {
    return new CheckOutActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CheckOutActivity instance) {
    // Throws before either provider is queried, so a null target triggers no provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    // The presenter is requested after the preferences. If the preferences provider throws, the
    // presenter stays unset.
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check: with a null instance, get() still runs before the field write throws
   * NullPointerException.
   */
  public static void injectPreferences(CheckOutActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(CheckOutActivity instance,
      Provider<CheckOutPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
