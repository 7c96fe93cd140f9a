/*
 * Builds and wires the dependencies that get injected into a MainActivity. The Builder must be
 * given a MainModule and an AppComponent before build(). initialize turns the AppComponent's
 * Retrofit and Context into providers, joins them with the module's cached contract view in a
 * presenter provider, then pairs a SharedPreferences adapter with that presenter provider in the
 * activity's members injector. Each inject() call draws fresh values through this chain, while the
 * view stays fixed per component.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.MainModule;
import com.renvetor.workman.di.modules.MainModule_ProvidesMainScreenContractViewFactory;
import com.renvetor.workman.presenter.MainPresenter;
import com.renvetor.workman.presenter.MainPresenter_Factory;
import com.renvetor.workman.presenter.MainPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.MainContract;
import com.renvetor.workman.ui.MainActivity;
import com.renvetor.workman.ui.MainActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<MainPresenter> mainPresenterMembersInjector;

  /**
   * Wrapped in DoubleCheck, so presenters from this component all receive the same view instance.
   */
  private Provider<MainContract.View> providesMainScreenContractViewProvider;

  /**
   * This component does not cache the presenter it returns.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private DaggerMainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Because each create() captures the current field values, providers are assigned in dependency
   * order; the preferences adapter only has to precede the activity injector, and moving it after
   * that line would hand the injector a null.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.mainPresenterMembersInjector =
        MainPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // The first view obtained from the module factory is memoized and returned on all later get()
    // calls.
    this.providesMainScreenContractViewProvider =
        DoubleCheck.provider(
            MainModule_ProvidesMainScreenContractViewFactory.create(builder.mainModule));

    // The presenter factory takes the members injector plus the Retrofit and view providers, so a
    // presenter it builds can have both its constructor inputs and its fields filled.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            mainPresenterMembersInjector, retrofitProvider, providesMainScreenContractViewProvider);

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // The activity injector combines the preferences adapter with the presenter provider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(preferencesProvider, mainPresenterProvider);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // Each call resolves preferences and presenter through the providers again rather than reusing
    // an earlier injection's values.
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent is reported here with an IllegalStateException naming the
     * type, so a null never reaches initialize.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * Null is rejected right away with NullPointerException; calling again overwrites the module.
     */
    public Builder mainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards each get() to AppComponent.retrofit() with no caching, and fails with
   * NullPointerException and the given message if that returns null.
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
   * Same forwarding and null rejection for AppComponent.mContext().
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

  /**
   * Same forwarding and null rejection for AppComponent.preferences().
   */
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
