/*
 * Fills the dependency fields of an existing LoginPresenter for Dagger rather than constructing
 * it. The eight Provider fields are captured once through create or the constructor. Each
 * injectMembers call then pulls one value from every provider and hands it to the matching static
 * inject method, which writes straight into the presenter's field. Because those methods assign
 * the fields directly, LoginPresenter must keep these fields non-private and visible to this
 * package. The static methods can also be called on their own to set a single dependency.
 */
package com.pelraria.android.ui.login;

import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.net.GrApi;
import com.pelraria.android.net.service.a9.A9AuthInterceptor;
import com.pelraria.android.net.service.event.EventApiService;
import com.pelraria.android.net.service.event.EventAuthInterceptor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * Providers are held rather than their values, so each injectMembers call asks every provider
   * again; whether it gets a new object or a shared one depends on how that provider is scoped.
   */
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<GolfRangeModel> golfRangeModelProvider;

  private final Provider<AmsModel> amsModelProvider;

  private final Provider<GrApi> grApiProvider;

  private final Provider<ElScModel> elScModelProvider;

  private final Provider<A9AuthInterceptor> a9AuthInterceptorProvider;

  private final Provider<EventAuthInterceptor> eventAuthInterceptorProvider;

  private final Provider<EventApiService> eventApiServiceProvider;

  public LoginPresenter_MembersInjector(Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider, Provider<AmsModel> amsModelProvider,
      Provider<GrApi> grApiProvider, Provider<ElScModel> elScModelProvider,
      Provider<A9AuthInterceptor> a9AuthInterceptorProvider,
      Provider<EventAuthInterceptor> eventAuthInterceptorProvider,
      Provider<EventApiService> eventApiServiceProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.golfRangeModelProvider = golfRangeModelProvider;
    this.amsModelProvider = amsModelProvider;
    this.grApiProvider = grApiProvider;
    this.elScModelProvider = elScModelProvider;
    this.a9AuthInterceptorProvider = a9AuthInterceptorProvider;
    this.eventAuthInterceptorProvider = eventAuthInterceptorProvider;
    this.eventApiServiceProvider = eventApiServiceProvider;
  }

  /**
   * Forwards the eight providers to the constructor in the same order; nothing is resolved until
   * injectMembers runs.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<GolfRangeModel> golfRangeModelProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<GrApi> grApiProvider,
      Provider<ElScModel> elScModelProvider,
      Provider<A9AuthInterceptor> a9AuthInterceptorProvider,
      Provider<EventAuthInterceptor> eventAuthInterceptorProvider,
      Provider<EventApiService> eventApiServiceProvider) {
    return new LoginPresenter_MembersInjector(
        settingsManagerProvider,
        golfRangeModelProvider,
        amsModelProvider,
        grApiProvider,
        elScModelProvider,
        a9AuthInterceptorProvider,
        eventAuthInterceptorProvider,
        eventApiServiceProvider);
  }

  /**
   * Sets the fields in declaration order, from the settings manager down to the event API service.
   * If one provider's get throws, the fields before it are already written and the ones after it
   * stay unset.
   */
  @Override
  public void injectMembers(LoginPresenter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
    injectAmsModel(instance, amsModelProvider.get());
    injectGrApi(instance, grApiProvider.get());
    injectElScModel(instance, elScModelProvider.get());
    injectA9AuthInterceptor(instance, a9AuthInterceptorProvider.get());
    injectEventAuthInterceptor(instance, eventAuthInterceptorProvider.get());
    injectEventApiService(instance, eventApiServiceProvider.get());
  }

  /**
   * Plain field write with no null check, so passing null just clears the presenter's reference.
   */
  public static void injectSettingsManager(
      LoginPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectGolfRangeModel(
      LoginPresenter instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }

  public static void injectAmsModel(LoginPresenter instance, AmsModel amsModel) {
    instance.amsModel = amsModel;
  }

  public static void injectGrApi(LoginPresenter instance, GrApi grApi) {
    instance.grApi = grApi;
  }

  public static void injectElScModel(LoginPresenter instance, ElScModel elScModel) {
    instance.elScModel = elScModel;
  }

  /**
   * Each static injector overwrites whatever the field held, so calling one after injectMembers
   * replaces only that one dependency.
   */
  public static void injectA9AuthInterceptor(
      LoginPresenter instance, A9AuthInterceptor a9AuthInterceptor) {
    instance.a9AuthInterceptor = a9AuthInterceptor;
  }

  public static void injectEventAuthInterceptor(
      LoginPresenter instance, EventAuthInterceptor eventAuthInterceptor) {
    instance.eventAuthInterceptor = eventAuthInterceptor;
  }

  public static void injectEventApiService(
      LoginPresenter instance, EventApiService eventApiService) {
    instance.eventApiService = eventApiService;
  }
}
