/*
 * Dagger component in NewsFeedAllScope that depends on AppComponent and injects
 * NewsfeedAllFragment with bindings from NewsFeedAllModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.NewsFeedAllModule;
import com.renvetor.workman.di.scopes.NewsFeedAllScope;
import com.renvetor.workman.ui.fragments.NewsfeedAllFragment;

import dagger.Component;

@NewsFeedAllScope
@Component(dependencies = AppComponent.class, modules = {NewsFeedAllModule.class})
public interface NewsFeedAllComponent {
    void inject(NewsfeedAllFragment newsfeedAllFragment);
}
