/*
 * Provides the Context passed to its constructor and a SharedPreferences file opened from it, each
 * marked Singleton for the component that holds this module.
 */
package com.renvetor.workman.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class ContextModule {
    private final Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return context;
    }

    @Singleton
    @Inject
    @Provides
    @Named("workman_works.app_preferences")
    public SharedPreferences provideAppPreferences(Context ctx) {
        // MODE_PRIVATE keeps the file to this app. The @Named qualifier repeats the file name, so
        // consumers must request it with exactly that name.
        return ctx.getSharedPreferences("workman_works.app_preferences", Context.MODE_PRIVATE);
    }
}
