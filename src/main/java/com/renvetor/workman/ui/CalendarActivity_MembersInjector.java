/*
 * Sets the two injected fields of a CalendarActivity, its shared preferences and its calendar
 * presenter, from the providers held since construction. injectMembers rejects a null target and
 * then fills both fields. Each static inject method fills one field from a provider passed in by
 * the caller.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {

  /**
   * Asked for a value on every injection. The instance gets whatever the provider returns at that
   * moment.
   */
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<CalendarPresenter> presenterProvider;

  public CalendarActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<CalendarPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CalendarPresenter> presenterProvider) {
    return new CalendarActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // A null target fails here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Preferences are assigned before the presenter. A provider that throws leaves the fields
    // after it unset.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * No null check here. For a null instance, Java evaluates the provider's get() first and then
   * throws NullPointerException on the field write.
   */
  public static void injectPreferences(CalendarActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(CalendarActivity instance,
      Provider<CalendarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
