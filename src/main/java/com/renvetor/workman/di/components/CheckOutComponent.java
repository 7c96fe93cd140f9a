/*
 * Dagger component in CheckOutScope that depends on AppComponent and injects CheckOutActivity with
 * bindings from CheckOutModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.CheckOutModule;
import com.renvetor.workman.di.scopes.CheckOutScope;
import com.renvetor.workman.ui.CheckOutActivity;

import dagger.Component;

@CheckOutScope
@Component(dependencies = AppComponent.class, modules = {CheckOutModule.class})
public interface CheckOutComponent {
    void inject(CheckOutActivity checkOutActivity);
}
