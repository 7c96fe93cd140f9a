/*
 * Fills a NewsfeedLeadsFragment's presenter field with a NewsFeedLeadsPresenter taken from a
 * Provider. injectMembers checks for a null fragment first. The static injectPresenter does the
 * same field write without that check.
 */
package com.renvetor.workman.ui.fragments;

import com.renvetor.workman.presenter.NewsFeedLeadsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsfeedLeadsFragment_MembersInjector implements MembersInjector<NewsfeedLeadsFragment> {

  private final Provider<NewsFeedLeadsPresenter> presenterProvider;

  public NewsfeedLeadsFragment_MembersInjector(Provider<NewsFeedLeadsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewsfeedLeadsFragment> create(
      Provider<NewsFeedLeadsPresenter> presenterProvider) {
    return new NewsfeedLeadsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsfeedLeadsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call, so injecting twice can put a different presenter in the
    // field.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsfeedLeadsFragment instance,
      Provider<NewsFeedLeadsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
