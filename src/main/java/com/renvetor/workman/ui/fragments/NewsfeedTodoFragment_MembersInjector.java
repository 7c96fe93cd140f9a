/*
 * Dagger MembersInjector for NewsfeedTodoFragment: it keeps one Provider for each field it fills,
 * and injectMembers asks both providers and writes the results into the fragment's preferences and
 * presenter fields. The fragment must already exist. Each call asks the providers again, so
 * whether the same presenter comes back depends on how its binding is scoped. The two static
 * methods each fill a single field from a provider passed in.
 */
package com.renvetor.workman.ui.fragments;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.NewsFeedTodoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsfeedTodoFragment_MembersInjector implements MembersInjector<NewsfeedTodoFragment> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<NewsFeedTodoPresenter> presenterProvider;

  public NewsfeedTodoFragment_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<NewsFeedTodoPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsfeedTodoFragment> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<NewsFeedTodoPresenter> presenterProvider) {
    return new NewsfeedTodoFragment_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewsfeedTodoFragment instance) {
    // A null target fails at once with a NullPointerException, before either provider is asked for
    // anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(NewsfeedTodoFragment instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  public static void injectPresenter(NewsfeedTodoFragment instance,
      Provider<NewsFeedTodoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
