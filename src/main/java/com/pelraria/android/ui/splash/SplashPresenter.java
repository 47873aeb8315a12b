/*
 * Chooses the screen that follows the splash. On each view attach it enables auto-login in the
 * model, then asks the view to open the main screen if a club is selected or isNewAms is set, and
 * the map screen otherwise.
 */
package com.pelraria.android.ui.splash;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

/**
 * Презентер загрузочного экрана
 */

public class SplashPresenter extends MvpPresenter<SplashView> {
    @Inject
    GolfRangeModel golfRangeModel;
    @Inject
    SettingsManager settingsManager;

    public SplashPresenter() {
        // Fields are filled here, before the library can call attachView.
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    public void attachView(SplashView view) {
        super.attachView(view);
        golfRangeModel.setAutoLogin(true);
        // getSelectedClubId must not return null, since isEmpty is called on it directly.
        view.setScreen(!settingsManager.getSelectedClubId().isEmpty() || settingsManager.isNewAms());
    }

}
