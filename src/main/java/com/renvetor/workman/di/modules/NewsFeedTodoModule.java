/*
 * Holds the NewsFeedTodo screen's view and offers it as a binding under NewsFeedTodoScope; the
 * view comes from the constructor and setView can replace it.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.NewsFeedTodoScope;
import com.renvetor.workman.presenter.contract.NewsFeedTodoContract;

import dagger.Provides;

@dagger.Module
public class NewsFeedTodoModule {

    private NewsFeedTodoContract.View mView;

    public NewsFeedTodoModule(NewsFeedTodoContract.View view) {
        this.mView = view;
    }

    /**
     * Replaces the view that later calls to the provides method return.
     */
    public void setView(NewsFeedTodoContract.View view){
        this.mView = view;
    }

    @NewsFeedTodoScope
    @Provides
    NewsFeedTodoContract.View providesNewsFeedTodoScreenContractView() {
        return mView;
    }
}
