/*
 * Implements AppComponent by wiring module factories into providers at construction. The Builder
 * requires a ContextModule and fills in default NetModule and AuthModule instances. initialize
 * then creates each provider in dependency order: context, preferences, HTTP client, authorization
 * service, and Retrofit, which needs the last two. Every provider is wrapped in DoubleCheck, so
 * each object is created on its first get and reused afterwards. The provision methods and the
 * splash screen injector all read from these shared providers.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.di.modules.AuthModule;
import com.renvetor.workman.di.modules.AuthModule_ProvideAuthorizationServiceFactory;
import com.renvetor.workman.di.modules.ContextModule;
import com.renvetor.workman.di.modules.ContextModule_ProvideAppPreferencesFactory;
import com.renvetor.workman.di.modules.ContextModule_ProvideContextFactory;
import com.renvetor.workman.di.modules.NetModule;
import com.renvetor.workman.di.modules.NetModule_ProvideHttpClientFactory;
import com.renvetor.workman.di.modules.NetModule_ProvideRetrofitFactory;
import com.renvetor.workman.service.AuthorizationService;
import com.renvetor.workman.ui.SplashScreen;
import com.renvetor.workman.ui.SplashScreen_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferences> provideAppPreferencesProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private Provider<AuthorizationService> provideAuthorizationServiceProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private MembersInjector<SplashScreen> splashScreenMembersInjector;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory receives provider fields that were assigned above it. Moving
   * a line above the field it reads would pass a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        DoubleCheck.provider(ContextModule_ProvideContextFactory.create(builder.contextModule));

    this.provideAppPreferencesProvider =
        DoubleCheck.provider(
            ContextModule_ProvideAppPreferencesFactory.create(
                builder.contextModule, provideContextProvider));

    // The splash screen injector gets the same preferences provider, so SplashScreen receives the
    // same cached SharedPreferences instance that preferences() returns.
    this.splashScreenMembersInjector =
        SplashScreen_MembersInjector.create(provideAppPreferencesProvider);

    this.provideHttpClientProvider =
        DoubleCheck.provider(NetModule_ProvideHttpClientFactory.create(builder.netModule));

    this.provideAuthorizationServiceProvider =
        DoubleCheck.provider(
            AuthModule_ProvideAuthorizationServiceFactory.create(
                builder.authModule, provideAppPreferencesProvider));

    // Retrofit needs the HTTP client and the authorization service, and the authorization service
    // needs preferences. The whole chain resolves on the first retrofit() call.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            NetModule_ProvideRetrofitFactory.create(
                builder.netModule,
                provideHttpClientProvider,
                provideAuthorizationServiceProvider));
  }

  @Override
  public void inject(WorkmanWorksApplication application) {
    // The application has no members to inject here, so a no-op injector is used.
    MembersInjectors.<WorkmanWorksApplication>noOp().injectMembers(application);
  }

  @Override
  public void inject(SplashScreen splashScreen) {
    splashScreenMembersInjector.injectMembers(splashScreen);
  }

  @Override
  public Context mContext() {
    return provideContextProvider.get();
  }

  @Override
  public Retrofit retrofit() {
    return provideRetrofitProvider.get();
  }

  @Override
  public SharedPreferences preferences() {
    return provideAppPreferencesProvider.get();
  }

  public static final class Builder {
    private ContextModule contextModule;

    private AuthModule authModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * Example: builder().contextModule(m).build() yields a component with a new NetModule and a
     * new AuthModule. Omitting contextModule throws IllegalStateException naming the module class.
     */
    public AppComponent build() {
      if (contextModule == null) {
        throw new IllegalStateException(ContextModule.class.getCanonicalName() + " must be set");
      }
      if (netModule == null) {
        this.netModule = new NetModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Each setter rejects null through Preconditions.checkNotNull, so a missing module can only
     * come from never calling the setter.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder netModule(NetModule netModule) {
      this.netModule = Preconditions.checkNotNull(netModule);
      return this;
    }
  }
}
