/*
 * Lists the commands the presenter sends to the payment window. The interface-wide strategy keeps
 * setLoading for replay, while loadUrl and goBack are marked skip, so a view that attaches later
 * never receives them.
 */
package com.pelraria.android.ui.oppWeb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface OppWebView extends MvpView {
    void setLoading(boolean loading);

    @StateStrategyType(SkipStrategy.class)
    void loadUrl(String url);

    @StateStrategyType(SkipStrategy.class)
    void goBack();
}
