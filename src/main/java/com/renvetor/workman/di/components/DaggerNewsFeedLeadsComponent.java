/*
 * Builds and wires the dependencies that get injected into a NewsfeedLeadsFragment. The Builder
 * requires a NewsFeedLeadsModule and an AppComponent, and build() fails without either. initialize
 * wraps the AppComponent's Retrofit and Context in providers, joins them with the module's cached
 * contract view into a presenter provider, and gives that provider alone to the fragment's members
 * injector. inject() then runs the injector on the fragment it is passed.
 */
package com.renvetor.workman.di.components;

import android.content.Context;

import com.renvetor.workman.di.modules.NewsFeedLeadsModule;
import com.renvetor.workman.di.modules.NewsFeedLeadsModule_ProvidesNewsFeedLeadsScreenContractViewFactory;
import com.renvetor.workman.presenter.NewsFeedLeadsPresenter;
import com.renvetor.workman.presenter.NewsFeedLeadsPresenter_Factory;
import com.renvetor.workman.presenter.NewsFeedLeadsPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.NewsFeedLeadsContract;
import com.renvetor.workman.ui.fragments.NewsfeedLeadsFragment;
import com.renvetor.workman.ui.fragments.NewsfeedLeadsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerNewsFeedLeadsComponent implements NewsFeedLeadsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<NewsFeedLeadsPresenter> newsFeedLeadsPresenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so one view instance is shared by all presenters from this component.
   */
  private Provider<NewsFeedLeadsContract.View> providesNewsFeedLeadsScreenContractViewProvider;

  /**
   * This component keeps no presenter between get() calls.
   */
  private Provider<NewsFeedLeadsPresenter> newsFeedLeadsPresenterProvider;

  private MembersInjector<NewsfeedLeadsFragment> newsfeedLeadsFragmentMembersInjector;

  private DaggerNewsFeedLeadsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() captures the field values present when it runs, so providers are assigned before
   * any line that consumes them; reordering could pass null into a factory or injector.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.newsFeedLeadsPresenterMembersInjector =
        NewsFeedLeadsPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck returns the first view from the module factory on every later get() for as long
    // as this component exists.
    this.providesNewsFeedLeadsScreenContractViewProvider =
        DoubleCheck.provider(
            NewsFeedLeadsModule_ProvidesNewsFeedLeadsScreenContractViewFactory.create(builder.newsFeedLeadsModule));

    // The presenter factory receives the members injector along with the Retrofit and view
    // providers, so a presenter it builds can have both its constructor inputs and its fields
    // filled.
    this.newsFeedLeadsPresenterProvider =
        NewsFeedLeadsPresenter_Factory.create(
            newsFeedLeadsPresenterMembersInjector, retrofitProvider, providesNewsFeedLeadsScreenContractViewProvider);

    // The fragment injector takes only the presenter provider.
    this.newsfeedLeadsFragmentMembersInjector =
        NewsfeedLeadsFragment_MembersInjector.create(newsFeedLeadsPresenterProvider);
  }

  @Override
  public void inject(NewsfeedLeadsFragment newsfeedLeadsFragment) {
    // Each call asks the presenter provider again rather than reusing a value from an earlier
    // injection.
    newsfeedLeadsFragmentMembersInjector.injectMembers(newsfeedLeadsFragment);
  }

  public static final class Builder {
    private NewsFeedLeadsModule newsFeedLeadsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming whichever of the two inputs is still unset.
     */
    public NewsFeedLeadsComponent build() {
      if (newsFeedLeadsModule == null) {
        throw new IllegalStateException(NewsFeedLeadsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFeedLeadsComponent(this);
    }

    /**
     * Null is rejected immediately by checkNotNull; calling again overwrites the module.
     */
    public Builder newsFeedLeadsModule(NewsFeedLeadsModule newsFeedLeadsModule) {
      this.newsFeedLeadsModule = Preconditions.checkNotNull(newsFeedLeadsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to AppComponent.retrofit() with no caching, throwing NullPointerException
   * with the given message on a null result.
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
   * Same uncached forwarding and null check for AppComponent.mContext().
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
