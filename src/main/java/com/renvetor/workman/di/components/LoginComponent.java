/*
 * Dagger component in LoginScope that depends on AppComponent and injects LoginActivity using
 * LoginModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.LoginModule;
import com.renvetor.workman.di.scopes.LoginScope;
import com.renvetor.workman.ui.LoginActivity;

import dagger.Component;

@LoginScope
@Component(dependencies = AppComponent.class, modules = {LoginModule.class})
public interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
