/*
 * Builds PreferencesServiceImpl objects from a Context provider; get asks the provider for a
 * Context on each call and constructs a new service with it, while newPreferencesServiceImpl takes
 * a Context directly.
 */
package com.pelraria.android.model.preferences;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesServiceImpl_Factory implements Factory<PreferencesServiceImpl> {
  private final Provider<Context> contextProvider;

  public PreferencesServiceImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesServiceImpl get() {
    return provideInstance(contextProvider);
  }

  public static PreferencesServiceImpl provideInstance(Provider<Context> contextProvider) {
    return new PreferencesServiceImpl(contextProvider.get());
  }

  /**
   * Returns a new factory on each call because it must hold the given provider, unlike the
   * parameterless factories that share one instance.
   */
  public static PreferencesServiceImpl_Factory create(Provider<Context> contextProvider) {
    return new PreferencesServiceImpl_Factory(contextProvider);
  }

  public static PreferencesServiceImpl newPreferencesServiceImpl(Context context) {
    return new PreferencesServiceImpl(context);
  }
}
