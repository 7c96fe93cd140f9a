package com.renvetor.workman.ui;

import com.renvetor.workman.presenter.CalendarPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {

  private final Provider<CalendarPresenter> presenterProvider;

  public CalendarActivity_MembersInjector(Provider<CalendarPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<CalendarPresenter> presenterProvider) {
    return new CalendarActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CalendarActivity instance,
      Provider<CalendarPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
