/*
 * Dagger component in CompanyScope that depends on AppComponent and injects TutorialActivity using
 * CompanyModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.CompanyModule;
import com.renvetor.workman.di.scopes.CompanyScope;
import com.renvetor.workman.ui.TutorialActivity;

import dagger.Component;

@CompanyScope
@Component(dependencies = AppComponent.class, modules = {CompanyModule.class})
public interface CompanyComponent {
    void inject(TutorialActivity tutorialActivity);
}
