/*
 * Wires a RegisterActivity with SharedPreferences and a RegisterPresenter. The Builder takes a
 * RegisterModule, which supplies the view, and an AppComponent, which supplies Retrofit, Context
 * and SharedPreferences through three adapter classes. build fails fast if either is missing, and
 * initialize then links the providers once in dependency order. The view is memoized by
 * DoubleCheck, while the adapters ask the AppComponent on every get. inject is the sole entry
 * point and fills the activity from these providers when called.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.RegisterModule;
import com.renvetor.workman.di.modules.RegisterModule_ProvidesRegisterScreenContractViewFactory;
import com.renvetor.workman.presenter.RegisterPresenter;
import com.renvetor.workman.presenter.RegisterPresenter_Factory;
import com.renvetor.workman.presenter.RegisterPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.RegisterContract;
import com.renvetor.workman.ui.RegisterActivity;
import com.renvetor.workman.ui.RegisterActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  /**
   * Fills RegisterPresenter's Retrofit and Context fields after construction; it is consumed by
   * the presenter factory.
   */
  private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private Provider<RegisterContract.View> providesRegisterScreenContractViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  /**
   * Goes to the activity only, not to the presenter.
   */
  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private DaggerRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built before use, and each create call reads fields assigned earlier in this
   * method. Moving a line above its inputs would pass null into that call.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.registerPresenterMembersInjector =
        RegisterPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck takes the module's view once and reuses it, so two presenters made here see the
    // same view object.
    this.providesRegisterScreenContractViewProvider =
        DoubleCheck.provider(
            RegisterModule_ProvidesRegisterScreenContractViewFactory.create(builder.registerModule));

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(
            registerPresenterMembersInjector, retrofitProvider, providesRegisterScreenContractViewProvider);

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // The activity gets preferences and a presenter; neither value is fetched here, only when
    // inject runs.
    this.registerActivityMembersInjector =
        RegisterActivity_MembersInjector.create(preferencesProvider, registerPresenterProvider);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    // Each call pulls values through the providers again, while the view stays the cached one.
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked first. For example, with neither part set, the IllegalStateException
     * names RegisterModule.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public Builder registerModule(RegisterModule registerModule) {
      // Null throws NullPointerException here; with repeated calls the last non-null value wins.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls retrofit() on every get with no caching; a null result throws NullPointerException
   * carrying this message.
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

  /**
   * Adapter for AppComponent.preferences(), with the same per-get call and null check.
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
