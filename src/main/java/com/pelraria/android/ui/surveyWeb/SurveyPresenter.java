/*
 * Drives the survey screen. On the first view attach it shows the loading indicator, sets the
 * title and loads the survey URL, taking both values from the settings manager and sending each
 * through the view state. onOppWindowClose asks the view to close, and onTimeout and setLoaded
 * only hide the indicator.
 */
package com.pelraria.android.ui.surveyWeb;

import android.content.Context;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.model.survey.SurveyStatus;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

/**
 * Презентер экрана для опроса
 */
public class SurveyPresenter extends MvpPresenter<SurveyView> {
    @Inject
    SettingsManager settingsManager;
    @Inject
    Context context;

    public SurveyPresenter() {
        // Injection runs in the constructor, so both fields are set before any view is attached.
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        String serverUrl = settingsManager.getSurveyUrl();
        // The indicator is shown before the load starts; the activity hides it in onPageFinished.
        getViewState().setLoading(true);
        getViewState().setTitle(settingsManager.getSurveyTitle());
        getViewState().loadUrl(serverUrl);
    }

    @Override
    public void attachView(SurveyView view) {
        super.attachView(view);
    }

    void onTimeout() {
        // Same effect as setLoaded: only the indicator is hidden and the screen stays open.
        getViewState().setLoading(false);
    }

    void setLoaded() {
        getViewState().setLoading(false);
    }

    void onClose() {

    }

    void onOppWindowClose() {
        // Called from the watcher thread or the JavaScript bridge as well as the UI thread; the
        // view's goBack finishes the activity.
        getViewState().goBack();
    }

    void doUpdateSurveyStatus(SurveyStatus surveyStatus) {

    }
}
