/*
 * Fills a NewsfeedAllFragment's presenter field with a NewsFeedAllPresenter taken from a Provider.
 * This is done through injectMembers, which checks for a null fragment first, or through the
 * static injectPresenter, which writes the field directly.
 */
package com.renvetor.workman.ui.fragments;

import com.renvetor.workman.presenter.NewsFeedAllPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsfeedAllFragment_MembersInjector implements MembersInjector<NewsfeedAllFragment> {

  private final Provider<NewsFeedAllPresenter> presenterProvider;

  public NewsfeedAllFragment_MembersInjector(Provider<NewsFeedAllPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only wraps the provider; no presenter is obtained until an injection runs.
   */
  public static MembersInjector<NewsfeedAllFragment> create(
      Provider<NewsFeedAllPresenter> presenterProvider) {
    return new NewsfeedAllFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NewsfeedAllFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether the presenter is new or shared
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NewsfeedAllFragment instance,
      Provider<NewsFeedAllPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
