/*
 * Fills DialogMyFragment's presenter field from a Dagger Provider, taking whatever instance the
 * provider returns on each injection.
 */
package com.renvetor.workman.ui.fragments;

import com.renvetor.workman.presenter.TaskPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogMyFragment_MembersInjector implements MembersInjector<DialogMyFragment> {

  private final Provider<TaskPresenter> presenterProvider;

  public DialogMyFragment_MembersInjector(Provider<TaskPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogMyFragment> create(
      Provider<TaskPresenter> presenterProvider) {
    return new DialogMyFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogMyFragment instance) {
    // A null instance is rejected with a clear message; the static injectPresenter below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(DialogMyFragment instance,
      Provider<TaskPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
