/*
 * Robolectric tests of the login screen in GR mode (new AMS off), with test mode on and a club
 * saved as selected, against the stub club server. setUp reaches the app's SettingsManager and
 * GolfRangeModel through a fresh LoginPresenter and records how many requests the stub already
 * holds, and every request check looks only past that index. The tests cover a typed login,
 * auto-login from the splash screen, empty and wrong input, and the create-account link. The
 * static helpers are package-visible so other login tests can reuse them with their own start
 * index.
 */
package com.pelraria.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.GolfRangeModel;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.stub.ClubServerStub;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.splash.SplashActivity;
import com.pelraria.android.ui.web.WebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Login in GR mode, and create account opening the registration URL. */
@RunWith(RobolectricTestRunner.class)
public class LoginGrTest {
    /**
     * Base of the portal URL in test mode; the loaded portal URL must start with it.
     */
    private static final String TEST_URL = "http://test-aws01.vendor.example/albport/";

    private SettingsManager settings;
    private GolfRangeModel model;
    private int sent;

    @Before
    public void setUp() {
        Screens.server();
        // The presenter is built only to reach the settings and model instances it holds through
        // its fields.
        LoginPresenter injected = new LoginPresenter();
        settings = injected.settingsManager;
        model = injected.golfRangeModel;
        settings.setNewAms(false);
        // What Settings' five taps set: club-server calls go to the plain-http test URL.
        settings.setTestMode(true);
        // What a map pin saves.
        settings.setSelectedClubId("4552");
        // Baseline index for sent(action); taken last, after the settings changes above.
        sent = Screens.server().requests().size();
    }

    @Test
    public void manualLoginSavesCredentialsAndOpensPortal() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = waitForKeyboard(main);
        assertEquals(View.VISIBLE, login.createAccount.getVisibility());

        login.userView.setText("tester");
        login.password.setText("range123");
        // IME_ACTION_DONE on the password field submits as the keyboard's Done key would; no
        // button is tapped.
        login.password.onEditorAction(EditorInfo.IME_ACTION_DONE);

        String url = waitForPortal(main);
        assertEquals("tester", settings.getUsername());
        assertEquals("range123", settings.getPassword());
        assertNotNull(model.getAccessKey());
        assertTrue(url, url.startsWith(TEST_URL + "mobile-int.jsp?style=golfRange3&"));
        // The access key the login stored must end the portal URL as its sid parameter.
        assertTrue(url, url.endsWith("&sid=" + model.getAccessKey()));
        // The server info came from the test host, which shows that test mode redirected the call.
        assertEquals("test-aws01.vendor.example", sent("getServerInfo").get(0).host);
        ClubServerStub.Received auth = sent("Iphone_doLogin").get(0);
        assertEquals("test-aws01.vendor.example/albport/services/iPhone", auth.host + auth.path);
        // The login body carries the fields as semicolon-terminated name=value pairs.
        assertTrue(auth.body, auth.body.contains("loginName=tester;password=range123;"));
    }

    @Test
    public void autoLoginWithSavedCredentialsOpensPortal() {
        settings.setUsername("tester");
        settings.setPassword("range123");
        // Saved credentials plus a splash start trigger auto-login; Screens.follow moves on to the
        // MainActivity the splash starts.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Screens.follow(splash, MainActivity.class);

        String url = waitForPortal(main);
        assertNotNull(model.getAccessKey());
        assertTrue(url, url.endsWith("&sid=" + model.getAccessKey()));
    }

    @Test
    public void emptyFieldSendsNothingAndWrongPasswordShowsError() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = waitForKeyboard(main);

        // Two submits, each with one field empty; neither may show a dialog, and the single
        // Iphone_doLogin counted at the end shows neither one sent a request.
        login.userView.setText("tester");
        login.password.setText("");
        login.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        login.userView.setText("");
        login.password.setText("range123");
        login.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs posted work so any dialog those submits would raise is already up before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Passes either with no dialog at all or with the latest dialog, the earlier progress
        // dialog, hidden.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        login.userView.setText("tester");
        login.password.setText("wrong");
        login.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.waitUntil(() -> messageOf(ShadowDialog.getLatestDialog()) != null);

        assertEquals("Login name or password is wrong", messageOf(ShadowDialog.getLatestDialog()));
        assertTrue(current(main) instanceof LoginFragment);
        // A failed login saves no username; the getter returns an empty string, not null.
        assertEquals("", settings.getUsername());
        List<ClubServerStub.Received> logins = sent("Iphone_doLogin");
        // Exactly one login request went out: the wrong-password attempt, not the two empty-field
        // ones.
        assertEquals(1, logins.size());
        assertTrue(logins.get(0).body, logins.get(0).body.contains("password=wrong;"));
    }

    @Test
    public void createAccountOpensServerRegistrationUrl() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginFragment login = waitForKeyboard(main);

        tapLink(login.createAccount);

        // The link's click starts an ACTION_VIEW intent, which Robolectric records instead of
        // opening a browser.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://register.club-host.example/albport/registration.jsp", intent.getDataString());
    }

    /**
     * Clicks the only ClickableSpan in the view's text and fails unless there is exactly one. The
     * text must be a Spanned, or the cast throws. Idling afterwards lets the click's posted work
     * finish.
     */
    static void tapLink(TextView view) {
        ClickableSpan[] spans = ((Spanned) view.getText()).getSpans(0, view.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<ClubServerStub.Received> sent(String action) {
        return sent(sent, action);
    }

    /** The requests of this action received since the index `from`. */
    static List<ClubServerStub.Received> sent(int from, String action) {
        List<ClubServerStub.Received> all = Screens.server().requests();
        // Keeps the order in which the requests were received.
        return all.subList(from, all.size()).stream()
                .filter(r -> action.equals(r.action)).collect(Collectors.toList());
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** Waits until the server info is in and the progress is gone; the keyboard then comes up. */
    private LoginFragment waitForKeyboard(MainActivity main) {
        return waitForKeyboard(main, sent);
    }

    /**
     * Waits for a getServerInfo request since from and for the latest dialog to exist but be
     * hidden. Then it advances the main looper by 250 ms, so work posted with a delay up to that
     * runs before the soft input is asserted visible.
     */
    static LoginFragment waitForKeyboard(MainActivity main, int from) {
        Screens.waitUntil(() -> !sent(from, "getServerInfo").isEmpty()
                && ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue("keyboard shown", shadowOf(imm).isSoftInputVisible());
        return (LoginFragment) current(main);
    }

    /** Waits until the portal shows and returns the URL it loaded. */
    static String waitForPortal(MainActivity main) {
        // Needs both a WebFragment in the frame and a URL already loaded into its WebView.
        Screens.waitUntil(() -> current(main) instanceof WebFragment && portalUrl(main) != null);
        return portalUrl(main);
    }

    /**
     * Null until the fragment has a view; otherwise the last URL the shadow WebView with id
     * webView recorded.
     */
    private static String portalUrl(MainActivity main) {
        View view = current(main).getView();
        return view == null ? null : shadowOf((WebView) view.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /**
     * Text of a showing dialog's standard message view. It is null when the dialog is null,
     * hidden, has no message view, or hides that view, so a wait on it stays false until an error
     * message is really on screen.
     */
    static String messageOf(Dialog dialog) {
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null || message.getVisibility() != View.VISIBLE ? null : message.getText().toString();
    }
}
