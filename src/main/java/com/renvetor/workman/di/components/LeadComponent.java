/*
 * Dagger component in LeadScope that depends on AppComponent and injects the LeadFragment using
 * LeadModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.LeadModule;
import com.renvetor.workman.di.scopes.LeadScope;
import com.renvetor.workman.ui.fragments.LeadFragment;

import dagger.Component;

@LeadScope
@Component(dependencies = AppComponent.class, modules = {LeadModule.class})
public interface LeadComponent {
    void inject(LeadFragment leadFragment);
}
