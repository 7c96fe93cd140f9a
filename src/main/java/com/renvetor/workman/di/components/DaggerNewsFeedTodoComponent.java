/*
 * Wires a NewsfeedTodoFragment with SharedPreferences and a NewsFeedTodoPresenter. The Builder
 * gathers a NewsFeedTodoModule and an AppComponent, and build checks that both are present. The
 * constructor then runs initialize, which links a graph of providers once without fetching any
 * value. Retrofit, Context and SharedPreferences are read from the AppComponent through three
 * small adapter classes, which ask again on each get. The module's view is cached by DoubleCheck,
 * so every presenter made by this component shares that view. inject is the only entry point: it
 * hands the fragment to a members injector that draws from these providers at that moment.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.NewsFeedTodoModule;
import com.renvetor.workman.di.modules.NewsFeedTodoModule_ProvidesNewsFeedTodoScreenContractViewFactory;
import com.renvetor.workman.presenter.NewsFeedTodoPresenter;
import com.renvetor.workman.presenter.NewsFeedTodoPresenter_Factory;
import com.renvetor.workman.presenter.NewsFeedTodoPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.NewsFeedTodoContract;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerNewsFeedTodoComponent implements NewsFeedTodoComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  /**
   * Sets the presenter's injected Retrofit and Context fields after the presenter is constructed;
   * it is passed into the presenter factory and is not used on its own.
   */
  private MembersInjector<NewsFeedTodoPresenter> newsFeedTodoPresenterMembersInjector;

  private Provider<NewsFeedTodoContract.View> providesNewsFeedTodoScreenContractViewProvider;

  private Provider<NewsFeedTodoPresenter> newsFeedTodoPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<NewsfeedTodoFragment> newsfeedTodoFragmentMembersInjector;

  private DaggerNewsFeedTodoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment uses only providers assigned above it, so moving a line above its inputs would
   * pass a still-null field into a create call. The AppComponent is captured by reference here and
   * only queried later.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.newsFeedTodoPresenterMembersInjector =
        NewsFeedTodoPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck returns the first view the module yields for every later get, which keeps one
    // view per component instance.
    this.providesNewsFeedTodoScreenContractViewProvider =
        DoubleCheck.provider(
            NewsFeedTodoModule_ProvidesNewsFeedTodoScreenContractViewFactory.create(builder.newsFeedTodoModule));

    // The constructor gets Retrofit and the cached view, and the members injector then fills the
    // presenter's fields.
    this.newsFeedTodoPresenterProvider =
        NewsFeedTodoPresenter_Factory.create(
            newsFeedTodoPresenterMembersInjector, retrofitProvider, providesNewsFeedTodoScreenContractViewProvider);

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // The fragment receives preferences and a presenter, both drawn from the providers above when
    // injection runs.
    this.newsfeedTodoFragmentMembersInjector =
        NewsfeedTodoFragment_MembersInjector.create(preferencesProvider, newsFeedTodoPresenterProvider);
  }

  @Override
  public void inject(NewsfeedTodoFragment newsfeedTodoFragment) {
    newsfeedTodoFragmentMembersInjector.injectMembers(newsfeedTodoFragment);
  }

  public static final class Builder {
    private NewsFeedTodoModule newsFeedTodoModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A setter that was never called leaves its field null. That is caught here with an
     * IllegalStateException naming the missing class, rather than failing later inside a provider.
     */
    public NewsFeedTodoComponent build() {
      if (newsFeedTodoModule == null) {
        throw new IllegalStateException(NewsFeedTodoModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFeedTodoComponent(this);
    }

    public Builder newsFeedTodoModule(NewsFeedTodoModule newsFeedTodoModule) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null module; calling
      // the setter twice keeps the last value.
      this.newsFeedTodoModule = Preconditions.checkNotNull(newsFeedTodoModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Turns AppComponent.retrofit() into a Provider; a null return becomes a NullPointerException
   * with the message below, on every get.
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

  private static class com_renvetor_workman_di_components_AppComponent_preferences
      implements Provider<SharedPreferences> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_preferences(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
