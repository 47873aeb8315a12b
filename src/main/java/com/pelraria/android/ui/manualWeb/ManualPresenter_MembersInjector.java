/*
 * Fills ManualPresenter's context and settingsManager fields from two providers held since
 * construction. injectMembers pulls one value from each provider per call and writes it through
 * the static setters, which can also set one field at a time.
 */
package com.pelraria.android.ui.manualWeb;

import android.content.Context;

import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManualPresenter_MembersInjector implements MembersInjector<ManualPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public ManualPresenter_MembersInjector(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<ManualPresenter> create(
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new ManualPresenter_MembersInjector(contextProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(ManualPresenter instance) {
    // Context is set before settingsManager. Each call asks the providers again, so whether two
    // presenters share an instance depends on the providers' scope.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  public static void injectContext(ManualPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(ManualPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
