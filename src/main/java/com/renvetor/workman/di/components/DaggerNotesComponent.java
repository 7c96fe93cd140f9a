/*
 * Wires a DialogNotes with a NotesPresenter, using a NotesModule for the view and an AppComponent
 * for Retrofit and Context. build rejects a missing part, and initialize then links the providers
 * once, in dependency order, without fetching anything. The view provider is wrapped in
 * DoubleCheck, so it is read from the module once per component. Calling inject runs the
 * DialogNotes members injector. That injector asks the presenter provider, and through it fetches
 * Retrofit and Context from the AppComponent at that time.
 */
package com.renvetor.workman.di.components;

import android.content.Context;

import com.renvetor.workman.di.modules.NotesModule;
import com.renvetor.workman.di.modules.NotesModule_ProvidesNotesScreenContractViewFactory;
import com.renvetor.workman.presenter.NotesPresenter;
import com.renvetor.workman.presenter.NotesPresenter_Factory;
import com.renvetor.workman.presenter.NotesPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.NotesContract;
import com.renvetor.workman.ui.fragments.DialogNotes;
import com.renvetor.workman.ui.fragments.DialogNotes_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerNotesComponent implements NotesComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<NotesPresenter> notesPresenterMembersInjector;

  private Provider<NotesContract.View> providesNotesScreenContractViewProvider;

  private Provider<NotesPresenter> notesPresenterProvider;

  private MembersInjector<DialogNotes> dialogNotesMembersInjector;

  private DaggerNotesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order is required: the presenter members injector needs the Retrofit and Context providers,
   * and the factory needs that injector and the view provider, so each must already be assigned
   * when its consumer is created.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.notesPresenterMembersInjector =
        NotesPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // Cached after the first get, so every presenter from this component shares one view instance.
    this.providesNotesScreenContractViewProvider =
        DoubleCheck.provider(
            NotesModule_ProvidesNotesScreenContractViewFactory.create(
                builder.notesModule));

    this.notesPresenterProvider =
        NotesPresenter_Factory.create(
            notesPresenterMembersInjector,
            retrofitProvider,
            providesNotesScreenContractViewProvider);

    // DialogNotes receives only the presenter; no SharedPreferences provider is built in this
    // component.
    this.dialogNotesMembersInjector =
        DialogNotes_MembersInjector.create(notesPresenterProvider);
  }

  @Override
  public void inject(DialogNotes dialogNotes) {
    dialogNotesMembersInjector.injectMembers(dialogNotes);
  }

  public static final class Builder {
    private NotesModule notesModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts must be set. The module is checked before the AppComponent, so with neither set
     * the exception names NotesModule.
     */
    public NotesComponent build() {
      if (notesModule == null) {
        throw new IllegalStateException(NotesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotesComponent(this);
    }

    public Builder notesModule(NotesModule notesModule) {
      // Null is refused with NullPointerException here, so build only sees null when this setter
      // was skipped.
      this.notesModule = Preconditions.checkNotNull(notesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.retrofit() to a Provider and asks it again on each get; a null result
   * becomes a NullPointerException.
   */
  private static class com_renvetor_workman_di_components_AppComponent_retrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter shape for Context, via AppComponent.mContext().
   */
  private static class com_renvetor_workman_di_components_AppComponent_mContext
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_mContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.mContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
