/*
 * Supplies WebPresenterA9's Moxy view state: each getViewState call returns a new
 * WebFragmentViewA9$$State.
 */
package com.pelraria.android.ui.web;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WebPresenterA9$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new WebFragmentViewA9$$State();
	}
}
