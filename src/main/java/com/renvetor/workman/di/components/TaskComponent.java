/*
 * Dagger component in TaskScope that depends on AppComponent and injects DialogMyFragment using
 * TaskModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.TaskModule;
import com.renvetor.workman.di.scopes.TaskScope;
import com.renvetor.workman.ui.fragments.DialogMyFragment;

import dagger.Component;

@TaskScope
@Component(dependencies = AppComponent.class, modules = {TaskModule.class})
public interface TaskComponent {
    void inject(DialogMyFragment dialogMyFragment);
}
