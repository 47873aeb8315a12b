/*
 * Gives SelectClubPresenter a new SelectClubView$$State each time it asks; the presenter's
 * getViewState() calls reach the view through that object.
 */
package com.pelraria.android.ui.selectClub;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SelectClubPresenter$$ViewStateProvider extends ViewStateProvider {
    public SelectClubPresenter$$ViewStateProvider() {
    }

    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectClubView$$State();
    }
}
