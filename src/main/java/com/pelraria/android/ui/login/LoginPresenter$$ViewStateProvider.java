package com.pelraria.android.ui.login;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each presenter gets its own fresh view state with an empty command queue.
 */
public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LoginView$$State();
    }
}
