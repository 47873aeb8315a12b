/*
 * Dagger MembersInjector that fills WebPresenterA9's six @Inject fields. injectMembers takes one
 * value from each provider in a fixed order and assigns it through the matching static inject
 * method, and those methods can also set a single field directly. The fields are written straight
 * from this class, so they must stay non-private and in the same package.
 */
package com.pelraria.android.ui.web;

import android.content.Context;

import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.net.service.a9.A9AuthInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPresenterA9_MembersInjector implements MembersInjector<WebPresenterA9> {
  /**
   * One provider for each injected field; whether get returns a shared or a fresh instance depends
   * on how the provider is bound.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GolfRangeModel> golfRangeModelProvider;

  private final Provider<AmsModel> amsModelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ElScModel> elScModelProvider;

  private final Provider<A9AuthInterceptor> a9AuthInterceptorProvider;

  public WebPresenterA9_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<Context> contextProvider,
      Provider<ElScModel> elScModelProvider,
      Provider<A9AuthInterceptor> a9AuthInterceptorProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.golfRangeModelProvider = golfRangeModelProvider;
    this.amsModelProvider = amsModelProvider;
    this.contextProvider = contextProvider;
    this.elScModelProvider = elScModelProvider;
    this.a9AuthInterceptorProvider = a9AuthInterceptorProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor.
   */
  public static MembersInjector<WebPresenterA9> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<Context> contextProvider,
      Provider<ElScModel> elScModelProvider,
      Provider<A9AuthInterceptor> a9AuthInterceptorProvider) {
    return new WebPresenterA9_MembersInjector(
        settingsManagerProvider,
        golfRangeModelProvider,
        amsModelProvider,
        contextProvider,
        elScModelProvider,
        a9AuthInterceptorProvider);
  }

  @Override
  public void injectMembers(WebPresenterA9 instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
    injectAmsModel(instance, amsModelProvider.get());
    injectContext(instance, contextProvider.get());
    injectElScModel(instance, elScModelProvider.get());
    injectA9AuthInterceptor(instance, a9AuthInterceptorProvider.get());
  }

  /**
   * Each static method assigns one field directly, without any check on the value.
   */
  public static void injectSettingsManager(
      WebPresenterA9 instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectGolfRangeModel(
      WebPresenterA9 instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }

  public static void injectAmsModel(
      WebPresenterA9 instance, AmsModel amsModel) {
    instance.amsModel = amsModel;
  }

  public static void injectContext(
      WebPresenterA9 instance, Context context) {
    instance.context = context;
  }

  public static void injectElScModel(
      WebPresenterA9 instance, ElScModel elScModel) {
    instance.elScModel = elScModel;
  }

  public static void injectA9AuthInterceptor(
      WebPresenterA9 instance, A9AuthInterceptor a9AuthInterceptor) {
    instance.a9AuthInterceptor = a9AuthInterceptor;
  }
}
