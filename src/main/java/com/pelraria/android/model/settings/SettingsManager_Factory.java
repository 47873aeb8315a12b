/*
 * Builds SettingsManager instances for Dagger from a PreferencesService provider and a Context
 * provider. get() asks both providers for a value on every call and constructs a new
 * SettingsManager each time. The factory itself caches nothing. The static helpers build an
 * instance, or a factory, directly from given providers or values.
 */
package com.pelraria.android.model.settings;

import android.content.Context;

import com.pelraria.android.model.preferences.PreferencesService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsManager_Factory implements Factory<SettingsManager> {
  private final Provider<PreferencesService> preferencesServiceProvider;

  private final Provider<Context> contextProvider;

  public SettingsManager_Factory(Provider<PreferencesService> preferencesServiceProvider, Provider<Context> contextProvider) {
    this.preferencesServiceProvider = preferencesServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsManager get() {
    return provideInstance(preferencesServiceProvider, contextProvider);
  }

  /**
   * Calls each provider's get() exactly once per instance, passing the results straight to the
   * SettingsManager constructor.
   */
  public static SettingsManager provideInstance(Provider<PreferencesService> preferencesServiceProvider, Provider<Context> contextProvider) {
    return new SettingsManager(preferencesServiceProvider.get(), contextProvider.get());
  }

  public static SettingsManager_Factory create(Provider<PreferencesService> preferencesServiceProvider, Provider<Context> contextProvider) {
    return new SettingsManager_Factory(preferencesServiceProvider, contextProvider);
  }

  /**
   * Skips providers entirely and builds a SettingsManager from values the caller already has.
   */
  public static SettingsManager newSettingsManager(PreferencesService preferencesService, Context context) {
    return new SettingsManager(preferencesService, context);
  }
}
