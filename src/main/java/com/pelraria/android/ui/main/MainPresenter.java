/*
 * Decides the main screen's first content, title and map action from SettingsManager, and opens
 * the info web view on request. Outside new AMS mode it looks up club names in GolfRangeModel. Its
 * dependencies come from the app component in the constructor, so GrApplication must already be
 * created.
 */
package com.pelraria.android.ui.main;

import android.view.View;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.ui.web.WebViewState;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

@InjectViewState
public class MainPresenter extends MvpPresenter<MainView> {

    @Inject
    SettingsManager settingsManager;
    @Inject
    GolfRangeModel golfRangeModel;

    public MainPresenter() {
        GrApplication.getAppComponent().inject(this);
    }

    /**
     * In new AMS mode with no club chosen the club list is shown; otherwise the chosen club's
     * login under its name.
     */
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // An empty selected id counts as no club chosen, but only in new AMS mode; in old mode the
        // login branch is taken even when the id is empty.
        if (settingsManager.isNewAms() && settingsManager.getSelectedClubId().isEmpty()) {
            getViewState().setTitleClubs();
            getViewState().showAllClubs();
        } else {
            getViewState().setTitle(getSelectedClubName());
            getViewState().showLogin();
        }
        // This runs after either branch. When isClubApplication is true the map action is hidden
        // with View.GONE, and otherwise it is shown.
        getViewState().setActionMapVisibility(settingsManager.isClubApplication() ? View.GONE : View.VISIBLE);
    }

    /**
     * New AMS mode uses the stored name directly. In old mode, if the selected id "12" has no
     * entry in the club map, the title becomes "" rather than null.
     */
    private String getSelectedClubName() {
        if (settingsManager.isNewAms()) {
            return settingsManager.getSelectedClubName();
        }
        GolfRangeClub club = golfRangeModel.getClubs().get(settingsManager.getSelectedClubId());
        return club != null ? club.getName() : "";
    }

    /**
     * Reads the setting again on each call, so a caller in this package sees the current mode
     * rather than the mode at first attach.
     */
    boolean isNewAms() {
        return settingsManager.isNewAms();
    }

    void onInfoClicked() {
        golfRangeModel.setWebViewState(WebViewState.INFO);
        getViewState().showWebView(true);
    }
}
