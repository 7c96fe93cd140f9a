/*
 * Sets the two injected fields of an InspectionActivity, its shared preferences and its
 * inspections presenter, using the providers kept from construction. injectMembers refuses a null
 * target and then assigns both fields. Each static inject method assigns one field from a provider
 * given by the caller.
 */
package com.renvetor.workman.ui;

import android.content.SharedPreferences;

import com.renvetor.workman.presenter.InspectionsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionActivity_MembersInjector implements MembersInjector<InspectionActivity> {

  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<InspectionsPresenter> presenterProvider;

  public InspectionActivity_MembersInjector(Provider<SharedPreferences> preferencesProvider,
      Provider<InspectionsPresenter> presenterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InspectionActivity> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<InspectionsPresenter> presenterProvider) {
    return new InspectionActivity_MembersInjector(preferencesProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InspectionActivity instance) {
    // A null target stops injection here, before any provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the providers again. The activity gets whatever they return now,
    // preferences first.
    instance.preferences = preferencesProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectPreferences(InspectionActivity instance,
      Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Has no null check. For a null instance, presenterProvider.get() runs before the assignment
   * throws NullPointerException.
   */
  public static void injectPresenter(InspectionActivity instance,
      Provider<InspectionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
