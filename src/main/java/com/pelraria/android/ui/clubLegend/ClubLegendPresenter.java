/*
 * Presenter for the club legend screen. Its constructor pulls its dependencies from the
 * application component. On the first view attach, it tells the view state to show the legend.
 */
package com.pelraria.android.ui.clubLegend;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

public class ClubLegendPresenter extends MvpPresenter<ClubLegendView> {

  @Inject
  GolfRangeModel golfRangeModel;


  public ClubLegendPresenter() {
    // Injection happens in the constructor, so the component must exist before any presenter is
    // created.
    GrApplication.getAppComponent().inject(this);
  }


  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();

    getViewState().showClubLegend();
  }
}
