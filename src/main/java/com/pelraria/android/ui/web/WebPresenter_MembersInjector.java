/*
 * Dagger MembersInjector that fills WebPresenter's five @Inject fields. injectMembers takes one
 * value from each provider in a fixed order and assigns it through the matching static inject
 * method; those methods write the non-private fields directly, which requires this class to stay
 * in the same package.
 */
package com.pelraria.android.ui.web;

import android.content.Context;

import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPresenter_MembersInjector implements MembersInjector<WebPresenter> {
  /**
   * One provider for each injected field; the binding decides whether get returns a shared or a
   * fresh instance.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GolfRangeModel> golfRangeModelProvider;

  private final Provider<AmsModel> amsModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ElScModel> elScModelProvider;

  public WebPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<Context> contextProvider,
      Provider<ElScModel> elScModelProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.golfRangeModelProvider = golfRangeModelProvider;
    this.amsModelProvider = amsModelProvider;
    this.contextProvider = contextProvider;
    this.elScModelProvider = elScModelProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<WebPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<Context> contextProvider,
      Provider<ElScModel> elScModelProvider) {
    return new WebPresenter_MembersInjector(
        settingsManagerProvider,
        golfRangeModelProvider,
        amsModelProvider,
        contextProvider,
        elScModelProvider);
  }

  @Override
  public void injectMembers(WebPresenter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
    injectAmsModel(instance, amsModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectElScModel(instance, elScModelProvider.get());
  }

  /**
   * Each static method assigns one field directly, without any check on the value.
   */
  public static void injectSettingsManager(
      WebPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectGolfRangeModel(
      WebPresenter instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }

  public static void injectAmsModel(WebPresenter instance, AmsModel amsModel) {
    instance.amsModel = amsModel;
  }

  public static void injectContext(WebPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectElScModel(
      WebPresenter instance, ElScModel elScModel) {
    instance.elScModel = elScModel;
  }
}
