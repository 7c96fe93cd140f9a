/*
 * Wires TutorialActivity for Dagger under CompanyComponent: CompanyModule supplies the
 * CompanyContract.View, the parent AppComponent supplies Retrofit, Context and SharedPreferences,
 * and inject writes SharedPreferences and a CompanyPresenter into the tutorial activity's fields.
 * Providers are linked once in initialize; the View is cached there, while parent values are
 * requested on each get. Both the module and the AppComponent must be set before build.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.CompanyModule;
import com.renvetor.workman.di.modules.CompanyModule_ProvidesCompanyScreenContractViewFactory;
import com.renvetor.workman.presenter.CompanyPresenter;
import com.renvetor.workman.presenter.CompanyPresenter_Factory;
import com.renvetor.workman.presenter.CompanyPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.CompanyContract;
import com.renvetor.workman.ui.TutorialActivity;
import com.renvetor.workman.ui.TutorialActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerCompanyComponent implements CompanyComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<CompanyPresenter> companyPresenterMembersInjector;

  private Provider<CompanyContract.View> providesCompanyScreenContractViewProvider;

  private Provider<CompanyPresenter> companyPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<TutorialActivity> tutorialActivityMembersInjector;

  /**
   * Only reachable through Builder.build, once both inputs are present.
   */
  private DaggerCompanyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Presenter pieces come first because the factory reads the members injector and the View
   * provider; preferences follow since only the activity needs them.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    // Retrofit and Context reach the presenter by field injection after the factory constructs it.
    this.companyPresenterMembersInjector =
        CompanyPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck keeps one View from CompanyModule for the life of this component.
    this.providesCompanyScreenContractViewProvider =
        DoubleCheck.provider(
            CompanyModule_ProvidesCompanyScreenContractViewFactory.create(builder.companyModule));

    // The constructor side of the presenter: Retrofit and the cached View.
    this.companyPresenterProvider =
        CompanyPresenter_Factory.create(
            companyPresenterMembersInjector, retrofitProvider, providesCompanyScreenContractViewProvider);

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // The injected activity is TutorialActivity; it receives the preferences and the
    // CompanyPresenter.
    this.tutorialActivityMembersInjector =
        TutorialActivity_MembersInjector.create(preferencesProvider, companyPresenterProvider);
  }

  /**
   * Call this before the tutorial screen reads its presenter or preferences fields.
   */
  @Override
  public void inject(TutorialActivity tutorialActivity) {
    tutorialActivityMembersInjector.injectMembers(tutorialActivity);
  }

  public static final class Builder {
    private CompanyModule companyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Reports whichever of the module and the AppComponent is missing, by canonical class name.
     */
    public CompanyComponent build() {
      if (companyModule == null) {
        throw new IllegalStateException(CompanyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCompanyComponent(this);
    }

    public Builder companyModule(CompanyModule companyModule) {
      // Null is refused immediately with NullPointerException.
      this.companyModule = Preconditions.checkNotNull(companyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Holds only the parent and asks it for Retrofit on every get.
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
      // A null Context from the parent raises NullPointerException here.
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
      // Null preferences from the parent are rejected the same way.
      return Preconditions.checkNotNull(
          appComponent.preferences(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
