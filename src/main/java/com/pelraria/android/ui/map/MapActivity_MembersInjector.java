/*
 * Sets MapActivity's settingsManager field from a Dagger provider. Each injectMembers call takes
 * one instance from the provider and writes it straight into the package-visible field.
 */
package com.pelraria.android.ui.map;

import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapActivity_MembersInjector implements MembersInjector<MapActivity> {
  private final Provider<SettingsManager> settingsManagerProvider;

  public MapActivity_MembersInjector(Provider<SettingsManager> settingsManagerProvider) {  
    
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<MapActivity> create(Provider<SettingsManager> settingsManagerProvider) {
     
    return new MapActivity_MembersInjector(settingsManagerProvider);
  }

  @Override
  public void injectMembers(MapActivity instance) {
  
    injectSettingsManager(instance, settingsManagerProvider.get());
  }
  
  /**
   * Static, so a caller holding a SettingsManager can set the field without going through a
   * provider.
   */
  public static void injectSettingsManager(MapActivity instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
