/*
 * Dagger member injector that fills the presenter's golfRangeModel field. It reads a value from
 * the provider on each injectMembers call; whether that value is shared depends on the provider.
 */
package com.pelraria.android.ui.clubLegend;

import com.pelraria.android.model.GolfRangeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubLegendPresenter_MembersInjector
    implements MembersInjector<ClubLegendPresenter> {
  private final Provider<GolfRangeModel> golfRangeModelProvider;

  public ClubLegendPresenter_MembersInjector(Provider<GolfRangeModel> golfRangeModelProvider) {
    this.golfRangeModelProvider = golfRangeModelProvider;
  }

  public static MembersInjector<ClubLegendPresenter> create(
      Provider<GolfRangeModel> golfRangeModelProvider) {
    return new ClubLegendPresenter_MembersInjector(golfRangeModelProvider);
  }

  @Override
  public void injectMembers(ClubLegendPresenter instance) {
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
  }

  /**
   * Static, so a caller can set the package-visible field on an instance directly, without going
   * through a Provider.
   */
  public static void injectGolfRangeModel(ClubLegendPresenter instance,
      GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }
}
