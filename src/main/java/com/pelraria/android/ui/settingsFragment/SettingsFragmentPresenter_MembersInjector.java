/*
 * Dagger members injector for SettingsFragmentPresenter. It holds one Provider per injected field.
 * injectMembers takes a value from each provider and writes it into the presenter's
 * package-visible fields. The static inject methods set a single field directly, and create is a
 * factory equivalent to the constructor.
 */
package com.pelraria.android.ui.settingsFragment;

import android.content.Context;

import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragmentPresenter_MembersInjector implements MembersInjector<SettingsFragmentPresenter> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GolfRangeModel> golfRangeModelProvider;

  /**
   * The providers are only stored here; none is called until injectMembers runs.
   */
  public SettingsFragmentPresenter_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<GolfRangeModel> golfRangeModelProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.contextProvider = contextProvider;
    this.golfRangeModelProvider = golfRangeModelProvider;
  }

  public static MembersInjector<SettingsFragmentPresenter> create(
      Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider,
      Provider<GolfRangeModel> golfRangeModelProvider) {
    return new SettingsFragmentPresenter_MembersInjector(
        settingsManagerProvider, contextProvider, golfRangeModelProvider);
  }

  @Override
  public void injectMembers(SettingsFragmentPresenter instance) {
    // Each provider is queried once per injectMembers call. Whether it returns a shared or a fresh
    // instance depends on how that type is bound.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectGolfRangeModel(instance, golfRangeModelProvider.get());
  }

  public static void injectSettingsManager(
      SettingsFragmentPresenter instance, SettingsManager settingsManager) {
    // A direct field write, so the presenter's fields must stay non-private for this class to
    // compile.
    instance.settingsManager = settingsManager;
  }

  public static void injectContext(
      SettingsFragmentPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectGolfRangeModel(
      SettingsFragmentPresenter instance, GolfRangeModel golfRangeModel) {
    instance.golfRangeModel = golfRangeModel;
  }
}
