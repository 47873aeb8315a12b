/*
 * Drives the A9 web client screen. On first attach it builds the club base URL and a limited
 * language code, then loads an a9online hash route chosen by WebViewState, tagged with the club's
 * A9 build time. For those routes firstLoading is set until the page reports back: onCwiPrepared
 * clears it and answers the page, passing the auth token only on the main screen, and onCwiLogout
 * clears it and returns to login.
 */
package com.pelraria.android.ui.web;

import android.content.Context;
import android.os.Build;

import com.pelraria.android.app.GrApplication;
import com.pelraria.android.base.BasePresenter;
import com.pelraria.android.model.AmsModel;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.clubs.GolfRangeClub;
import com.pelraria.android.model.clubs.WsClub;
import com.pelraria.android.model.electronicSconring.ElScModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.net.service.a9.A9AuthInterceptor;
import com.pelraria.android.ui.login.LoginFragment;

import javax.inject.Inject;

public class WebPresenterA9 extends BasePresenter<WebFragmentViewA9> {
    @Inject
    GolfRangeModel golfRangeModel;
    @Inject
    AmsModel amsModel;
    @Inject
    SettingsManager settingsManager;
    @Inject
    Context context;
    @Inject
    ElScModel elScModel;
    @Inject
    A9AuthInterceptor a9AuthInterceptor;

    /**
     * True from loading an a9online route until onCwiPrepared or onCwiLogout; the impressum branch
     * leaves it unchanged.
     */
    boolean firstLoading = false;

    public WebPresenterA9() {
        GrApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        WsClub wsClub = amsModel.getPickedClubInfo();
        GolfRangeClub rangeClub = golfRangeModel.getClubs().get(settingsManager.getSelectedClubId());

        String lng;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Only the language part is taken, for example "de" from a German locale, unlike the
            // full tag used by WebPresenter.
            lng = context.getResources().getConfiguration().getLocales().get(0).getLanguage();
        } else {
            lng = context.getResources().getConfiguration().locale.getLanguage();
        }
        lng = getLanguage9(lng);
        String url = prepareClubUrl(wsClub, rangeClub);


        if (golfRangeModel.getWebViewState() == WebViewState.REGISTRATION_AMS) {
            url = String.format("%sa9online/#/auth/registration?app=android&language=%s&%s", url, lng, amsModel.getClubVersionInfoA9().getBuildTime());
            getViewState().setLoading(true);
            getViewState().setTitle(0);
            setFirstLoading(true);
            getViewState().loadUrl(url);
        } else if (golfRangeModel.getWebViewState() == WebViewState.FORGOT) {
            url = String.format("%sa9online/#/auth/forgot?app=android&language=%s&%s", url, lng, amsModel.getClubVersionInfoA9().getBuildTime());
            getViewState().setLoading(true);
            getViewState().setTitle(0);
            setFirstLoading(true);
            getViewState().loadUrl(url);
        } else if (golfRangeModel.getWebViewState() == WebViewState.MAIN) {
            url = String.format("%sa9online/#/?app=android&language=%s&%s", url, lng, amsModel.getClubVersionInfoA9().getBuildTime());
            getViewState().setLoading(true);
            getViewState().setTitle(0);
            setFirstLoading(true);
            getViewState().loadUrl(url);
        } else {
            // The impressum always comes from the mobile server URL, not from the club URL.
            url = String.format("%simpressum.jsp?language=%s", settingsManager.getMobileServerUrl(), lng);
            getViewState().setLoading(false);
            getViewState().setTitle(0);
            getViewState().loadUrl(url);
        }
    }

    /**
     * Lower-cases the code and falls back to "en" when it is not part of "en de fr": "DE" becomes
     * "de" and "it" becomes "en".
     */
    private String getLanguage9(String lngTmp) {
        String lng = lngTmp.toLowerCase();
        if (!"en de fr".contains(lng)) lng = "en";
        return lng;
    }

    /**
     * Uses the same priority as WebPresenter (test URL, then new-AMS web URL, then range club
     * server URL) and ensures a trailing slash.
     */
    private String prepareClubUrl(WsClub wsClub, GolfRangeClub rangeClub) {
        String url;

        if (settingsManager.isTestMode()) {
            url = settingsManager.getTestUrl();
        } else if (settingsManager.isNewAms()) {
            url = wsClub.getWebUrl();
        } else {
            url = rangeClub.getServerUrl();
        }

        if (url.lastIndexOf("/") != url.length() - 1) {
            url += "/";
        }
        return url;
    }

    @Override
    public void attachView(WebFragmentViewA9 view) {
        super.attachView(view);
    }

    void onLogout() {
        golfRangeModel.setAutoLogin(false);
        getViewState().showFragment(LoginFragment.class, false);
    }

    void onTimeout() {
        golfRangeModel.setAutoLogin(false);
        getViewState().showFragment(LoginFragment.class, false);
    }

    public boolean isFirstLoading() {
        return firstLoading;
    }

    public void setFirstLoading(boolean firstLoading) {
        this.firstLoading = firstLoading;
    }

    /**
     * The token is placed inside single quotes as the JavaScript argument; the other states
     * resolve with no argument.
     */
    void onCwiPrepared() {
        setFirstLoading(false);

        if (golfRangeModel.getWebViewState() == WebViewState.MAIN) {
            getViewState().loadUrl("javascript:nativeAppResolve('" + a9AuthInterceptor.getToken() + "')");
        } else {
            getViewState().loadUrl("javascript:nativeAppResolve()");
        }
    }

    /**
     * Clears the loading flag before onLogout replaces the screen with the login fragment.
     */
    void onCwiLogout() {
        setFirstLoading(false);
        onLogout();
    }
}
