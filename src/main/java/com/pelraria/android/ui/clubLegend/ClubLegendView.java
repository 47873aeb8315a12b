/*
 * Contract for the club legend screen. SkipStrategy means showClubLegend reaches only views
 * attached at call time and is not replayed later.
 */
package com.pelraria.android.ui.clubLegend;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface ClubLegendView extends MvpView {


    void showClubLegend();


}
