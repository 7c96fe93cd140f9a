/*
 * Adapts CalendarModule's providesCalendarScreenContractView into a Dagger Factory, so a component
 * can obtain the CalendarContract.View from the module on demand.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.presenter.contract.CalendarContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalendarModule_ProvidesCalendarScreenContractViewFactory
    implements Factory<CalendarContract.View> {
  private final CalendarModule module;

  public CalendarModule_ProvidesCalendarScreenContractViewFactory(CalendarModule module) {
    this.module = module;
  }

  @Override
  public CalendarContract.View get() {
    // Every get calls the module afresh and keeps nothing. A null result is turned into a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesCalendarScreenContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CalendarContract.View> create(CalendarModule module) {
    return new CalendarModule_ProvidesCalendarScreenContractViewFactory(module);
  }

  /** Proxies {@link CalendarModule#providesCalendarScreenContractView()}. */
  public static CalendarContract.View proxyProvidesCalendarScreenContractView(
      CalendarModule instance) {
    // The proxy calls the module directly and passes a null view through without checking it.
    return instance.providesCalendarScreenContractView();
  }
}
