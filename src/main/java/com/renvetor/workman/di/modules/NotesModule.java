/*
 * Holds the Notes screen's view and offers it as a binding under NotesScope; the constructor sets
 * the view and setView can replace it.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.NotesScope;
import com.renvetor.workman.presenter.contract.NotesContract;

import dagger.Provides;

@dagger.Module
public class NotesModule {

    private NotesContract.View mView;

    public NotesModule(NotesContract.View mView) {
        this.mView = mView;
    }

    /**
     * Replaces the view that later provides calls return.
     */
    public void setView(NotesContract.View view){
        mView = view;
    }

    @NotesScope
    @Provides
    NotesContract.View providesNotesScreenContractView() {
        return mView;
    }
}
