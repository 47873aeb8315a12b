/*
 * Runs the login flow of an A8 club against the stub server, which the app reaches through its
 * proxy setting. Each test first saves a picked club in the settings and records how many requests
 * the server has seen so far. It then opens the main screen, directly or through the splash
 * screen, and checks only the requests sent after that count. The login is driven through the
 * fragment's views, and the tests check the portal URL, the session key, the settings saved from
 * the app info reply and the credentials stored per club.
 */
package com.pelraria.android.ui.login;

import static com.pelraria.android.ui.login.LoginGrTest.current;
import static com.pelraria.android.ui.login.LoginGrTest.sent;
import static com.pelraria.android.ui.login.LoginGrTest.tapLink;
import static com.pelraria.android.ui.login.LoginGrTest.waitForKeyboard;
import static com.pelraria.android.ui.login.LoginGrTest.waitForPortal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.pelraria.android.Screens;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.stub.ClubServerStub;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Login at an A8 club in new-AMS mode, its forgot-password and create-account pages
 * and the rules: club URLs without a trailing slash, credentials kept per club.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginA8Test {
    /**
     * Base of the club's web address, which the portal URLs are expected to start with.
     */
    private static final String MUSTERHAUSEN = "http://musterhausen.club-host.example/albport/";

    private SettingsManager settings;
    private GolfRangeModel model;
    /**
     * Number of server requests before the current step; the shared sent helper looks only at
     * requests after it.
     */
    private int sent;

    @Before
    public void setUp() {
        // Starts the stub server before any app code sends a request.
        Screens.server();
        // Picasso takes its context from this content provider, so the provider must be set up
        // before the logo can load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // A presenter is built only to reach its settingsManager and golfRangeModel fields, which
        // the test reads as the app's stored settings and session.
        LoginPresenter injected = new LoginPresenter();
        settings = injected.settingsManager;
        model = injected.golfRangeModel;
    }

    /** Saves what SelectClubPresenter saves when a club of the list is picked. */
    private void pick(String nr, String country, String extKey) {
        settings.setSelectedClubId(nr);
        settings.setSelectedClubCountry(country);
        settings.setSelectedClubExt(extKey);
        // Counting here, after the pick, keeps requests from earlier steps or tests out of the
        // checks.
        sent = Screens.server().requests().size();
    }

    @Test
    public void manualLoginLoadsAppInfoThenOpensPortal() {
        pick("112", "DE", "B37");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = waitForKeyboard(main, sent);

        // The logo name is built from the lower-cased country and the club number: DE and 112 give
        // "logo_de_112.png".
        assertEquals("logo_de_112.png", settings.getSelectedClubLogoUrl());
        // The test waits until Picasso has put its own drawable into the logo view, which shows
        // that the image has arrived.
        Screens.waitUntil(() -> login.imageLogo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        assertTrue(Screens.server().requests().stream().anyMatch(r ->
                "mobile.vendor.example/albport/dimg/logo_de_112.png".equals(r.host + r.path)));
        // The club info comes from the vendor host, and the server info then comes from the club's
        // own host.
        assertEquals("mobile.vendor.example", sent(sent, "getWsClubInfo").get(0).host);
        assertEquals("musterhausen.club-host.example", sent(sent, "getServerInfo").get(0).host);
        assertEquals(View.VISIBLE, login.createAccount.getVisibility());
        assertEquals(View.VISIBLE, login.forgotPassword.getVisibility());

        login.userView.setText("anna");
        login.password.setText("birdie1");
        // The done action on the password field starts the login, so no button needs to be tapped.
        login.password.onEditorAction(EditorInfo.IME_ACTION_DONE);

        String url = waitForPortal(main);
        // The portal opens on the club URL and carries the new access key as its last parameter.
        assertTrue(url, url.startsWith(MUSTERHAUSEN + "mobile-int.jsp?"));
        assertNotNull(model.getAccessKey());
        assertTrue(url, url.endsWith("&sid=" + model.getAccessKey()));
        assertEquals("http://musterhausen.club-host.example/manual/index.html", settings.getManualUrl());
        assertEquals("survey-2024-1", settings.getSurveyKey());
        assertEquals("http://musterhausen.club-host.example/survey/2024-1", settings.getSurveyUrl());
        // Credentials are stored under country plus ext key and the club number, here "DEB37" and
        // "112".
        assertEquals("anna", settings.getUsername("DE" + "B37", "112"));
        assertEquals("birdie1", settings.getPassword("DE" + "B37", "112"));
    }

    @Test
    public void autoLoginWithSavedClubCredentialsOpensPortal() {
        pick("112", "DE", "B37");
        settings.setUsername("DE" + "B37", "112", "anna");
        settings.setPassword("DE" + "B37", "112", "birdie1");
        // With credentials already saved, the splash screen leads to the main screen, which logs
        // in without any typing.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Screens.follow(splash, MainActivity.class);

        String url = waitForPortal(main);
        assertTrue(url, url.startsWith(MUSTERHAUSEN + "mobile-int.jsp?"));
        assertNotNull(model.getAccessKey());
        assertTrue(url, url.endsWith("&sid=" + model.getAccessKey()));
        assertEquals("http://musterhausen.club-host.example/manual/index.html", settings.getManualUrl());
    }

    @Test
    public void clubUrlWithoutSlashWorksAndCredentialsStayWithTheirClub() {
        // Club 112/AT/W12: webUrl without a trailing '/', sign-up and forgot switched off.
        pick("112", "AT", "W12");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = waitForKeyboard(main, sent);
        assertEquals(View.GONE, login.createAccount.getVisibility());
        assertEquals(View.GONE, login.forgotPassword.getVisibility());

        login.userView.setText("bert");
        login.password.setText("eagle22");
        login.password.onEditorAction(EditorInfo.IME_ACTION_DONE);

        String url = waitForPortal(main);
        assertTrue(url, url.startsWith("http://donautal.club-host.example/albport/mobile-int.jsp?"));
        ClubServerStub.Received info = sent(sent, "getServerInfo").get(0);
        ClubServerStub.Received auth = sent(sent, "Iphone_doLogin").get(0);
        // The club URL has no trailing slash, yet both service paths come out with exactly one '/'
        // before them.
        assertEquals("donautal.club-host.example/albport/services/Ios", info.host + info.path);
        assertEquals("donautal.club-host.example/albport/services/iPhone", auth.host + auth.path);

        // The same club number in another country: bert's credentials are not offered there.
        // The user closes the keyboard first.
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(main.getWindow().getDecorView().getWindowToken(), 0);
        // This pick also resets sent, so the checks below cover only the second club.
        pick("112", "DE", "B37");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity other = Screens.follow(splash, MainActivity.class);
        LoginFragment otherLogin = waitForKeyboard(other, sent);
        // Bert's credentials are stored under "ATW12", so the DE club's fields stay empty and no
        // login request is sent.
        assertEquals("", otherLogin.userView.getText().toString());
        assertEquals("", otherLogin.password.getText().toString());
        assertEquals(0, sent(sent, "Iphone_doLogin").size());
    }

    @Test
    public void forgotAndCreateAccountOpenTheirPages() {
        pick("112", "DE", "B37");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = waitForKeyboard(main, sent);

        login.onForgotPassword();
        String forgot = waitForPortal(main);
        assertTrue(forgot, forgot.startsWith(MUSTERHAUSEN + "mobile-int.jsp?"));
        // Forgot-password opens the portal page named in the screen parameter.
        assertTrue(forgot, forgot.endsWith("&screen=recover-password"));

        main.getSupportFragmentManager().popBackStackImmediate();
        // After the pop, the login fragment is looked up again and not taken from the earlier
        // login variable.
        tapLink(((LoginFragment) current(main)).createAccount);
        String create = waitForPortal(main);
        assertTrue(create, create.endsWith("&screen=cust-registration"));
    }
}
