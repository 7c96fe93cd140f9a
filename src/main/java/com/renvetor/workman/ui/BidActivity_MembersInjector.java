/*
 * Sets BidActivity's presenter field from a provider. injectMembers rejects a null instance first.
 * The static injectPresenter does the same assignment without that check.
 */
package com.renvetor.workman.ui;

import com.renvetor.workman.presenter.BidPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BidActivity_MembersInjector implements MembersInjector<BidActivity> {

  private final Provider<BidPresenter> presenterProvider;

  public BidActivity_MembersInjector(Provider<BidPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BidActivity> create(
      Provider<BidPresenter> presenterProvider) {
    return new BidActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BidActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; whether presenters are shared depends on how it is
    // scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BidActivity instance,
      Provider<BidPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
