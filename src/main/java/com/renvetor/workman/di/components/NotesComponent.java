/*
 * Dagger component in NotesScope that depends on AppComponent and injects the DialogNotes fragment
 * using NotesModule bindings.
 */
package com.renvetor.workman.di.components;

import com.renvetor.workman.di.modules.NotesModule;
import com.renvetor.workman.di.scopes.NotesScope;
import com.renvetor.workman.ui.fragments.DialogNotes;

import dagger.Component;

@NotesScope
@Component(dependencies = AppComponent.class, modules = {NotesModule.class})
public interface NotesComponent {
    void inject(DialogNotes dialogNotes);
}
