package com.pelraria.android.ui.clubLegendFragment;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

/**
 * Each presenter gets its own fresh view state with an empty command queue.
 */
public class ClubLegendFragmentPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ClubLegendFragmentView$$State();
    }
}
