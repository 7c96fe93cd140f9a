/*
 * Dagger module that serves the LoginContract.View passed to it as the login-scoped view binding.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.di.scopes.LoginScope;
import com.renvetor.workman.presenter.contract.LoginContract;

import dagger.Provides;

@dagger.Module
public class LoginModule {
  private LoginContract.View mView;

  public LoginModule(LoginContract.View view) {
    mView = view;
  }

  /**
   * setView swaps the held view, but a component that already resolved the scoped view keeps the
   * old one.
   */
  public void setView(LoginContract.View view) {
    mView = view;
  }

  @Provides
  @LoginScope
  LoginContract.View providesLoginScreenContractView() {
    return mView;
  }
}
