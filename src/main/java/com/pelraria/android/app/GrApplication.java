package com.pelraria.android.app;

import android.app.Application;

/**
 * The application named in the manifest. It builds the app component once, before any screen
 * starts, so presenters can inject themselves through getAppComponent().
 */
public class GrApplication extends Application {

    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().application(this).build();
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
