package com.renvetor.workman.ui;

import com.renvetor.workman.presenter.CompanyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {

  private final Provider<CompanyPresenter> presenterProvider;

  public TutorialActivity_MembersInjector(Provider<CompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TutorialActivity> create(
      Provider<CompanyPresenter> presenterProvider) {
    return new TutorialActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(TutorialActivity instance,
      Provider<CompanyPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
