/*
 * Root singleton Dagger graph built from ContextModule, AuthModule and NetModule. It injects the
 * application and splash screen, and its provision methods expose the Context, Retrofit and named
 * preferences that the scoped components depending on it draw from.
 */
package com.renvetor.workman.di.components;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.di.modules.AuthModule;
import com.renvetor.workman.di.modules.ContextModule;
import com.renvetor.workman.di.modules.NetModule;
import com.renvetor.workman.ui.SplashScreen;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {ContextModule.class, AuthModule.class, NetModule.class})
public interface AppComponent {
    void inject(WorkmanWorksApplication application);

    void inject(SplashScreen splashScreen);

    Context mContext();

    Retrofit retrofit();

    @Named("workman_works.app_preferences")
    SharedPreferences preferences();
}
