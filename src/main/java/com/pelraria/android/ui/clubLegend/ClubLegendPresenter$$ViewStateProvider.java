/*
 * Supplies the library with a new ClubLegendView$$State, the proxy through which the presenter's
 * view commands are recorded and passed to views.
 */
package com.pelraria.android.ui.clubLegend;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ClubLegendPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClubLegendView$$State();
    }

}
