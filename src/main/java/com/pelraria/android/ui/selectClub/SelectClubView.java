/*
 * Declares what the select-club screen can be told to do. The interface-level
 * AddToEndSingleStrategy covers setData, so the latest club list and search text are replayed to a
 * re-attached view. Each other method here is marked SkipStrategy and reaches only the views
 * attached at the time.
 */
package com.pelraria.android.ui.selectClub;

import com.pelraria.android.base.BaseView;
import com.pelraria.android.model.clubs.WsClub;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import java.util.List;

@StateStrategyType(value = AddToEndSingleStrategy.class)
public interface SelectClubView extends BaseView {
    void setData(List<WsClub> data, String search);

    @StateStrategyType(SkipStrategy.class)
    void showKeyboard();

    @StateStrategyType(SkipStrategy.class)
    void attachViewActivity();

    @StateStrategyType(SkipStrategy.class)
    void showToast(String message);

    @StateStrategyType(SkipStrategy.class)
    void showMainActivity();

    @StateStrategyType(SkipStrategy.class)
    void showLegend();
}
