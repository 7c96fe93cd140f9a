/*
 * Dagger members injector for NetModule. It sets the module's preferences field from one provider,
 * then calls provideRetrofit with a client and an auth service taken from the other two providers.
 */
package com.renvetor.workman.di.modules;

import android.content.SharedPreferences;

import com.renvetor.workman.service.AuthorizationService;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModule_MembersInjector implements MembersInjector<NetModule> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<AuthorizationService> serviceProvider;

  public NetModule_MembersInjector(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AuthorizationService> serviceProvider) {
    this.preferencesProvider = preferencesProvider;
    this.httpClientProvider = httpClientProvider;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<NetModule> create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AuthorizationService> serviceProvider) {
    return new NetModule_MembersInjector(preferencesProvider, httpClientProvider, serviceProvider);
  }

  @Override
  public void injectMembers(NetModule instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is assigned before provideRetrofit runs, so the module already holds its
    // preferences during that call.
    instance.preferences = preferencesProvider.get();
    // The Retrofit returned here is dropped, so only the call takes effect. The client and service
    // are fetched fresh from their providers.
    instance.provideRetrofit(httpClientProvider.get(), serviceProvider.get());
  }

  /**
   * This static form performs the field step alone. Unlike injectMembers it does not reject a null
   * instance, so a null fails with a NullPointerException on the assignment.
   */
  public static void injectPreferences(
      NetModule instance, Provider<SharedPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }

  /**
   * This static form performs the provideRetrofit step, again without a null check.
   */
  public static void injectProvideRetrofit(
      NetModule instance,
      Provider<OkHttpClient> httpClientProvider,
      Provider<AuthorizationService> serviceProvider) {
    instance.provideRetrofit(httpClientProvider.get(), serviceProvider.get());
  }
}
