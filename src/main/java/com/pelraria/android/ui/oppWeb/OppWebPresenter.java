/*
 * Opens the payment URL from the model when the first view attaches. When the window is closed, it
 * marks the payment as closed in the model before telling the view to go back.
 */
package com.pelraria.android.ui.oppWeb;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.model.GolfRangeModel;
import com.arellomobile.mvp.MvpPresenter;

import javax.inject.Inject;

public class OppWebPresenter extends MvpPresenter<OppWebView> {
    @Inject
    GolfRangeModel golfRangeModel;

    public OppWebPresenter() {
        // Injection runs in the constructor, so golfRangeModel is set before onFirstViewAttach
        // reads it.
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        getViewState().setLoading(true);
        getViewState().loadUrl(golfRangeModel.getOppUrl());
    }

    void onOppWindowClose() {
        golfRangeModel.setPaymentClosed(true);
        getViewState().goBack();
    }
}
