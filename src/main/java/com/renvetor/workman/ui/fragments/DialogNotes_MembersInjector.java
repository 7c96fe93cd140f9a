/*
 * Sets DialogNotes's presenter field from a Dagger Provider, through injectMembers or the static
 * injectPresenter.
 */
package com.renvetor.workman.ui.fragments;

import com.renvetor.workman.presenter.NotesPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DialogNotes_MembersInjector implements MembersInjector<DialogNotes> {

  private final Provider<NotesPresenter> presenterProvider;

  public DialogNotes_MembersInjector(Provider<NotesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogNotes> create(Provider<NotesPresenter> presenterProvider) {
    return new DialogNotes_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogNotes instance) {
    // Injecting into null fails at once with a clear message instead of a later
    // NullPointerException on the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Same assignment as injectMembers, without the null check.
   */
  public static void injectPresenter(DialogNotes instance,
      Provider<NotesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
