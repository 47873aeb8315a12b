/*
 * Gives the MVP library a fresh OppWebView$$State object, which records view commands and replays
 * them to attached views.
 */
package com.pelraria.android.ui.oppWeb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class OppWebPresenter$$ViewStateProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new OppWebView$$State();
  }
}
