/*
 * Dagger module that builds the AuthorizationService from the SharedPreferences bound under the
 * name workman_works.app_preferences.
 */
package com.renvetor.workman.di.modules;

import android.content.SharedPreferences;

import com.renvetor.workman.service.AuthorizationService;
import com.renvetor.workman.service.AuthorizationServiceImpl;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class AuthModule {
    @Singleton
    @Inject
    @Provides
    public AuthorizationService provideAuthorizationService(@Named("workman_works.app_preferences") SharedPreferences preferences) {
        // Every call makes a new AuthorizationServiceImpl, but @Singleton lets a component reuse
        // the first one it built.
        return new AuthorizationServiceImpl(preferences);
    }
}
