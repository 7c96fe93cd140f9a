/*
 * Creates the app-level Dagger component in onCreate over a ContextModule bound to this
 * Application, injects the Application into it, and keeps it in a field exposed through
 * getAppComponent.
 */
package com.renvetor.workman;

import android.app.Application;

import com.renvetor.workman.di.components.AppComponent;
import com.renvetor.workman.di.components.DaggerAppComponent;
import com.renvetor.workman.di.modules.ContextModule;

/**
 * Builds the application-wide component once and hands it to every screen's component.
 */
public class WorkmanWorksApplication extends Application {

    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder()
                .contextModule(new ContextModule(this))
                .build();
        appComponent.inject(this);
    }

    /**
     * Returns null if read before onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }
}
