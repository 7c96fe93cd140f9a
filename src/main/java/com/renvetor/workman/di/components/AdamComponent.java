/*
 * Dagger component in AdamScope that depends on AppComponent and injects AdamActivity using
 * AdamModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.AdamModule;
import com.renvetor.workman.di.scopes.AdamScope;
import com.renvetor.workman.ui.AdamActivity;

import dagger.Component;

@AdamScope
@Component(dependencies = AppComponent.class, modules = {AdamModule.class})
public interface AdamComponent {
    void inject(AdamActivity adamActivity);
}
