/*
 * Contract the settings presenter drives: checked state, enabled state, version text and test-mode
 * visibility. The interface-level AddToEndSingleStrategy keeps only the latest call of each setter
 * for replay to a view that attaches later.
 */
package com.pelraria.android.ui.settingsFragment;

import com.pelraria.android.base.BaseView;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

@StateStrategyType(AddToEndSingleStrategy.class)
public interface SettingsFragmentView extends BaseView {
    public void setSaveAccount(boolean saveAccount);
    public void setSavePassword(boolean savePassword);
    /**
     * Enabled-state setters take separate values from the matching checked-state setters, so a
     * switch can show checked yet refuse input.
     */
    public void setSavePasswordEnabled(boolean enabled);
    public void setAutoLogin(boolean autoLogin);
    public void setAutoLoginEnabled(boolean enabled);
    public void setHoleSummaryMode(boolean holeSummaryMode);
    public void setHoleSummaryModeEnabled(boolean enabled);
    public void setVersion(String version);
    public void setTestMode(boolean testMode);
}
