/*
 * Gives ManualPresenter a new ManualView$$State, which records its view calls and forwards them to
 * the attached views.
 */
package com.pelraria.android.ui.manualWeb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ManualPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ManualView$$State();
    }
}
