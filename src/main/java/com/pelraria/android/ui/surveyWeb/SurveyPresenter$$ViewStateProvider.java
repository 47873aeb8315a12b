/*
 * Gives Moxy a new SurveyView$$State each time it needs a view state for SurveyPresenter, so the
 * presenter's view calls are recorded and replayed.
 */
package com.pelraria.android.ui.surveyWeb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SurveyPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new SurveyView$$State();
  }
}
