/*
 * Drives the settings screen. It shows the settings fragment when the first view attaches. On an
 * info click it records the INFO web state in the shared model before asking the view for the web
 * fragment.
 */
package com.pelraria.android.ui.settings;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.ui.web.WebViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

public class SettingsPresenter extends MvpPresenter<SettingsView> {

    @Inject
    GolfRangeModel golfRangeModel;

    public SettingsPresenter() {
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().showSettings();
    }

    void onInfoClicked() {
        golfRangeModel.setWebViewState(WebViewState.INFO);
        getViewState().showWebView();
    }
}
