/*
 * Declares a smaller web-screen view with URL loading, back navigation, a loading flag and a
 * title. SkipStrategy applies by default, and setTitle keeps only its latest value.
 */
package com.pelraria.android.ui.web;

import com.pelraria.android.base.BaseView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(SkipStrategy.class)
public interface WebFragmentViewA9 extends BaseView {

    void loadUrl(String serverUrl);

    void goBack();

    void setLoading(boolean visible);

    @StateStrategyType(AddToEndSingleStrategy.class)
    void setTitle(int title);
}
