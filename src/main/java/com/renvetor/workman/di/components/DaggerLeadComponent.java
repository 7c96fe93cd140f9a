/*
 * Builds and wires the dependencies that get injected into a LeadFragment. The Builder requires a
 * LeadModule and an AppComponent. initialize then wraps the AppComponent's Retrofit and Context in
 * providers, combines them with the module's cached contract view into a presenter provider, and
 * hands that to the fragment's members injector. Unlike the activity components, the fragment
 * injector takes only the presenter provider, so no SharedPreferences adapter exists here.
 */
package com.renvetor.workman.di.components;

import android.content.Context;

import com.renvetor.workman.di.modules.LeadModule;
import com.renvetor.workman.di.modules.LeadModule_ProvidesLeadScreenContractViewFactory;
import com.renvetor.workman.presenter.LeadPresenter;
import com.renvetor.workman.presenter.LeadPresenter_Factory;
import com.renvetor.workman.presenter.LeadPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.LeadContract;
import com.renvetor.workman.ui.fragments.LeadFragment;
import com.renvetor.workman.ui.fragments.LeadFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerLeadComponent implements LeadComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<LeadPresenter> leadPresenterMembersInjector;

  /**
   * DoubleCheck-wrapped, so all presenters built by this component share one view instance.
   */
  private Provider<LeadContract.View> providesLeadScreenContractViewProvider;

  /**
   * Not cached by this component; each get() goes back to the factory.
   */
  private Provider<LeadPresenter> leadPresenterProvider;

  private MembersInjector<LeadFragment> leadFragmentMembersInjector;

  private DaggerLeadComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because each create() captures the field values current at
   * that moment; moving a line below its first use would pass null downstream.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    this.leadPresenterMembersInjector =
        LeadPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // The view is memoized on first get() and reused for as long as this component lives.
    this.providesLeadScreenContractViewProvider =
        DoubleCheck.provider(
            LeadModule_ProvidesLeadScreenContractViewFactory.create(builder.leadModule));

    this.leadPresenterProvider =
        LeadPresenter_Factory.create(
            leadPresenterMembersInjector, retrofitProvider, providesLeadScreenContractViewProvider);

    // The fragment injector depends only on the presenter provider.
    this.leadFragmentMembersInjector =
        LeadFragment_MembersInjector.create(leadPresenterProvider);
  }

  @Override
  public void inject(LeadFragment leadFragment) {
    // Each call resolves the presenter through the providers again instead of reusing an earlier
    // result.
    leadFragmentMembersInjector.injectMembers(leadFragment);
  }

  public static final class Builder {
    private LeadModule leadModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module or AppComponent fails here with an IllegalStateException naming the missing
     * type, before any provider is built.
     */
    public LeadComponent build() {
      if (leadModule == null) {
        throw new IllegalStateException(LeadModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeadComponent(this);
    }

    /**
     * Null is rejected immediately; a repeated call overwrites the earlier module.
     */
    public Builder leadModule(LeadModule leadModule) {
      this.leadModule = Preconditions.checkNotNull(leadModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Forwards every get() to AppComponent.retrofit() without caching, and throws
   * NullPointerException with the given message if the result is null.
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
   * Same per-call forwarding and null check for AppComponent.mContext().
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
