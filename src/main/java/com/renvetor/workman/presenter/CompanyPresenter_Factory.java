/*
 * Produces a fresh CompanyPresenter for each get() call. It first builds one with a Retrofit and a
 * view taken from Providers, then runs the held MembersInjector to fill the fields marked @Inject.
 * Nothing is cached between calls.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.CompanyContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CompanyPresenter_Factory implements Factory<CompanyPresenter> {
  private final MembersInjector<CompanyPresenter> companyPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CompanyContract.View> mViewProvider;

  public CompanyPresenter_Factory(
      MembersInjector<CompanyPresenter> companyPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<CompanyContract.View> mViewProvider) {
    this.companyPresenterMembersInjector = companyPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public CompanyPresenter get() {
    // Construction comes first and field injection second. The second step overwrites retrofit and
    // gives mContext its first value, so until it returns, the presenter's failure callbacks would
    // have no Context.
    return MembersInjectors.injectMembers(
        companyPresenterMembersInjector,
        new CompanyPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<CompanyPresenter> create(
      MembersInjector<CompanyPresenter> companyPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<CompanyContract.View> mViewProvider) {
    return new CompanyPresenter_Factory(
        companyPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
