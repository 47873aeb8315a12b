/*
 * Fills MapPresenter's settingsManager and golfRangeModel fields from Dagger providers, taking one
 * instance from each provider per injectMembers call. Each static inject method sets a single
 * field and can be called without a provider.
 */
package com.pelraria.android.ui.map;

import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresenter_MembersInjector implements MembersInjector<MapPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GolfRangeModel> golfRangeModelProvider;

  public MapPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider) {

    this.settingsManagerProvider = settingsManagerProvider;
    this.golfRangeModelProvider = golfRangeModelProvider;
  }

  public static MembersInjector<MapPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider) {

    return new MapPresenter_MembersInjector(settingsManagerProvider, golfRangeModelProvider);
  }

  @Override
  public void injectMembers(MapPresenter instance) {

    // Settings are assigned first and then the model; neither assignment depends on the other.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
  }

  public static void injectSettingsManager(
      MapPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectGolfRangeModel(
      MapPresenter instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }
}
