/*
 * Gives the MVP library a new SettingsView$$State whenever a SettingsPresenter needs its view
 * state.
 */
package com.pelraria.android.ui.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SettingsView$$State();
  }
}
