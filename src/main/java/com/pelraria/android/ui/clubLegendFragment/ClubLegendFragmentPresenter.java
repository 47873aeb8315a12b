/*
 * Presenter of the club legend fragment. It injects its dependencies from the app component when
 * constructed, and on the first view attach it passes the model's legend club to the view state.
 */
package com.pelraria.android.ui.clubLegendFragment;

import android.content.Context;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

@InjectViewState
public class ClubLegendFragmentPresenter extends MvpPresenter<ClubLegendFragmentView> {

    @Inject
    SettingsManager settingsManager;
    @Inject
    Context context;
    @Inject
    AmsModel amsModel;

    public ClubLegendFragmentPresenter() {
        // GrApplication.onCreate must have run before this, because getAppComponent returns null
        // until then and inject would throw a NullPointerException.
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The legend club is stored in the model by the club list before this screen opens.
        getViewState().setClubInfo(amsModel.getLegendClubInfo());
    }
}
