/*
 * Implements the component by holding one provider per shared object and filling presenter members
 * from those providers. The builder checks that a GrApplication was supplied, then the constructor
 * runs initialize. initialize wraps the application and chains factories so that each object's
 * dependencies come from providers assigned before it. Every provider except the application one
 * is wrapped in DoubleCheck, so each object is created on its first get() and then reused by every
 * later inject call. Each public inject method hands off to a private helper, which calls the
 * presenter's members-injector setters with values from those providers.
 */
package com.pelraria.android.app;

import android.content.Context;

import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.AmsModel_Factory;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.GolfRangeModel_Factory;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.electronicSconring.ElScModel_Factory;
import com.pelraria.android.model.preferences.PreferencesServiceImpl;
import com.pelraria.android.model.preferences.PreferencesServiceImpl_Factory;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.model.settings.SettingsManager_Factory;
import com.pelraria.android.net.GrApi;
import com.pelraria.android.net.GrNetModule_GetApiFactory;
import com.pelraria.android.net.service.a9.A9AuthInterceptor;
import com.pelraria.android.net.service.a9.A9AuthInterceptor_Factory;
import com.pelraria.android.net.service.event.EventApiService;
import com.pelraria.android.net.service.event.EventApiService_Factory;
import com.pelraria.android.net.service.event.EventAuthInterceptor;
import com.pelraria.android.net.service.event.EventAuthInterceptor_Factory;
import com.pelraria.android.net.service.event.EventClientBuilder;
import com.pelraria.android.net.service.event.EventClientBuilderWithAuth;
import com.pelraria.android.net.service.event.EventClientBuilderWithAuth_Factory;
import com.pelraria.android.net.service.event.EventClientBuilder_Factory;
import com.pelraria.android.ui.clubLegend.ClubLegendPresenter;
import com.pelraria.android.ui.clubLegend.ClubLegendPresenter_MembersInjector;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragmentPresenter;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragmentPresenter_MembersInjector;
import com.pelraria.android.ui.login.LoginPresenter;
import com.pelraria.android.ui.login.LoginPresenter_MembersInjector;
import com.pelraria.android.ui.main.MainPresenter;
import com.pelraria.android.ui.main.MainPresenter_MembersInjector;
import com.pelraria.android.ui.manualWeb.ManualPresenter;
import com.pelraria.android.ui.manualWeb.ManualPresenter_MembersInjector;
import com.pelraria.android.ui.map.MapPresenter;
import com.pelraria.android.ui.map.MapPresenter_MembersInjector;
import com.pelraria.android.ui.oppWeb.OppWebPresenter;
import com.pelraria.android.ui.oppWeb.OppWebPresenter_MembersInjector;
import com.pelraria.android.ui.selectClub.SelectClubPresenter;
import com.pelraria.android.ui.selectClub.SelectClubPresenter_MembersInjector;
import com.pelraria.android.ui.settings.SettingsPresenter;
import com.pelraria.android.ui.settings.SettingsPresenter_MembersInjector;
import com.pelraria.android.ui.settingsFragment.SettingsFragmentPresenter;
import com.pelraria.android.ui.settingsFragment.SettingsFragmentPresenter_MembersInjector;
import com.pelraria.android.ui.splash.SplashPresenter;
import com.pelraria.android.ui.splash.SplashPresenter_MembersInjector;
import com.pelraria.android.ui.surveyWeb.SurveyPresenter;
import com.pelraria.android.ui.surveyWeb.SurveyPresenter_MembersInjector;
import com.pelraria.android.ui.web.WebPresenter;
import com.pelraria.android.ui.web.WebPresenterA9;
import com.pelraria.android.ui.web.WebPresenterA9_MembersInjector;
import com.pelraria.android.ui.web.WebPresenter_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns exactly the GrApplication given to the builder; it is the root every other provider
   * grows from.
   */
  private Provider<GrApplication> applicationProvider;

  /**
   * One application Context per component, fed to preferences, settings, the GrApi factory and
   * several presenters.
   */
  private Provider<Context> contextProvider;

  private Provider<PreferencesServiceImpl> preferencesServiceImplProvider;

  private Provider<SettingsManager> settingsManagerProvider;

  private Provider<GolfRangeModel> golfRangeModelProvider;

  private Provider<AmsModel> amsModelProvider;

  /**
   * Built from the context; only LoginPresenter and SelectClubPresenter receive it.
   */
  private Provider<GrApi> getApiProvider;

  private Provider<ElScModel> elScModelProvider;

  /**
   * LoginPresenter and WebPresenterA9 both read this provider, so they hold the same interceptor
   * object.
   */
  private Provider<A9AuthInterceptor> a9AuthInterceptorProvider;

  /**
   * The same instance goes to LoginPresenter directly and into EventClientBuilderWithAuth, so both
   * hold one shared interceptor.
   */
  private Provider<EventAuthInterceptor> eventAuthInterceptorProvider;

  private Provider<EventClientBuilder> eventClientBuilderProvider;

  private Provider<EventClientBuilderWithAuth> eventClientBuilderWithAuthProvider;

  /**
   * Top of the event chain: its first get() also forces creation of both client builders, the AMS
   * model and the event interceptor if they don't exist yet.
   */
  private Provider<EventApiService> eventApiServiceProvider;

  /**
   * Private: instances come only from builder().build(), which has already checked that the
   * application is set.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each builder produces an independent graph with its own set of singleton objects.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. Every provider passed to a factory must already be
   * assigned, or the factory would capture null instead of its dependency.
   */
  private void initialize(final Builder builder) {
    // InstanceFactory just returns the stored application, so no caching wrapper is needed: the
    // value already exists.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // DoubleCheck caches the first result, so AppModule.context runs at most once per component
    // and every holder shares one Context.
    this.contextProvider =
        DoubleCheck.provider(AppModule_ContextFactory.create(applicationProvider));
    this.preferencesServiceImplProvider =
        DoubleCheck.provider(PreferencesServiceImpl_Factory.create(contextProvider));
    // The raw Provider cast drops the PreferencesServiceImpl type argument so this provider can be
    // the factory's first argument; AppModule's @Binds makes this implementation the graph's
    // PreferencesService.
    this.settingsManagerProvider =
        DoubleCheck.provider(
            SettingsManager_Factory.create(
                (Provider) preferencesServiceImplProvider, contextProvider));
    // These factories take no providers because the models have no injected dependencies;
    // DoubleCheck still makes each one a single shared instance.
    this.golfRangeModelProvider =
        DoubleCheck.provider(GolfRangeModel_Factory.create());
    this.amsModelProvider =
        DoubleCheck.provider(AmsModel_Factory.create());
    // Needs contextProvider, which is assigned earlier in this method.
    this.getApiProvider =
            DoubleCheck.provider(GrNetModule_GetApiFactory.create(contextProvider));
    this.elScModelProvider =
        DoubleCheck.provider(ElScModel_Factory.create());
    this.a9AuthInterceptorProvider =
        DoubleCheck.provider(A9AuthInterceptor_Factory.create());
    this.eventAuthInterceptorProvider =
            DoubleCheck.provider(EventAuthInterceptor_Factory.create());
    // Must follow amsModelProvider and eventAuthInterceptorProvider, which the two client builders
    // take; eventApiServiceProvider in turn needs both builder providers, so it comes last.
    this.eventClientBuilderProvider =
        DoubleCheck.provider(EventClientBuilder_Factory.create(amsModelProvider));
    this.eventClientBuilderWithAuthProvider =
        DoubleCheck.provider(EventClientBuilderWithAuth_Factory.create(amsModelProvider, eventAuthInterceptorProvider));
    this.eventApiServiceProvider =
        DoubleCheck.provider(EventApiService_Factory.create(eventClientBuilderProvider, eventClientBuilderWithAuthProvider));
  }

  /**
   * Each public inject hands off to a private helper and ignores its return value, because the
   * helper changes the argument in place.
   */
  @Override
  public void inject(SplashPresenter splashPresenter) {
    injectSplashPresenter(splashPresenter);
  }

  @Override
  public void inject(MapPresenter mapPresenter) {
    injectMapPresenter(mapPresenter);
  }

  @Override
  public void inject(MainPresenter mainPresenter) {
    injectMainPresenter(mainPresenter);
  }

  @Override
  public void inject(LoginPresenter loginPresenter) {
    injectLoginPresenter(loginPresenter);
  }

  @Override
  public void inject(WebPresenter webPresenter) {
    injectWebPresenter(webPresenter);
  }

  @Override
  public void inject(WebPresenterA9 webPresenterA9) {
    injectWebPresenterA9(webPresenterA9);
  }

  @Override
  public void inject(SettingsPresenter settingsPresenter) {
    injectSettingsPresenter(settingsPresenter);
  }

  @Override
  public void inject(SettingsFragmentPresenter settingsFragmentPresenter) {
    injectSettingsFragmentPresenter(settingsFragmentPresenter);
  }

  @Override
  public void inject(OppWebPresenter oppWebPresenter) {
    injectOppWebPresenter(oppWebPresenter);
  }

  @Override
  public void inject(SelectClubPresenter selectClubPresenter) {
    injectSelectClubPresenter(selectClubPresenter);
  }

  @Override
  public void inject(ClubLegendPresenter clubLegendPresenter) {
    injectClubLegendPresenter(clubLegendPresenter);
  }

  @Override
  public void inject(ClubLegendFragmentPresenter clubLegendFragmentPresenter) {
    injectClubLegendFragmentPresenter(clubLegendFragmentPresenter);
  }

  @Override
  public void inject(SurveyPresenter surveyPresenter) {
    injectSurveyPresenter(surveyPresenter);
  }

  @Override
  public void inject(ManualPresenter manualPresenter) {
    injectManualPresenter(manualPresenter);
  }

  /**
   * The first get() on each provider, from whichever presenter comes first, builds the object. For
   * example, if SplashPresenter is injected first, settingsManagerProvider.get() builds the
   * Context, then PreferencesServiceImpl, then SettingsManager; MainPresenter later receives those
   * same three objects.
   */
  private SplashPresenter injectSplashPresenter(SplashPresenter instance) {
    SplashPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    SplashPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());
    return instance;
  }

  private MapPresenter injectMapPresenter(MapPresenter instance) {
    MapPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    MapPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());
    return instance;
  }

  private MainPresenter injectMainPresenter(MainPresenter instance) {
    MainPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    MainPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());
    return instance;
  }

  /**
   * LoginPresenter takes the widest set of dependencies and is the only presenter given the event
   * service. Its eventApiServiceProvider.get() builds the whole event chain unless an earlier call
   * has done so.
   */
  private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
    LoginPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    LoginPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());
    LoginPresenter_MembersInjector.injectAmsModel(instance, amsModelProvider.get());
    LoginPresenter_MembersInjector.injectGrApi(instance, getApiProvider.get());
    LoginPresenter_MembersInjector.injectElScModel(instance, elScModelProvider.get());
    LoginPresenter_MembersInjector.injectA9AuthInterceptor(instance, a9AuthInterceptorProvider.get());
    LoginPresenter_MembersInjector.injectEventAuthInterceptor(instance, eventAuthInterceptorProvider.get());
    LoginPresenter_MembersInjector.injectEventApiService(instance, eventApiServiceProvider.get());

    return instance;
  }

  /**
   * The Context supplied here is the shared application context from AppModule, the same object
   * every other presenter receives.
   */
  private WebPresenter injectWebPresenter(WebPresenter webPresenter) {
    WebPresenter_MembersInjector.injectSettingsManager(webPresenter, settingsManagerProvider.get());
    WebPresenter_MembersInjector.injectGolfRangeModel(webPresenter, golfRangeModelProvider.get());
    WebPresenter_MembersInjector.injectAmsModel(webPresenter, amsModelProvider.get());
    WebPresenter_MembersInjector.injectContext(webPresenter, contextProvider.get());
    WebPresenter_MembersInjector.injectElScModel(webPresenter, elScModelProvider.get());

    return webPresenter;
  }

  /**
   * Same set as WebPresenter plus the A9 interceptor, the same object LoginPresenter gets.
   */
  private WebPresenterA9 injectWebPresenterA9(WebPresenterA9 webPresenterA9) {
    WebPresenterA9_MembersInjector.injectSettingsManager(webPresenterA9, settingsManagerProvider.get());
    WebPresenterA9_MembersInjector.injectGolfRangeModel(webPresenterA9, golfRangeModelProvider.get());
    WebPresenterA9_MembersInjector.injectAmsModel(webPresenterA9, amsModelProvider.get());
    WebPresenterA9_MembersInjector.injectContext(webPresenterA9, contextProvider.get());
    WebPresenterA9_MembersInjector.injectElScModel(webPresenterA9, elScModelProvider.get());
    WebPresenterA9_MembersInjector.injectA9AuthInterceptor(webPresenterA9, a9AuthInterceptorProvider.get());

    return webPresenterA9;
  }

  /**
   * Only the golf range model is supplied to this presenter.
   */
  private SettingsPresenter injectSettingsPresenter(SettingsPresenter instance) {
    SettingsPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());

    return instance;
  }

  /**
   * Gets the same SettingsManager and Context objects as the other presenters, not copies.
   */
  private SettingsFragmentPresenter injectSettingsFragmentPresenter(SettingsFragmentPresenter instance) {
    SettingsFragmentPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    SettingsFragmentPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    SettingsFragmentPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());

    return instance;
  }

  /**
   * Like SettingsPresenter and ClubLegendPresenter, this receives only the golf range model.
   */
  private OppWebPresenter injectOppWebPresenter(OppWebPresenter instance) {
    OppWebPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());

    return instance;
  }

  /**
   * Receives GrApi and the AMS model but no event service, so injecting this presenter never
   * builds the event client builders or the event interceptor.
   */
  private SelectClubPresenter injectSelectClubPresenter(SelectClubPresenter instance) {
    SelectClubPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    SelectClubPresenter_MembersInjector.injectAmsModel(instance, amsModelProvider.get());
    SelectClubPresenter_MembersInjector.injectGrApi(instance, getApiProvider.get());

    return instance;
  }

  private ClubLegendPresenter injectClubLegendPresenter(ClubLegendPresenter instance) {
    ClubLegendPresenter_MembersInjector.injectGolfRangeModel(instance, golfRangeModelProvider.get());

    return instance;
  }

  /**
   * Receives the shared AMS model, which may already have been created by an earlier Login, Web or
   * SelectClub injection.
   */
  private ClubLegendFragmentPresenter injectClubLegendFragmentPresenter(ClubLegendFragmentPresenter instance) {
    ClubLegendFragmentPresenter_MembersInjector.injectSettingsManager(instance, settingsManagerProvider.get());
    ClubLegendFragmentPresenter_MembersInjector.injectContext(instance, contextProvider.get());
    ClubLegendFragmentPresenter_MembersInjector.injectAmsModel(instance, amsModelProvider.get());

    return instance;
  }

  /**
   * Both values come from providers wired in initialize, so the order of these two setters changes
   * nothing.
   */
  private SurveyPresenter injectSurveyPresenter(SurveyPresenter surveyPresenter) {
    SurveyPresenter_MembersInjector.injectContext(surveyPresenter, contextProvider.get());
    SurveyPresenter_MembersInjector.injectSettingsManager(surveyPresenter, settingsManagerProvider.get());

    return surveyPresenter;
  }

  /**
   * Same pair as SurveyPresenter: the shared Context and SettingsManager.
   */
  private ManualPresenter injectManualPresenter(ManualPresenter manualPresenter) {
    ManualPresenter_MembersInjector.injectContext(manualPresenter, contextProvider.get());
    ManualPresenter_MembersInjector.injectSettingsManager(manualPresenter, settingsManagerProvider.get());

    return manualPresenter;
  }


  /**
   * Collects the one required input; it is private, so callers reach it only through builder()
   * typed as AppComponent.Builder.
   */
  private static final class Builder implements AppComponent.Builder {
    private GrApplication application;

    @Override
    public AppComponent build() {
      // Stops build() when application() was never called, throwing IllegalStateException that
      // names GrApplication instead of creating a graph with a null root.
      if (application == null) {
        throw new IllegalStateException(GrApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(GrApplication application) {
      // Rejects null at once with NullPointerException, so a null field in build() can only mean
      // the setter was never called.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
