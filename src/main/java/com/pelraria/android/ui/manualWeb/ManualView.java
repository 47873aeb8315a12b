/*
 * Lists the screen actions the presenter can request. The class-level strategy makes every call
 * replace its earlier queued copy; setTitle only restates it.
 */
package com.pelraria.android.ui.manualWeb;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType (AddToEndSingleStrategy.class)
public interface ManualView extends MvpView {

    void setLoading(boolean loading);

    @StateStrategyType (AddToEndSingleStrategy.class)
    void setTitle();

    void loadUrl(String serverUrl);

    void goBack();
}
