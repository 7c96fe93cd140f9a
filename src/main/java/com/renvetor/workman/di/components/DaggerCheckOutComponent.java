/*
 * Connects CheckOutActivity to its presenter with Dagger: CheckOutModule gives the
 * CheckOutContract.View, and Retrofit, Context and SharedPreferences are pulled from the parent
 * AppComponent. initialize assembles the providers once, and each inject call writes
 * SharedPreferences and a CheckOutPresenter into the activity. The View provider caches its value;
 * the parent-backed providers do not, so each get asks the AppComponent again. build fails unless
 * the module and the AppComponent were both supplied.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.CheckOutModule;
import com.renvetor.workman.di.modules.CheckOutModule_ProvidesCheckOutScreenContractViewFactory;
import com.renvetor.workman.presenter.CheckOutPresenter;
import com.renvetor.workman.presenter.CheckOutPresenter_Factory;
import com.renvetor.workman.presenter.CheckOutPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.CheckOutContract;
import com.renvetor.workman.ui.CheckOutActivity;
import com.renvetor.workman.ui.CheckOutActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerCheckOutComponent implements CheckOutComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<CheckOutPresenter> checkOutPresenterMembersInjector;

  private Provider<CheckOutContract.View> providesCheckOutScreenContractViewProvider;

  private Provider<CheckOutPresenter> checkOutPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<CheckOutActivity> checkOutActivityMembersInjector;

  /**
   * Only Builder.build calls this, so both builder fields are non-null here.
   */
  private DaggerCheckOutComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order; moving the presenter factory above its injector or its
   * View provider would pass it a null field.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    // Field injection of Retrofit and Context, which the factory runs on each presenter right
    // after its constructor.
    this.checkOutPresenterMembersInjector =
        CheckOutPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck returns the same View on every call after the first, taken from CheckOutModule.
    this.providesCheckOutScreenContractViewProvider =
        DoubleCheck.provider(
            CheckOutModule_ProvidesCheckOutScreenContractViewFactory.create(builder.checkOutModule));

    this.checkOutPresenterProvider =
        CheckOutPresenter_Factory.create(
            checkOutPresenterMembersInjector,
            retrofitProvider,
            providesCheckOutScreenContractViewProvider);

    // Set after the presenter chain because only the activity injector below uses it.
    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // Gives the activity SharedPreferences and a CheckOutPresenter.
    this.checkOutActivityMembersInjector =
        CheckOutActivity_MembersInjector.create(preferencesProvider, checkOutPresenterProvider);
  }

  /**
   * Call once per activity before using its fields; each call runs the injection again.
   */
  @Override
  public void inject(CheckOutActivity checkOutActivity) {
    checkOutActivityMembersInjector.injectMembers(checkOutActivity);
  }

  public static final class Builder {
    private CheckOutModule checkOutModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent throws IllegalStateException naming it, before any provider
     * exists.
     */
    public CheckOutComponent build() {
      if (checkOutModule == null) {
        throw new IllegalStateException(CheckOutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCheckOutComponent(this);
    }

    public Builder checkOutModule(CheckOutModule checkOutModule) {
      // A null argument throws NullPointerException here, so build only sees fields that were
      // never set.
      this.checkOutModule = Preconditions.checkNotNull(checkOutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards to AppComponent.retrofit() on each get and keeps nothing besides the parent.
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
      // A null Context from the parent becomes a NullPointerException with this message.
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
      // The same null check applies to the preferences the activity receives.
      return Preconditions.checkNotNull(
          appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
