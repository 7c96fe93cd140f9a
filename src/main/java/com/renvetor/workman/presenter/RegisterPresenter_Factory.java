/*
 * Creates RegisterPresenter objects for the injection graph. get() builds one from the Retrofit
 * and RegisterContract.View providers, then runs the members injector over it before returning it.
 * create is a static shortcut to the same constructor, and each get() yields a fresh presenter.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.RegisterContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  /**
   * This injector sets retrofit and mContext. Without it, the presenter's network-error path would
   * have no Context.
   */
  private final MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Asked once per get(), so each presenter is tied to whatever view the provider supplies at that
   * moment.
   */
  private final Provider<RegisterContract.View> mViewProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<RegisterContract.View> mViewProvider) {
    this.registerPresenterMembersInjector = registerPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public RegisterPresenter get() {
    // The constructor runs first, so the retrofit it stores is then overwritten by the members
    // injector's provider value, and mContext is set only here.
    return MembersInjectors.injectMembers(
        registerPresenterMembersInjector,
        new RegisterPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> registerPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<RegisterContract.View> mViewProvider) {
    return new RegisterPresenter_Factory(registerPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
