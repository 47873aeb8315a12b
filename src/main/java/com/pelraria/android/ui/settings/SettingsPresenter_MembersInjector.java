/*
 * Sets a SettingsPresenter's GolfRangeModel field for Dagger. injectMembers takes one value from
 * the stored provider per call and assigns it through the static helper, which a caller can also
 * use directly with a value it already has.
 */
package com.pelraria.android.ui.settings;

import com.pelraria.android.model.GolfRangeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<GolfRangeModel> golfRangeModelProvider;

  public SettingsPresenter_MembersInjector(Provider<GolfRangeModel> golfRangeModelProvider) {
    this.golfRangeModelProvider = golfRangeModelProvider;
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<GolfRangeModel> golfRangeModelProvider) {
    return new SettingsPresenter_MembersInjector(golfRangeModelProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
  }

  public static void injectGolfRangeModel(
      SettingsPresenter instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }
}
