/*
 * Sets the preferences and presenter fields of TutorialActivity from their providers.
 * injectMembers refuses a null activity and then fills both fields. The static inject methods fill
 * one field each, from a given provider, without the null check.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.CompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<CompanyPresenter> presenterProvider;

  public TutorialActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<CompanyPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor with the same two providers.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<CompanyPresenter> presenterProvider) {
    return new TutorialActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // A null instance throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * There is no null check here, so a null instance fails at the field write.
   */
  public static void injectPreferences(TutorialActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(TutorialActivity instance,
      Provider<CompanyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
