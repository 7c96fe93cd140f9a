/*
 * Wires BidActivity for Dagger: BidModule supplies the screen's BidContract.View, the parent
 * AppComponent supplies Retrofit and Context, and inject gives the activity a BidPresenter built
 * from them. Unlike the other screen components here, no SharedPreferences provider exists, so the
 * activity receives only its presenter. Both the module and the AppComponent must be set before
 * build.
 */
package com.renvetor.workman.di.components;

import android.content.Context;

import com.renvetor.workman.di.modules.BidModule;
import com.renvetor.workman.di.modules.BidModule_ProvidesBidScreenContractViewFactory;
import com.renvetor.workman.presenter.BidPresenter;
import com.renvetor.workman.presenter.BidPresenter_Factory;
import com.renvetor.workman.presenter.BidPresenter_MembersInjector;
import com.renvetor.workman.presenter.contract.BidContract;
import com.renvetor.workman.ui.BidActivity;
import com.renvetor.workman.ui.BidActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerBidComponent implements BidComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<Context> mContextProvider;

  private MembersInjector<BidPresenter> bidPresenterMembersInjector;

  private Provider<BidContract.View> providesBidScreenContractViewProvider;

  private Provider<BidPresenter> bidPresenterProvider;

  private MembersInjector<BidActivity> bidActivityMembersInjector;

  private DaggerBidComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order; the presenter factory must see the members
   * injector and the View provider already set.
   */
  private void initialize(final Builder builder) {

    this.retrofitProvider =
        new com_renvetor_workman_di_components_AppComponent_retrofit(builder.appComponent);

    this.mContextProvider =
        new com_renvetor_workman_di_components_AppComponent_mContext(builder.appComponent);

    // Retrofit and Context are injected into the presenter's fields after the factory below
    // constructs it.
    this.bidPresenterMembersInjector =
        BidPresenter_MembersInjector.create(retrofitProvider, mContextProvider);

    // Wrapped in DoubleCheck, the View is obtained from BidModule once and then reused.
    this.providesBidScreenContractViewProvider =
        DoubleCheck.provider(
            BidModule_ProvidesBidScreenContractViewFactory.create(builder.bidModule));

    // Each presenter also takes Retrofit and the View as constructor arguments.
    this.bidPresenterProvider =
        BidPresenter_Factory.create(
            bidPresenterMembersInjector, retrofitProvider, providesBidScreenContractViewProvider);

    this.bidActivityMembersInjector =
        BidActivity_MembersInjector.create(bidPresenterProvider);
  }

  /**
   * Fills BidActivity's presenter field; call this before the activity uses it.
   */
  @Override
  public void inject(BidActivity bidActivity) {
    bidActivityMembersInjector.injectMembers(bidActivity);
  }

  public static final class Builder {
    private BidModule bidModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, and each names the absent class in its
     * IllegalStateException.
     */
    public BidComponent build() {
      if (bidModule == null) {
        throw new IllegalStateException(BidModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBidComponent(this);
    }

    public Builder bidModule(BidModule bidModule) {
      // A null module fails here with NullPointerException rather than at build.
      this.bidModule = Preconditions.checkNotNull(bidModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Delegates to AppComponent.retrofit() on every get, with no caching in this class.
   */
  private static class com_renvetor_workman_di_components_AppComponent_retrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    com_renvetor_workman_di_components_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // Preconditions turns a null return from the parent into an immediate NullPointerException.
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
