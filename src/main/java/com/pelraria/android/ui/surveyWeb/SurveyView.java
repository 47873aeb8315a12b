package com.pelraria.android.ui.surveyWeb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

/**
 * Интерфейс вью экрана для опроса
 */

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SurveyView extends MvpView {
    /**
     * Receives the URL read from settings; the activity loads it in its WebView.
     */
    void loadUrl(String serverUrl);

    /**
     * Closes the screen; the activity calls finish.
     */
    void goBack();

    /**
     * The activity posts the change, so callers need not be on the UI thread.
     */
    void setLoading(boolean loading);

    /**
     * Repeats the interface-wide strategy and changes nothing.
     */
    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTitle(String title);
}
