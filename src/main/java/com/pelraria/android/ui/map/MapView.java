/*
 * Lists what MapPresenter can ask the map screen to do. The SkipStrategy on the interface covers
 * all four methods, so none of them is kept for a view that attaches later.
 */
package com.pelraria.android.ui.map;

import com.pelraria.android.model.clubs.GolfRangeClub;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

@StateStrategyType(SkipStrategy.class)
public interface
MapView extends MvpView
{
  void showMainActivity();

  void adaptForBremen(boolean bremenInvisible);

  void showMunichDialog(List<GolfRangeClub> clubList);

  void finishActivity();
}
