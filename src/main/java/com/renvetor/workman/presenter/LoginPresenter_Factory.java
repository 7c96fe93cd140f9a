/*
 * Creates a fresh LoginPresenter on each get(). It supplies the constructor with a Retrofit and a
 * LoginContract.View from its providers, then runs the members injector on the result. The
 * constructor already stores a Retrofit, and injection then replaces it and sets mContext.
 * Injection must run before the presenter is used, because its failure callbacks read mContext.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.LoginContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LoginContract.View> mViewProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<LoginContract.View> mViewProvider) {
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // Injection follows construction, so the Retrofit from the members injector's provider is the
    // one the presenter finally keeps.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<LoginContract.View> mViewProvider) {
    // Only stores the providers; none of them is called until get().
    return new LoginPresenter_Factory(loginPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
