/*
 * Builds and wires the dependencies that get injected into an InspectionActivity. The Builder must
 * be given both an InspectionsModule and an AppComponent before build() succeeds. The constructor
 * then runs initialize once, which wraps the AppComponent's Retrofit, Context and
 * SharedPreferences in providers, feeds them into a presenter provider, and finally into the
 * activity's members injector. Each inject() call pulls values through that chain, while the
 * contract view from the module is cached once per component instance.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.InspectionsModule;
import com.renvetor.workman.di.modules.InspectionsModule_ProvidesInspectionsScreenContractViewFactory;
import com.renvetor.workman.presenter.InspectionsPresenter;
import com.renvetor.workman.presenter.InspectionsPresenter_Factory;
import com.renvetor.workman.presenter.InspectionsPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.InspectionsContract;
import com.renvetor.workman.ui.InspectionActivity;
import com.renvetor.workman.ui.InspectionActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerInspectionsComponent implements InspectionsComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<InspectionsPresenter> inspectionsPresenterMembersInjector;

  /**
   * Holds the DoubleCheck-wrapped module factory, so every presenter this component builds is
   * handed the same view instance.
   */
  private Provider<InspectionsContract.View> providesInspectionsScreenContractViewProvider;

  /**
   * Not wrapped in DoubleCheck, so this component keeps no presenter of its own between get()
   * calls.
   */
  private Provider<InspectionsPresenter> inspectionsPresenterProvider;

  private MembersInjector<InspectionActivity> inspectionActivityMembersInjector;

  private DaggerInspectionsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create() call captures the current field values, so a
   * provider must be assigned before the line that passes it on, or a null would be stored inside
   * the downstream factory or injector.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // The presenter's field injector draws on the Retrofit and Context adapters built just above.
    this.inspectionsPresenterMembersInjector =
        InspectionsPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck memoizes the first view returned by the module factory, and later get() calls
    // return that same instance for this component's lifetime.
    this.providesInspectionsScreenContractViewProvider =
        DoubleCheck.provider(
            InspectionsModule_ProvidesInspectionsScreenContractViewFactory.create(
                builder.inspectionsModule));

    // The presenter factory receives the members injector together with the Retrofit and view
    // providers, so a presenter it builds can have both its constructor inputs and its fields
    // filled.
    this.inspectionsPresenterProvider =
        InspectionsPresenter_Factory.create(
            inspectionsPresenterMembersInjector,
            retrofitProvider,
            providesInspectionsScreenContractViewProvider);

    this.inspectionActivityMembersInjector =
        InspectionActivity_MembersInjector.create(preferencesProvider, inspectionsPresenterProvider);
  }

  @Override
  public void inject(InspectionActivity inspectionActivity) {
    // Each call asks the preferences and presenter providers again rather than reusing values from
    // an earlier injection.
    inspectionActivityMembersInjector.injectMembers(inspectionActivity);
  }

  public static final class Builder {
    private InspectionsModule inspectionsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a missing module or AppComponent fails at once with an
     * IllegalStateException naming the missing type, instead of a null turning up later inside a
     * provider.
     */
    public InspectionsComponent build() {
      if (inspectionsModule == null) {
        throw new IllegalStateException(InspectionsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInspectionsComponent(this);
    }

    /**
     * checkNotNull rejects null immediately with a NullPointerException; calling again replaces
     * the earlier module, and returning this allows chaining.
     */
    public Builder inspectionsModule(InspectionsModule inspectionsModule) {
      this.inspectionsModule = Preconditions.checkNotNull(inspectionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.retrofit() to a Provider; get() calls it on every request, with no caching
   * here, and throws NullPointerException with the given message if it returns null.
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
   * Same adapter for AppComponent.mContext(), with the same per-call lookup and null rejection.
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
   * Same adapter for AppComponent.preferences(), used only by the activity injector.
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
