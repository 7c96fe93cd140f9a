/*
 * Dagger component in NewsFeedLeadsScope that depends on AppComponent and injects
 * NewsfeedLeadsFragment with bindings from NewsFeedLeadsModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.NewsFeedLeadsModule;
import com.renvetor.workman.di.scopes.NewsFeedLeadsScope;
import com.renvetor.workman.ui.fragments.NewsfeedLeadsFragment;

import dagger.Component;

@NewsFeedLeadsScope
@Component(dependencies = AppComponent.class, modules = {NewsFeedLeadsModule.class})
public interface NewsFeedLeadsComponent {
    void inject(NewsfeedLeadsFragment leadsFragment);
}
