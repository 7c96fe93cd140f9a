/*
 * Fills the two injected fields of MainActivity from their providers. injectMembers first refuses
 * a null activity and then sets preferences and presenter, calling get() again on every call. The
 * static methods each set one field from a given provider.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<MainPresenter> presenterProvider;

  public MainActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<MainPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * A static factory that only calls the constructor.
   */
  public static MembersInjector<MainActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity is refused before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, these static methods do not check the instance for null, so a null
   * instance fails at the field write.
   */
  public static void injectPreferences(MainActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(MainActivity instance,
      Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
