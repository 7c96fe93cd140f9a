/*
 * Dagger component in MainScope that depends on AppComponent and injects MainActivity using
 * MainModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.MainModule;
import com.renvetor.workman.di.scopes.MainScope;
import com.renvetor.workman.ui.MainActivity;

import dagger.Component;

@MainScope
@Component(dependencies = AppComponent.class, modules = {MainModule.class})
public interface MainComponent {
    void inject(MainActivity mainActivity);
}
