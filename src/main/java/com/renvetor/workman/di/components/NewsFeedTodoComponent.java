/*
 * Dagger component in NewsFeedTodoScope that depends on AppComponent and injects
 * NewsfeedTodoFragment with bindings from NewsFeedTodoModule.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.NewsFeedTodoModule;
import com.renvetor.workman.di.scopes.NewsFeedTodoScope;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;

import dagger.Component;

@NewsFeedTodoScope
@Component(dependencies = AppComponent.class, modules = {NewsFeedTodoModule.class})
public interface NewsFeedTodoComponent {
    void inject(NewsfeedTodoFragment newsfeedTodoFragment);
}
