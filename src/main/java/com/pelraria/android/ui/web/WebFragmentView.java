/*
 * Declares the calls a presenter can make on the web screen. The class-level SkipStrategy means
 * each call reaches only the views currently attached, while setTitle overrides it to keep its
 * latest value for views attaching later.
 */
package com.pelraria.android.ui.web;

import com.pelraria.android.base.BaseView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface WebFragmentView extends BaseView {

    void loadUrl(String serverUrl);

    void goBack();

    void setLoading(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTitle(int title);

    void showOpp();

    void showManual();

    void showSurvey();

    void showSurveyInfo(String title, String question);

    void showSurvey(String title, String question);

    void sendLocalSaveScores();
}
