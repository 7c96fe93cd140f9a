/*
 * Builds and wires the dependencies that get injected into a LoginActivity. The Builder requires a
 * LoginModule and an AppComponent, and build() refuses to proceed without either. initialize
 * adapts the AppComponent's Retrofit and Context into providers, chains them with the module's
 * cached contract view into a presenter provider, then adds a SharedPreferences adapter and
 * combines it with the presenter provider in the activity's members injector. inject() runs that
 * injector against the given activity.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.LoginModule;
import com.renvetor.workman.di.modules.LoginModule_ProvidesLoginScreenContractViewFactory;
import com.renvetor.workman.presenter.LoginPresenter;
import com.renvetor.workman.presenter.LoginPresenter_Factory;
import com.renvetor.workman.presenter.LoginPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.LoginContract;
import com.renvetor.workman.ui.LoginActivity;
import com.renvetor.workman.ui.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  /**
   * DoubleCheck-wrapped, so one view instance is shared by every presenter this component builds.
   */
  private Provider<LoginContract.View> providesLoginScreenContractViewProvider;

  /**
   * Not cached at this level; each get() asks the factory again.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create() stores the field values current when it runs, so every provider must be assigned
   * before the line that consumes it. The preferences adapter is created late but still before the
   * activity injector that needs it; moving it below that line would leave the injector holding
   * null.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck memoizes the first view from the module factory and returns it on every later
    // get().
    this.providesLoginScreenContractViewProvider =
        DoubleCheck.provider(
            LoginModule_ProvidesLoginScreenContractViewFactory.create(builder.loginModule));

    // The factory is given the members injector along with the Retrofit and view providers, so a
    // presenter it builds can have both its constructor inputs and its fields filled.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector, retrofitProvider, providesLoginScreenContractViewProvider);

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(preferencesProvider, loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Each call asks the preferences and presenter providers again rather than reusing values from
    // an earlier injection.
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checking both inputs here makes a missing module or AppComponent fail fast with an
     * IllegalStateException naming the missing type.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException on null; a repeated call replaces the earlier
     * module.
     */
    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.retrofit() on every get(), with no caching, and throws NullPointerException
   * with the given message when it returns null.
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
   * Same per-call lookup and null rejection for AppComponent.mContext().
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
   * Same pattern for AppComponent.preferences(); only the activity injector consumes it.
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
