/*
 * Builds a new CalendarPresenter on each get() call in two steps. The constructor receives a
 * Retrofit and a view from their Providers, then the held MembersInjector fills the @Inject
 * fields. Nothing is cached, so two calls give two presenters, each with its own weak view
 * reference.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.CalendarContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final MembersInjector<CalendarPresenter> calendarPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CalendarContract.View> mViewProvider;

  public CalendarPresenter_Factory(
      MembersInjector<CalendarPresenter> calendarPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<CalendarContract.View> mViewProvider) {
    this.calendarPresenterMembersInjector = calendarPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public CalendarPresenter get() {
    // The order is required. Field injection can only run on the constructed object; it replaces
    // retrofit with the injector's Provider value and supplies mContext, which the constructor
    // never sets.
    return MembersInjectors.injectMembers(
        calendarPresenterMembersInjector,
        new CalendarPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<CalendarPresenter> create(
      MembersInjector<CalendarPresenter> calendarPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<CalendarContract.View> mViewProvider) {
    return new CalendarPresenter_Factory(
        calendarPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
