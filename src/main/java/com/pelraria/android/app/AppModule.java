/*
 * Supplies the application Context and makes PreferencesServiceImpl the graph's
 * PreferencesService.
 */
package com.pelraria.android.app;

import android.content.Context;

import com.pelraria.android.model.preferences.PreferencesService;
import com.pelraria.android.model.preferences.PreferencesServiceImpl;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class AppModule {

    /**
     * Hands out the application context, not the application itself; singleton scope keeps one
     * value per component.
     */
    @Provides
    @Singleton
    public static Context context(GrApplication application) {
        return application.getApplicationContext();
    }

    @Binds
    abstract PreferencesService preferencesService(PreferencesServiceImpl preferencesImpl);
}
