/*
 * Dagger members injector for SplashPresenter's two @Inject fields. The constructor or create
 * stores one provider per field. Each injectMembers call asks both providers for a value, settings
 * manager first and model second, and writes them through static setters that assign the
 * package-visible fields directly. Whether repeated calls get the same instances depends on the
 * providers' scopes.
 */
package com.pelraria.android.ui.splash;

import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  /**
   * Provider for the settingsManager field; get is called once per injectMembers call.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GolfRangeModel> golfRangeModelProvider;

  public SplashPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.golfRangeModelProvider = golfRangeModelProvider;
  }

  public static MembersInjector<SplashPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider) {
    return new SplashPresenter_MembersInjector(settingsManagerProvider, golfRangeModelProvider);
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // The settings manager is injected before the model, so a provider that fails stops injection
    // with later fields still unset.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
  }

  /**
   * Static so other code can set one field without building an injector.
   */
  public static void injectSettingsManager(SplashPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectGolfRangeModel(SplashPresenter instance,
      GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }
}
