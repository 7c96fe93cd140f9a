/*
 * Holds the Task screen's view and offers it as a binding under TaskScope; the constructor sets
 * the view and setView can replace it.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.TaskScope;
import com.renvetor.workman.presenter.contract.TaskContract;

import dagger.Provides;

@dagger.Module
public class TaskModule {

    private TaskContract.View mView;

    public TaskModule(TaskContract.View view) {
        mView = view;
    }

    /**
     * Replaces the view that later provides calls return.
     */
    public void setView(TaskContract.View view){
        mView = view;
    }

    @TaskScope
    @Provides
    TaskContract.View providesTaskScreenContractView() {
        return mView;
    }
}
