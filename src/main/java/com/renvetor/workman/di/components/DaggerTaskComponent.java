/*
 * Wires a DialogMyFragment with a TaskPresenter. The Builder takes a TaskModule for the view and
 * an AppComponent for Retrofit and Context, and build rejects either one if it is missing.
 * initialize links the providers once without fetching values. The view provider is cached with
 * DoubleCheck; the AppComponent adapters are not. inject runs the DialogMyFragment members
 * injector, which obtains the presenter through the factory at call time.
 */
package com.renvetor.workman.di.components;

import android.content.Context;

import com.renvetor.workman.di.modules.TaskModule;
import com.renvetor.workman.di.modules.TaskModule_ProvidesTaskScreenContractViewFactory;
import com.renvetor.workman.presenter.TaskPresenter;
import com.renvetor.workman.presenter.TaskPresenter_Factory;
import com.renvetor.workman.presenter.TaskPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.TaskContract;
import com.renvetor.workman.ui.fragments.DialogMyFragment;
import com.renvetor.workman.ui.fragments.DialogMyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerTaskComponent implements TaskComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  /**
   * Fills TaskPresenter's injected fields once the factory has constructed it.
   */
  private MembersInjector<TaskPresenter> taskPresenterMembersInjector;

  private Provider<TaskContract.View> providesTaskScreenContractViewProvider;

  private Provider<TaskPresenter> taskPresenterProvider;

  private MembersInjector<DialogMyFragment> dialogMyFragmentMembersInjector;

  private DaggerTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the one that consumes it. The order is the adapters, then the
   * presenter members injector, the cached view, the presenter factory, and last the fragment
   * injector.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.taskPresenterMembersInjector =
        TaskPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // The first get reads the module's view, and later gets return that same object.
    this.providesTaskScreenContractViewProvider =
        DoubleCheck.provider(
            TaskModule_ProvidesTaskScreenContractViewFactory.create(builder.taskModule));

    this.taskPresenterProvider =
        TaskPresenter_Factory.create(
            taskPresenterMembersInjector, retrofitProvider, providesTaskScreenContractViewProvider);

    // The fragment takes only the presenter; no preferences are wired into this component.
    this.dialogMyFragmentMembersInjector =
        DialogMyFragment_MembersInjector.create(taskPresenterProvider);
  }

  @Override
  public void inject(DialogMyFragment dialogMyFragment) {
    // Injection happens on each call, asking the presenter provider again every time.
    dialogMyFragmentMembersInjector.injectMembers(dialogMyFragment);
  }

  public static final class Builder {
    private TaskModule taskModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing module is reported first, then a missing AppComponent,
     * each as an IllegalStateException.
     */
    public TaskComponent build() {
      if (taskModule == null) {
        throw new IllegalStateException(TaskModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskComponent(this);
    }

    public Builder taskModule(TaskModule taskModule) {
      // Rejects null at once with NullPointerException.
      this.taskModule = Preconditions.checkNotNull(taskModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Calls AppComponent.retrofit() on every get; a null result throws with the message below.
   */
  private static class com_renvetor_workman_di_components_AppComponent_retrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The same adapter shape for mContext().
   */
  private static class com_renvetor_workman_di_components_AppComponent_mContext
      implements Provider<Context> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_mContext(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.mContext(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
