/*
 * Dagger Factory for Retrofit. Each get fetches an OkHttpClient and an AuthorizationService from
 * their providers and passes both to NetModule.provideRetrofit, which builds the Retrofit
 * instance.
 */
package com.renvetor.workman.di.modules;

import com.renvetor.workman.service.AuthorizationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;

  /**
   * Both dependency providers are read on every get, never cached by this factory.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<AuthorizationService> serviceProvider;

  public NetModule_ProvideRetrofitFactory(
      NetModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AuthorizationService> serviceProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Retrofit get() {
    // Each get builds a new Retrofit from freshly fetched dependencies. A null result raises a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(httpClientProvider.get(), serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AuthorizationService> serviceProvider) {
    return new NetModule_ProvideRetrofitFactory(module, httpClientProvider, serviceProvider);
  }

  /** Proxies {@link NetModule#provideRetrofit(OkHttpClient, AuthorizationService)}. */
  public static Retrofit proxyProvideRetrofit(
      NetModule instance, OkHttpClient client, AuthorizationService auth) {
    // The proxy takes the client and service directly and does not null-check the result.
    // provideRetrofit still casts the service to AuthorizationServiceImpl.
    return instance.provideRetrofit(client, auth);
  }
}
