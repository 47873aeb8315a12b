/*
 * Supplies Moxy with a new MapView$$State whenever a MapPresenter needs a view state to hold its
 * commands.
 */
package com.pelraria.android.ui.map;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class MapPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MapView$$State();
    }
}
