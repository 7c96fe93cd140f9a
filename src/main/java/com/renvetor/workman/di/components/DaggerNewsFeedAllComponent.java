/*
 * Builds and wires the dependencies that get injected into a NewsfeedAllFragment. The Builder
 * needs a NewsFeedAllModule and an AppComponent. initialize adapts the AppComponent's Retrofit and
 * Context into providers, combines them with the module's cached contract view into a presenter
 * provider, and passes only that presenter provider to the fragment's members injector. No
 * SharedPreferences adapter is built, since the fragment injector asks for none.
 */
package com.renvetor.workman.di.components;

import android.content.Context;

import com.renvetor.workman.di.modules.NewsFeedAllModule;
import com.renvetor.workman.di.modules.NewsFeedAllModule_ProvidesNewsFeedAllScreenContractViewFactory;
import com.renvetor.workman.presenter.NewsFeedAllPresenter;
import com.renvetor.workman.presenter.NewsFeedAllPresenter_Factory;
import com.renvetor.workman.presenter.NewsFeedAllPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.NewsFeedAllContract;
import com.renvetor.workman.ui.fragments.NewsfeedAllFragment;
import com.renvetor.workman.ui.fragments.NewsfeedAllFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerNewsFeedAllComponent implements NewsFeedAllComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<NewsFeedAllPresenter> newsFeedAllPresenterMembersInjector;

  /**
   * DoubleCheck-wrapped, so each presenter built here is handed one shared view instance.
   */
  private Provider<NewsFeedAllContract.View> providesNewsFeedAllScreenContractViewProvider;

  /**
   * Not cached by this component; every get() goes back to the factory.
   */
  private Provider<NewsFeedAllPresenter> newsFeedAllPresenterProvider;

  private MembersInjector<NewsfeedAllFragment> newsfeedAllFragmentMembersInjector;

  private DaggerNewsFeedAllComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Lines run in dependency order because create() captures field values at the moment it is
   * called; using a field before its assignment would store null in the consumer.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.newsFeedAllPresenterMembersInjector =
        NewsFeedAllPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // The module's view is memoized on first get() and reused for the component's lifetime.
    this.providesNewsFeedAllScreenContractViewProvider =
        DoubleCheck.provider(
            NewsFeedAllModule_ProvidesNewsFeedAllScreenContractViewFactory.create(builder.newsFeedAllModule));

    // The factory receives the members injector and the Retrofit and view providers, so a
    // presenter it builds can have both its constructor inputs and its fields filled.
    this.newsFeedAllPresenterProvider =
        NewsFeedAllPresenter_Factory.create(
            newsFeedAllPresenterMembersInjector, retrofitProvider, providesNewsFeedAllScreenContractViewProvider);

    this.newsfeedAllFragmentMembersInjector =
        NewsfeedAllFragment_MembersInjector.create(newsFeedAllPresenterProvider);
  }

  @Override
  public void inject(NewsfeedAllFragment newsfeedAllFragment) {
    // Each call goes through the presenter provider again instead of reusing a value from an
    // earlier injection.
    newsfeedAllFragmentMembersInjector.injectMembers(newsfeedAllFragment);
  }

  public static final class Builder {
    private NewsFeedAllModule newsFeedAllModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are verified before construction, so a missing one fails with an
     * IllegalStateException naming its type.
     */
    public NewsFeedAllComponent build() {
      if (newsFeedAllModule == null) {
        throw new IllegalStateException(NewsFeedAllModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsFeedAllComponent(this);
    }

    /**
     * checkNotNull rejects null at once; a repeated call replaces the earlier module.
     */
    public Builder newsFeedAllModule(NewsFeedAllModule newsFeedAllModule) {
      this.newsFeedAllModule = Preconditions.checkNotNull(newsFeedAllModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.retrofit() on every get() without caching, and throws NullPointerException
   * with the given message if it returns null.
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
   * Same uncached lookup and null rejection for AppComponent.mContext().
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
