/*
 * Declares the view calls the login presenter makes. Unannotated methods get AddToEndStrategy in
 * the generated state, while showKeyboard and openUrl are marked SkipStrategy so they never replay
 * to a view that attaches later.
 */
package com.pelraria.android.ui.login;

import com.pelraria.android.base.BaseView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface LoginView extends BaseView {

    void setClubName(String clubName);

    void setClubLine2Enabled(boolean enabled);

    void setSingUpEnabled(boolean enabled);

    void setForgotPasswordEnabled(boolean enabled);

    void setImage(String logoHref);

    @StateStrategyType(value = SkipStrategy.class)
    void showKeyboard();

    void setUsername(String username);

    void setPassword(String password);

    @StateStrategyType(value = SkipStrategy.class)
    void openUrl(String url);

    void setColorsForA9(int primaryButtonTextColor, int primaryColor, int secondaryColor);

    void setColorsForA8(String clubColor);
}
