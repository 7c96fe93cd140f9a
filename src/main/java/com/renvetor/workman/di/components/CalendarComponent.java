/*
 * Dagger component in CalendarScope that depends on AppComponent and injects CalendarActivity with
 * bindings from CalendarModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.CalendarModule;
import com.renvetor.workman.di.scopes.CalendarScope;
import com.renvetor.workman.ui.CalendarActivity;

import dagger.Component;

@CalendarScope
@Component(dependencies = AppComponent.class, modules = {CalendarModule.class})
public interface CalendarComponent {
    void inject(CalendarActivity calendarActivity);
}
