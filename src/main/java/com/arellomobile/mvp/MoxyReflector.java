/*
 * Maps classes to the Moxy helpers registered for them: presenter classes to view state providers,
 * view classes to lists of presenter binders, and strategy classes to strategy objects. The static
 * initializer fills all three maps once, and the JVM finishes it before any static method here can
 * run; after that the maps are only read. Each lookup uses the exact class as a HashMap key, so a
 * subclass of a listed class gets null unless it is listed itself. getViewState asks a provider
 * for a state on every call, while getStrategy and getPresenterBinders return the stored objects
 * themselves.
 */
package com.arellomobile.mvp;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.pelraria.android.ui.clubLegend.ClubLegendActivity;
import com.pelraria.android.ui.clubLegend.ClubLegendActivity$$PresentersBinder;
import com.pelraria.android.ui.clubLegend.ClubLegendPresenter;
import com.pelraria.android.ui.clubLegend.ClubLegendPresenter$$ViewStateProvider;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragment;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragment$$PresentersBinder;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragmentPresenter;
import com.pelraria.android.ui.clubLegendFragment.ClubLegendFragmentPresenter$$ViewStateProvider;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.login.LoginFragment$$PresentersBinder;
import com.pelraria.android.ui.login.LoginPresenter;
import com.pelraria.android.ui.login.LoginPresenter$$ViewStateProvider;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.main.MainActivity$$PresentersBinder;
import com.pelraria.android.ui.main.MainPresenter;
import com.pelraria.android.ui.main.MainPresenter$$ViewStateProvider;
import com.pelraria.android.ui.manualWeb.ManualActivity;
import com.pelraria.android.ui.manualWeb.ManualActivity$$PresentersBinder;
import com.pelraria.android.ui.manualWeb.ManualPresenter;
import com.pelraria.android.ui.manualWeb.ManualPresenter$$ViewStateProvider;
import com.pelraria.android.ui.map.MapActivity;
import com.pelraria.android.ui.map.MapActivity$$PresentersBinder;
import com.pelraria.android.ui.map.MapPresenter;
import com.pelraria.android.ui.map.MapPresenter$$ViewStateProvider;
import com.pelraria.android.ui.oppWeb.OppWebActivity;
import com.pelraria.android.ui.oppWeb.OppWebActivity$$PresentersBinder;
import com.pelraria.android.ui.oppWeb.OppWebPresenter;
import com.pelraria.android.ui.oppWeb.OppWebPresenter$$ViewStateProvider;
import com.pelraria.android.ui.selectClub.SelectClubFragment;
import com.pelraria.android.ui.selectClub.SelectClubFragment$$PresentersBinder;
import com.pelraria.android.ui.selectClub.SelectClubPresenter;
import com.pelraria.android.ui.selectClub.SelectClubPresenter$$ViewStateProvider;
import com.pelraria.android.ui.settings.SettingsActivity;
import com.pelraria.android.ui.settings.SettingsActivity$$PresentersBinder;
import com.pelraria.android.ui.settings.SettingsPresenter;
import com.pelraria.android.ui.settings.SettingsPresenter$$ViewStateProvider;
import com.pelraria.android.ui.settingsFragment.SettingsFragment;
import com.pelraria.android.ui.settingsFragment.SettingsFragment$$PresentersBinder;
import com.pelraria.android.ui.settingsFragment.SettingsFragmentPresenter;
import com.pelraria.android.ui.settingsFragment.SettingsFragmentPresenter$$ViewStateProvider;
import com.pelraria.android.ui.splash.SplashActivity;
import com.pelraria.android.ui.splash.SplashActivity$$PresentersBinder;
import com.pelraria.android.ui.surveyWeb.SurveyActivity;
import com.pelraria.android.ui.surveyWeb.SurveyActivity$$PresentersBinder;
import com.pelraria.android.ui.surveyWeb.SurveyPresenter;
import com.pelraria.android.ui.surveyWeb.SurveyPresenter$$ViewStateProvider;
import com.pelraria.android.ui.web.WebFragment;
import com.pelraria.android.ui.web.WebFragment$$PresentersBinder;
import com.pelraria.android.ui.web.WebFragmentA9;
import com.pelraria.android.ui.web.WebFragmentA9$$PresentersBinder;
import com.pelraria.android.ui.web.WebPresenter;
import com.pelraria.android.ui.web.WebPresenter$$ViewStateProvider;
import com.pelraria.android.ui.web.WebPresenterA9;
import com.pelraria.android.ui.web.WebPresenterA9$$ViewStateProvider;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Moxy's lookup of the project's own view state providers, presenter binders and strategies.
 * Moxy's annotation processor would generate this class; it is not run, so every committed
 * $$ViewStateProvider, $$PresentersBinder and strategy named by a $$State class is listed here.
 */
public final class MoxyReflector {

    /**
     * Presenter class to its view state provider. Values are held as Object and cast back to
     * ViewStateProvider in getViewState, so a value of any other type would fail there with a
     * ClassCastException.
     */
    private static Map<Class<?>, Object> sViewStateProviders;
    /**
     * View class to its binders. Arrays.asList gives fixed-size lists, so a caller that tries to
     * add or remove a binder gets an UnsupportedOperationException.
     */
    private static Map<Class<?>, List<Object>> sPresenterBinders;
    /**
     * Strategy class to one instance of it, and every caller of getStrategy shares that instance.
     */
    private static Map<Class<?>, Object> sStrategies;

    static {
        // Thirteen presenter classes are registered. A presenter not listed here gets null from
        // getViewState, and a second put for the same class would replace the first.
        sViewStateProviders = new HashMap<>();
        sViewStateProviders.put(ClubLegendPresenter.class, new ClubLegendPresenter$$ViewStateProvider());
        sViewStateProviders.put(ClubLegendFragmentPresenter.class, new ClubLegendFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(LoginPresenter.class, new LoginPresenter$$ViewStateProvider());
        sViewStateProviders.put(MainPresenter.class, new MainPresenter$$ViewStateProvider());
        sViewStateProviders.put(ManualPresenter.class, new ManualPresenter$$ViewStateProvider());
        sViewStateProviders.put(MapPresenter.class, new MapPresenter$$ViewStateProvider());
        sViewStateProviders.put(OppWebPresenter.class, new OppWebPresenter$$ViewStateProvider());
        sViewStateProviders.put(SelectClubPresenter.class, new SelectClubPresenter$$ViewStateProvider());
        sViewStateProviders.put(SettingsPresenter.class, new SettingsPresenter$$ViewStateProvider());
        sViewStateProviders.put(SettingsFragmentPresenter.class, new SettingsFragmentPresenter$$ViewStateProvider());
        sViewStateProviders.put(SurveyPresenter.class, new SurveyPresenter$$ViewStateProvider());
        sViewStateProviders.put(WebPresenter.class, new WebPresenter$$ViewStateProvider());
        sViewStateProviders.put(WebPresenterA9.class, new WebPresenterA9$$ViewStateProvider());

        // Fourteen view classes are registered, and each maps to a list that holds exactly one
        // binder.
        sPresenterBinders = new HashMap<>();
        sPresenterBinders.put(ClubLegendActivity.class, Arrays.<Object>asList(new ClubLegendActivity$$PresentersBinder()));
        sPresenterBinders.put(ClubLegendFragment.class, Arrays.<Object>asList(new ClubLegendFragment$$PresentersBinder()));
        sPresenterBinders.put(LoginFragment.class, Arrays.<Object>asList(new LoginFragment$$PresentersBinder()));
        sPresenterBinders.put(MainActivity.class, Arrays.<Object>asList(new MainActivity$$PresentersBinder()));
        sPresenterBinders.put(ManualActivity.class, Arrays.<Object>asList(new ManualActivity$$PresentersBinder()));
        sPresenterBinders.put(MapActivity.class, Arrays.<Object>asList(new MapActivity$$PresentersBinder()));
        sPresenterBinders.put(OppWebActivity.class, Arrays.<Object>asList(new OppWebActivity$$PresentersBinder()));
        sPresenterBinders.put(SelectClubFragment.class, Arrays.<Object>asList(new SelectClubFragment$$PresentersBinder()));
        sPresenterBinders.put(SettingsActivity.class, Arrays.<Object>asList(new SettingsActivity$$PresentersBinder()));
        sPresenterBinders.put(SettingsFragment.class, Arrays.<Object>asList(new SettingsFragment$$PresentersBinder()));
        sPresenterBinders.put(SplashActivity.class, Arrays.<Object>asList(new SplashActivity$$PresentersBinder()));
        sPresenterBinders.put(SurveyActivity.class, Arrays.<Object>asList(new SurveyActivity$$PresentersBinder()));
        sPresenterBinders.put(WebFragment.class, Arrays.<Object>asList(new WebFragment$$PresentersBinder()));
        sPresenterBinders.put(WebFragmentA9.class, Arrays.<Object>asList(new WebFragmentA9$$PresentersBinder()));

        // Only these three strategy classes resolve; any other class gets null from getStrategy.
        sStrategies = new HashMap<>();
        sStrategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
        sStrategies.put(AddToEndStrategy.class, new AddToEndStrategy());
        sStrategies.put(SkipStrategy.class, new SkipStrategy());
    }

    /**
     * A new view state for the presenter class, or null when it has no provider.
     */
    public static Object getViewState(Class<?> presenterClass) {
        // Casting a null lookup result is allowed in Java, so an unregistered class reaches the
        // null check below instead of failing here.
        ViewStateProvider viewStateProvider = (ViewStateProvider) sViewStateProviders.get(presenterClass);
        if (viewStateProvider == null) {
            return null;
        }

        // The provider builds the state. LoginPresenter.class leads to
        // LoginPresenter$$ViewStateProvider, which returns a new LoginView$$State on each call, so
        // two presenters of that class never share one command queue.
        return viewStateProvider.getViewState();
    }

    /**
     * The binders of the view class, or null when it has none (Moxy then tries its superclass).
     */
    public static List<Object> getPresenterBinders(Class<?> delegated) {
        // Returns the stored list itself, so all callers for one class get the same list object.
        // It returns null for an unregistered class, including a subclass of a registered one.
        return sPresenterBinders.get(delegated);
    }

    /**
     * Returns the single registered instance, so every state that uses SkipStrategy, for example,
     * gets the same object. It returns null for any class not put in sStrategies.
     */
    public static Object getStrategy(Class<?> strategyClass) {
        return sStrategies.get(strategyClass);
    }
}
