/*
 * Builds NotesPresenter instances for Dagger. Each get() constructs a presenter from fresh
 * Retrofit and view provider values, then passes it to the members injector. The injector supplies
 * mContext and overwrites retrofit. create only wraps its arguments in a new factory.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.NotesContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NotesPresenter_Factory implements Factory<NotesPresenter> {
  private final MembersInjector<NotesPresenter> notesPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NotesContract.View> mViewProvider;

  public NotesPresenter_Factory(
      MembersInjector<NotesPresenter> notesPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NotesContract.View> mViewProvider) {
    this.notesPresenterMembersInjector = notesPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public NotesPresenter get() {
    // The injector runs after the constructor, so the retrofit it provides replaces the one given
    // to the constructor. The same instance is returned.
    return MembersInjectors.injectMembers(
        notesPresenterMembersInjector,
        new NotesPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  /**
   * Only wraps the three arguments; no provider is queried until get() is called.
   */
  public static Factory<NotesPresenter> create(
      MembersInjector<NotesPresenter> notesPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<NotesContract.View> mViewProvider) {
    return new NotesPresenter_Factory(
        notesPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
