/*
 * Both methods inherit the interface-level SkipStrategy, so the view state never replays them to a
 * newly attached view.
 */
package com.pelraria.android.ui.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(value = SkipStrategy.class)
public interface SettingsView extends MvpView {
    void showSettings();

    void showWebView();
}
