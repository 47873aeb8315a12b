/*
 * Fills the three injectable fields of a SelectClubPresenter for Dagger. The constructor, or
 * create, stores one provider per dependency. injectMembers then pulls a value from each provider
 * and hands it to a static setter that assigns the presenter's field directly.
 */
package com.pelraria.android.ui.selectClub;

import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.net.GrApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectClubPresenter_MembersInjector implements MembersInjector<SelectClubPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AmsModel> amsModelProvider;

  private final Provider<GrApi> grApiProvider;

  public SelectClubPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<GrApi> grApiProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.amsModelProvider = amsModelProvider;
    this.grApiProvider = grApiProvider;
  }

  public static MembersInjector<SelectClubPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AmsModel> amsModelProvider,
      Provider<GrApi> grApiProvider) {
    return new SelectClubPresenter_MembersInjector(
        settingsManagerProvider, amsModelProvider, grApiProvider);
  }

  /**
   * Calls get on each provider once per call, in this order: settings manager, AMS model, API.
   * Whether each call returns a new object or a shared one is up to the provider.
   */
  @Override
  public void injectMembers(SelectClubPresenter instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectAmsModel(instance, amsModelProvider.get());
    injectGrApi(instance, grApiProvider.get());
  }

  /**
   * Static so that a caller can set one field with a value it already has, without going through a
   * provider.
   */
  public static void injectSettingsManager(
      SelectClubPresenter instance, SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectAmsModel(SelectClubPresenter instance, AmsModel amsModel) {
    instance.amsModel = amsModel;
  }

  public static void injectGrApi(SelectClubPresenter instance, GrApi grApi) {
    instance.grApi = grApi;
  }
}
