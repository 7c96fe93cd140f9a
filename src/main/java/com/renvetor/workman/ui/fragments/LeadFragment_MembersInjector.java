/*
 * Gives a LeadFragment its presenter from a Provider, either through an injector instance or
 * through the static injectPresenter helper. Each call takes a new get() from the provider, so the
 * provider decides whether the presenter is shared.
 */
package com.renvetor.workman.ui.fragments;

import com.renvetor.workman.presenter.LeadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeadFragment_MembersInjector implements MembersInjector<LeadFragment> {

  private final Provider<LeadPresenter> presenterProvider;

  public LeadFragment_MembersInjector(Provider<LeadPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeadFragment> create(
      Provider<LeadPresenter> presenterProvider) {
    return new LeadFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeadFragment instance) {
    // A null instance fails here with a clear message, rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LeadFragment instance,
      Provider<LeadPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
