/*
 * Sets the presenter's golfRangeModel field from a provider. injectMembers fetches a model from
 * the provider and passes it to the static injectGolfRangeModel, which does the plain field
 * assignment.
 */
package com.pelraria.android.ui.oppWeb;

import com.pelraria.android.model.GolfRangeModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OppWebPresenter_MembersInjector implements MembersInjector<OppWebPresenter> {
  private final Provider<GolfRangeModel> golfRangeModelProvider;

  public OppWebPresenter_MembersInjector(Provider<GolfRangeModel> golfRangeModelProvider) {
    this.golfRangeModelProvider = golfRangeModelProvider;
  }

  public static MembersInjector<OppWebPresenter> create(
      Provider<GolfRangeModel> golfRangeModelProvider) {
    return new OppWebPresenter_MembersInjector(golfRangeModelProvider);
  }

  @Override
  public void injectMembers(OppWebPresenter instance) {
    // The provider's get is called on each injection, so whether presenters share one model
    // depends on how that provider is scoped.
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
  }

  public static void injectGolfRangeModel(
      OppWebPresenter instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }
}
