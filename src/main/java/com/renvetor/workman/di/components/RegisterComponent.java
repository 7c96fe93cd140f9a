/*
 * Dagger component in RegisterScope that depends on AppComponent and injects RegisterActivity with
 * bindings from RegisterModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.RegisterModule;
import com.renvetor.workman.di.scopes.RegisterScope;
import com.renvetor.workman.ui.RegisterActivity;

import dagger.Component;

@RegisterScope
@Component(dependencies = AppComponent.class, modules = {RegisterModule.class})
public interface RegisterComponent {
    void inject(RegisterActivity registerActivity);
}
