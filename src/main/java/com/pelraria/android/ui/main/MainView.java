/*
 * Lists what MainPresenter can ask of the main screen; the interface-level annotation gives every
 * call AddToEndSingleStrategy except showWebView.
 */
package com.pelraria.android.ui.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface MainView extends MvpView {

    void setTitle(String title);

    void setTitleClubs();

    void showLogin();

    void showAllClubs();

    /**
     * Uses SkipStrategy, so this call is not replayed to views that attach later.
     */
    @StateStrategyType(SkipStrategy.class) void showWebView(boolean addToBackStack);

    void setActionMapVisibility(int visibility);

}
