/*
 * Wires CalendarActivity for Dagger, with CalendarModule supplying the CalendarContract.View and
 * the parent AppComponent supplying Retrofit, Context and SharedPreferences. initialize links
 * these into a CalendarPresenter provider, and inject writes SharedPreferences and that presenter
 * into the activity's fields. The View is created once per component, while parent values are
 * fetched on each provider call. build refuses to run until both the module and the AppComponent
 * have been given.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.di.modules.CalendarModule;
import com.renvetor.workman.di.modules.CalendarModule_ProvidesCalendarScreenContractViewFactory;
import com.renvetor.workman.presenter.CalendarPresenter;
import com.renvetor.workman.presenter.CalendarPresenter_Factory;
import com.renvetor.workman.presenter.CalendarPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.CalendarContract;
import com.renvetor.workman.ui.CalendarActivity;
import com.renvetor.workman.ui.CalendarActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerCalendarComponent implements CalendarComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;

  private Provider<CalendarContract.View> providesCalendarScreenContractViewProvider;

  private Provider<CalendarPresenter> calendarPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private MembersInjector<CalendarActivity> calendarActivityMembersInjector;

  private DaggerCalendarComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters for the presenter chain: the members injector and the View provider must exist
   * before CalendarPresenter_Factory.create reads them.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    // Injects Retrofit and Context into each presenter's fields once the factory has constructed
    // it.
    this.calendarPresenterMembersInjector =
        CalendarPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // DoubleCheck caches the first View from CalendarModule, so all presenters here share it.
    this.providesCalendarScreenContractViewProvider =
        DoubleCheck.provider(
            CalendarModule_ProvidesCalendarScreenContractViewFactory.create(builder.calendarModule));

    // The constructor receives Retrofit and the View; the members injector above supplies the
    // rest.
    this.calendarPresenterProvider =
        CalendarPresenter_Factory.create(
            calendarPresenterMembersInjector,
            retrofitProvider,
            providesCalendarScreenContractViewProvider);

    // Created after the presenter provider because only the activity injector needs it; the
    // presenter gets Context and Retrofit instead.
    this.preferencesProvider =
        new com_renvetor_workman_di_components_AppComponent_preferences(builder.appComponent);

    // The activity's fields take SharedPreferences and a CalendarPresenter.
    this.calendarActivityMembersInjector =
        CalendarActivity_MembersInjector.create(preferencesProvider, calendarPresenterProvider);
  }

  /**
   * Call this before the activity touches its injected fields.
   */
  @Override
  public void inject(CalendarActivity calendarActivity) {
    calendarActivityMembersInjector.injectMembers(calendarActivity);
  }

  public static final class Builder {
    private CalendarModule calendarModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first, then the AppComponent; whichever is missing is named in the
     * IllegalStateException.
     */
    public CalendarComponent build() {
      if (calendarModule == null) {
        throw new IllegalStateException(CalendarModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCalendarComponent(this);
    }

    public Builder calendarModule(CalendarModule calendarModule) {
      // A null argument fails at once with NullPointerException.
      this.calendarModule = Preconditions.checkNotNull(calendarModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each provider class here keeps only the AppComponent and calls it on every get.
   */
  private static class com_renvetor_workman_di_components_AppComponent_retrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null Retrofit from the parent raises NullPointerException with this message.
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
