/*
 * Supplies the Notes screen's view from a NotesModule, through an instance built by create and
 * read with get, or through the static proxy method.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.NotesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotesModule_ProvidesNotesScreenContractViewFactory implements Factory<NotesContract.View> {
  private final NotesModule module;

  public NotesModule_ProvidesNotesScreenContractViewFactory(NotesModule module) {
    this.module = module;
  }

  @Override
  public NotesContract.View get() {
    // A null view makes checkNotNull throw a NullPointerException with this message, so get never
    // returns null.
    return Preconditions.checkNotNull(
        module.providesNotesScreenContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotesContract.View> create(NotesModule module) {
    return new NotesModule_ProvidesNotesScreenContractViewFactory(module);
  }

  /** Proxies {@link NotesModule#providesNotesScreenContractView()}. */
  public static NotesContract.View proxyProvidesNotesScreenContractView(NotesModule instance) {
    // Skips the null check that get applies, so null passes through.
    return instance.providesNotesScreenContractView();
  }
}
