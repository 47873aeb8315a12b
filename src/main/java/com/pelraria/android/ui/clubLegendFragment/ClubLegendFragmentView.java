/*
 * Contract for the club legend fragment, adding setters for club info and version to BaseView. Its
 * default AddToEndSingleStrategy keeps the latest call of each for replay to a view that
 * reattaches.
 */
package com.pelraria.android.ui.clubLegendFragment;

import com.pelraria.android.base.BaseView;
import com.pelraria.android.model.clubs.WsClub;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface ClubLegendFragmentView extends BaseView {

    void setClubInfo(WsClub clubInfo);

    void setVersion(String version);



}
