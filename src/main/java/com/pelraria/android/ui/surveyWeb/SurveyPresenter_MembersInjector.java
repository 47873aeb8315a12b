/*
 * Dagger members injector for SurveyPresenter's two @Inject fields. The constructor or create
 * stores one provider per field. Each injectMembers call asks both providers for a value, context
 * first and settings manager second, and writes them through static setters that assign the
 * package-visible fields. Whether repeated calls get the same instances depends on the providers'
 * scopes.
 */
package com.pelraria.android.ui.surveyWeb;

import android.content.Context;

import com.pelraria.android.model.settings.SettingsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SurveyPresenter_MembersInjector implements MembersInjector<SurveyPresenter> {
  /**
   * Provider for the context field; get is called once per injectMembers call.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public SurveyPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<SurveyPresenter> create(Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new SurveyPresenter_MembersInjector(contextProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(SurveyPresenter instance) {
    // The context is injected first, so if the settings provider fails, the context is already
    // set.
    injectContext(instance, contextProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * Static so other code can set one field without building an injector.
   */
  public static void injectContext(SurveyPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectSettingsManager(SurveyPresenter instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
