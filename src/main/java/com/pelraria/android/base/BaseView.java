/*
 * Declares what presenters may call on BaseFragment: Moxy keeps setProgress in the view state and
 * replays it to a reattached view, while showError and showFragment are skipped when no view is
 * attached.
 */
package com.pelraria.android.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface BaseView extends MvpView {

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setProgress(int messageId);

    @StateStrategyType(SkipStrategy.class)
    void showError(Throwable th);

    @StateStrategyType(SkipStrategy.class)
    void showFragment(Class fragmentClass, boolean addToBackStack);
}
