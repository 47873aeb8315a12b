/*
 * Gives SettingsFragmentPresenter its view state: each getViewState call builds a new
 * SettingsFragmentView$$State, which queues commands sent to the view.
 */
package com.pelraria.android.ui.settingsFragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
    public SettingsFragmentPresenter$$ViewStateProvider() {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsFragmentView$$State();
    }
}
