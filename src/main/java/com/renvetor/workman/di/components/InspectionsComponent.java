/*
 * Dagger component in InspectionsScope that depends on AppComponent and injects InspectionActivity
 * with bindings from InspectionsModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.InspectionsModule;
import com.renvetor.workman.di.scopes.InspectionsScope;
import com.renvetor.workman.ui.InspectionActivity;

import dagger.Component;

@InspectionsScope
@Component(dependencies = AppComponent.class, modules = {InspectionsModule.class})
public interface InspectionsComponent {
    void inject(InspectionActivity inspectionActivity);
}
