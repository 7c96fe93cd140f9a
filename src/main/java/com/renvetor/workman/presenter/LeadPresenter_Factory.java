/*
 * Builds a new LeadPresenter on every get() call. It takes a Retrofit and a LeadContract.View from
 * two providers and passes them to the constructor. It then hands the object to the members
 * injector, which fills its @Inject fields. Nothing is cached, so each call asks both providers
 * again and returns a separate presenter.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.LeadContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LeadPresenter_Factory implements Factory<LeadPresenter> {
  private final MembersInjector<LeadPresenter> leadPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<LeadContract.View> mViewProvider;

  public LeadPresenter_Factory(
      MembersInjector<LeadPresenter> leadPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<LeadContract.View> mViewProvider) {
    this.leadPresenterMembersInjector = leadPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public LeadPresenter get() {
    // Construction happens before field injection. MembersInjectors.injectMembers runs the
    // injector on the new object and returns that same object.
    return MembersInjectors.injectMembers(
        leadPresenterMembersInjector,
        new LeadPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<LeadPresenter> create(
      MembersInjector<LeadPresenter> leadPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<LeadContract.View> mViewProvider) {
    // Wraps the three providers without calling them; no presenter is built until get() runs.
    return new LeadPresenter_Factory(leadPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
