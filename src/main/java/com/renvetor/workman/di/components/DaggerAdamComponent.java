/*
 * Wires AdamActivity for Dagger. initialize builds a chain of providers in which the screen's
 * AdamContract.View comes from AdamModule, while Retrofit, Context and SharedPreferences come from
 * the parent AppComponent; inject then fills the activity's fields with preferences and an
 * AdamPresenter. Builder.build demands both the module and the AppComponent before the component
 * exists. The parent's methods are called again on every provider get rather than cached here, and
 * a null from any of them raises NullPointerException.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.AdamModule;
import com.renvetor.workman.di.modules.AdamModule_ProvidesAdamScreenContractViewFactory;
import com.renvetor.workman.presenter.AdamPresenter;
import com.renvetor.workman.presenter.AdamPresenter_Factory;
import com.renvetor.workman.presenter.AdamPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.AdamContract;
import com.renvetor.workman.ui.AdamActivity;
import com.renvetor.workman.ui.AdamActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAdamComponent implements AdamComponent {
  private Provider<SharedPreferences> preferencesProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<AdamPresenter> adamPresenterMembersInjector;

  private Provider<AdamContract.View> providesAdamScreenContractViewProvider;

  private Provider<AdamPresenter> adamPresenterProvider;

  private MembersInjector<AdamActivity> adamActivityMembersInjector;

  /**
   * Reached only through Builder.build, after both inputs have been checked as non-null.
   */
  private DaggerAdamComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each assignment reads providers set above it, so reordering them would hand a still-null field
   * to a create call.
   */
  private void initialize(final Builder builder) {

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    // Supplies the presenter's injected fields, Retrofit and Context; the factory below runs it on
    // each presenter it constructs, so the presenter gets its constructor arguments and its fields
    // together.
    this.adamPresenterMembersInjector =
        AdamPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck keeps the first View the module returns, so every presenter from this component
    // talks to that same View.
    this.providesAdamScreenContractViewProvider =
        DoubleCheck.provider(
            AdamModule_ProvidesAdamScreenContractViewFactory.create(builder.adamModule));

    this.adamPresenterProvider =
        AdamPresenter_Factory.create(
            adamPresenterMembersInjector, retrofitProvider, providesAdamScreenContractViewProvider);

    // The activity gets SharedPreferences and an AdamPresenter through field injection.
    this.adamActivityMembersInjector =
        AdamActivity_MembersInjector.create(preferencesProvider, adamPresenterProvider);
  }

  /**
   * Call once per activity instance before using its injected fields; each call runs the injection
   * anew.
   */
  @Override
  public void inject(AdamActivity adamActivity) {
    adamActivityMembersInjector.injectMembers(adamActivity);
  }

  public static final class Builder {
    private AdamModule adamModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing dependency, so a forgotten setter shows at
     * build time rather than later inside a provider.
     */
    public AdamComponent build() {
      if (adamModule == null) {
        throw new IllegalStateException(AdamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAdamComponent(this);
    }

    public Builder adamModule(AdamModule adamModule) {
      // Null is rejected here with NullPointerException, so build's checks only catch a setter
      // that was never called.
      this.adamModule = Preconditions.checkNotNull(adamModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Bridges AppComponent.preferences() into a Provider, holding the parent and asking it afresh on
   * each get.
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
}
