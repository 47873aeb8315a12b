/*
 * Drives the manual screen. When a view first attaches, it reads the manual address from settings.
 * Through the view state it then shows the progress bar, shows the toolbar and loads the page, in
 * that order. Its close path ends in goBack on the view.
 */
package com.pelraria.android.ui.manualWeb;

import android.content.Context;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.settings.SettingsManager;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

public class ManualPresenter extends MvpPresenter<ManualView> {

    @Inject
    Context context;

    @Inject
    SettingsManager settingsManager;

    public ManualPresenter() {

        // The fields are filled here, in the constructor, so settingsManager is set before
        // onFirstViewAttach reads it.
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        String url = settingsManager.getManualUrl();

        getViewState().setLoading(true);
        getViewState().setTitle();
        getViewState().loadUrl(url);

    }

    @Override
    public void attachView(ManualView view) {
        super.attachView(view);

    }

    void onTimeout() {
        getViewState().setLoading(false);
    }

    void setLoaded() {
        getViewState().setLoading(false);
    }

    void onOppWindowClose() {
        getViewState().goBack();
    }

    void onClose() {

    }
}
