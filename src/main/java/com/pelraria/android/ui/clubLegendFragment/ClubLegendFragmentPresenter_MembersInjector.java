/*
 * Dagger member injector for the fragment presenter. It holds three providers. On each
 * injectMembers call, it takes one value from each and stores them in the presenter's
 * settingsManager, context and amsModel fields, in that order.
 */
package com.pelraria.android.ui.clubLegendFragment;

import android.content.Context;

import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClubLegendFragmentPresenter_MembersInjector
    implements MembersInjector<ClubLegendFragmentPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AmsModel> amsModelProvider;

  public ClubLegendFragmentPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<AmsModel> amsModelProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.contextProvider = contextProvider;
    this.amsModelProvider = amsModelProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<ClubLegendFragmentPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<AmsModel> amsModelProvider) {
    return new ClubLegendFragmentPresenter_MembersInjector(
        settingsManagerProvider, contextProvider, amsModelProvider);
  }

  @Override
  public void injectMembers(ClubLegendFragmentPresenter instance) {
    // Each get is called at injection time, so the injected values are whatever the providers
    // return then, not when the injector was built.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAmsModel(instance, amsModelProvider.get());
  }

  /**
   * The static setters let one field be set on its own, without building the injector or its
   * providers.
   */
  public static void injectSettingsManager(
      ClubLegendFragmentPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectContext(ClubLegendFragmentPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAmsModel(ClubLegendFragmentPresenter instance, AmsModel amsModel) {
    instance.amsModel = amsModel;
  }
}
