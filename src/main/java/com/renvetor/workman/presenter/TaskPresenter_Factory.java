/*
 * Builds TaskPresenter objects for Dagger. get() constructs one from a Retrofit and a
 * TaskContract.View taken from their providers. It then hands the object to the members injector,
 * so the injected fields are set before it is returned. create() wires the three providers into a
 * new factory.
 */
package com.renvetor.workman.presenter;

import com.renvetor.workman.presenter.contract.TaskContract;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TaskPresenter_Factory implements Factory<TaskPresenter> {
  private final MembersInjector<TaskPresenter> taskPresenterMembersInjector;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<TaskContract.View> mViewProvider;

  public TaskPresenter_Factory(
      MembersInjector<TaskPresenter> taskPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TaskContract.View> mViewProvider) {
    this.taskPresenterMembersInjector = taskPresenterMembersInjector;
    this.retrofitProvider = retrofitProvider;
    this.mViewProvider = mViewProvider;
  }

  @Override
  public TaskPresenter get() {
    // Each call asks both providers again and returns a new presenter; field injection runs only
    // after the constructor has finished.
    return MembersInjectors.injectMembers(
        taskPresenterMembersInjector,
        new TaskPresenter(retrofitProvider.get(), mViewProvider.get()));
  }

  public static Factory<TaskPresenter> create(
      MembersInjector<TaskPresenter> taskPresenterMembersInjector,
      Provider<Retrofit> retrofitProvider,
      Provider<TaskContract.View> mViewProvider) {
    return new TaskPresenter_Factory(taskPresenterMembersInjector, retrofitProvider, mViewProvider);
  }
}
