/*
 * Holds the NewsFeedLeads screen's view and offers it as a binding under NewsFeedLeadsScope; the
 * constructor sets the view and setView can replace it.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.NewsFeedLeadsScope;
import com.renvetor.workman.presenter.contract.NewsFeedLeadsContract;

import dagger.Provides;

@dagger.Module
public class NewsFeedLeadsModule {

    private NewsFeedLeadsContract.View mView;

    public NewsFeedLeadsModule(NewsFeedLeadsContract.View view) {
        mView = view;
    }

    /**
     * Replaces the view that later calls to the provides method return.
     */
    public void setView(NewsFeedLeadsContract.View view){
        mView = view;
    }

    @NewsFeedLeadsScope
    @Provides
    NewsFeedLeadsContract.View providesNewsFeedLeadsScreenContractView() {
        return mView;
    }
}
