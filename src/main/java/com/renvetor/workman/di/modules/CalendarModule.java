/*
 * Dagger module that serves the CalendarContract.View passed to it as the calendar-scoped view
 * binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.CalendarScope;
import com.renvetor.workman.presenter.contract.CalendarContract;

import dagger.Provides;

@dagger.Module
public class CalendarModule {
  private CalendarContract.View mView;

  public CalendarModule(CalendarContract.View view) {
    mView = view;
  }

  /**
   * setView swaps the held view, but a component that already resolved the scoped view keeps the
   * old one.
   */
  public void setView(CalendarContract.View view) {
    mView = view;
  }

  @Provides
  @CalendarScope
  CalendarContract.View providesCalendarScreenContractView() {
    return mView;
  }
}
