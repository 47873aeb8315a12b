/*
 * Declares the dependency graph that hands shared services to the app's screen presenters. Dagger
 * builds it from the five listed modules and the application passed to the builder. Each presenter
 * gets its dependencies by passing itself to the matching inject method. Singleton objects live as
 * long as one built component, so every presenter injected from that component shares them.
 */
package com.pelraria.android.app;

import com.pelraria.android.net.Gr9NetModule;
import com.pelraria.android.net.GrNetModule;
import com.pelraria.android.net.service.a9.A9ClientApiModule;
import com.pelraria.android.net.service.andrJson.AndrJsonApiModule;
import com.pelraria.android.ui.clubLegend.ClubLegendPresenter;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragmentPresenter;
import com.pelraria.android.ui.login.LoginPresenter;
import com.pelraria.android.ui.main.MainPresenter;
import com.pelraria.android.ui.manualWeb.ManualPresenter;
import com.pelraria.android.ui.map.MapPresenter;
import com.pelraria.android.ui.oppWeb.OppWebPresenter;
import com.pelraria.android.ui.selectClub.SelectClubPresenter;
import com.pelraria.android.ui.settings.SettingsPresenter;
import com.pelraria.android.ui.settingsFragment.SettingsFragmentPresenter;
import com.pelraria.android.ui.splash.SplashPresenter;
import com.pelraria.android.ui.surveyWeb.SurveyPresenter;
import com.pelraria.android.ui.web.WebPresenter;
import com.pelraria.android.ui.web.WebPresenterA9;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        GrNetModule.class,
        Gr9NetModule.class,
        AndrJsonApiModule.class,
        A9ClientApiModule.class})
public interface AppComponent {

    @Component.Builder
    interface Builder{

        /**
         * Puts the given GrApplication into the graph, where AppModule turns it into the shared
         * Context; build() throws if this is never called.
         */
        @BindsInstance
        Builder application(GrApplication application);

        AppComponent build();
    }

    // Each inject method fills the presenter's injected members in place and returns nothing, so a
    // presenter must call it before it reads those members.
    void inject(SplashPresenter splashPresenter);

    void inject(MapPresenter mapPresenter);

    void inject(MainPresenter mainPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(WebPresenter webPresenter);

    void inject(WebPresenterA9 webPresenterA9);

    void inject(SettingsPresenter settingsPresenter);

    void inject(SettingsFragmentPresenter settingsFragmentPresenter);

    void inject(OppWebPresenter oppWebPresenter);

    void inject(SelectClubPresenter selectClubPresenter);

    void inject(ClubLegendPresenter clubLegendPresenter);

    void inject(ClubLegendFragmentPresenter clubLegendFragmentPresenter);

    void inject(SurveyPresenter surveyPresenter);

    void inject(ManualPresenter manualPresenter);
}
