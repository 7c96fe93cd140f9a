/*
 * Holds the Register screen's view and offers it under RegisterScope; with no setter, the view
 * stays as the constructor set it.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.RegisterScope;
import com.renvetor.workman.presenter.contract.RegisterContract;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    private RegisterContract.View mView;

    /**
     * The view passed here is the only one this module ever provides.
     */
    public RegisterModule(RegisterContract.View view) {
        this.mView = view;
    }

    @RegisterScope
    @Provides
    RegisterContract.View providesRegisterScreenContractView() {
        return mView;
    }
}
