/*
 * Tests of WebFragment, the portal opened by auto-login at club 112/DE/B37, plus static helpers
 * that other portal tests call. memberOf112 stores the club and credentials, and openPortal starts
 * splash and then MainActivity and waits until frameLayout holds a WebFragment whose WebView has
 * loaded a URL. Tests then call the JavaScriptHandlers object registered as "messageHandlers" and
 * drain the main looper, so posted work runs before checks. They then inspect the loaded URL,
 * stored settings, dialogs, started intents or the current fragment. The page URL's parameters,
 * leaving to login, password change, local scores, the survey question and PDF links are covered.
 */
package com.pelraria.android.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.electronicSconring.ElScLocalScores;
import com.pelraria.android.model.electronicSconring.ElScLocalScoresInfo;
import com.pelraria.android.model.preferences.PreferencesServiceImpl;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.splash.SplashActivity;
import com.squareup.picasso.PicassoProvider;

import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The club portal (WebFragment) and its page callbacks, reached by an A8 login. */
@RunWith(RobolectricTestRunner.class)
public class WebPortalTest {

    /**
     * Regex tail added after a quoted literal, so only the 36-character session id of hex digits
     * and dashes may vary.
     */
    private static final String SESSION = "&sid=[0-9a-f-]{36}";

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void portalLoadsClubPageWithStyleLanguageAndSession() {
        memberOf112("anna", "birdie1");
        MainActivity main = openPortal().get();

        // Pattern.quote makes "?", "." and "&" in the expected URL literal; only SESSION stays a
        // pattern.
        assertTrue(shadowOf(portalView(main)).getLastLoadedUrl().matches(Pattern.quote(
                "http://musterhausen.club-host.example/albport/mobile-int.jsp?style=pelrariaApp&app=2&language=en&elsc-hs=1") + SESSION));
    }

    @Test
    @Config(qualifiers = "fr-rBE")
    public void testModeTakesTestUrlAndKeepsBelgianFrenchWithoutHoleSummary() {
        // Besides the fr-rBE locale, which gives language=fr_BE, test mode changes the host and
        // hole summary off gives elsc-hs=0 instead of 1.
        SettingsManager settings = memberOf112("tester", "range123");
        settings.setTestMode(true);
        settings.setHoleSummaryMode(false);
        MainActivity main = openPortal().get();

        assertTrue(shadowOf(portalView(main)).getLastLoadedUrl().matches(Pattern.quote(
                "http://test-aws01.vendor.example/albport/mobile-int.jsp?style=pelrariaApp&app=2&language=fr_BE&elsc-hs=0") + SESSION));
    }

    @Test
    public void logoutTimeoutRegistrationFinishedAndRpc10001ReturnToLogin() {
        memberOf112("anna", "birdie1");
        MainActivity main = openPortal().get();
        // Result code 10002 keeps the portal open, unlike 10001 in the list below.
        page(main).awsRpcResultMessageClosed("getScores", "10002");
        idle();
        assertTrue(frame(main) instanceof WebFragment);

        // Each way out is tried in turn on the portal of the moment. After every one the test
        // expects the login screen with auto-login off, then logs in again, so the next way acts
        // on a new portal.
        List<Consumer<WebFragment>> leaves = List.of(
                portal -> page(main).awsLogout(),
                portal -> page(main).awsRegistrationFinished(),
                portal -> page(main).awsRpcResultMessageClosed("getScores", "10001"),
                portal -> portal.presenter.onTimeout());
        for (Consumer<WebFragment> leave : leaves) {
            // Read again on each pass, because the previous login put a new fragment in place.
            WebFragment portal = (WebFragment) frame(main);
            leave.accept(portal);
            idle();
            assertTrue(frame(main) instanceof LoginFragment);
            // Checked on the fragment just left, whose presenter's model holds the flag.
            assertFalse(portal.presenter.golfRangeModel.isAutoLogin());
            // Back in with the credentials the login screen fills in.
            Screens.waitUntil(() -> "anna".equals(text(main, R.id.username)) && "birdie1".equals(text(main, R.id.password)));
            frame(main).getView().findViewById(R.id.login).performClick();
            // frame != portal ensures a new WebFragment replaced the one that left, not the old
            // one seen again.
            Screens.waitUntil(() -> frame(main) instanceof WebFragment && frame(main) != portal
                    && shadowOf(portalView(main)).getLastLoadedUrl() != null);
        }
    }

    @Test
    public void passwordChangedSavesCredentialsForTheClub() {
        SettingsManager settings = memberOf112("anna", "birdie1");
        MainActivity main = openPortal().get();

        // With an empty password nothing is saved, so the old username remains; with both values
        // present, both are stored for the club.
        page(main).awsPasswordChanged("anna2", "");
        assertEquals("anna", settings.getUsername("DEB37", "112"));
        page(main).awsPasswordChanged("anna2", "eagle3");
        assertEquals("anna2", settings.getUsername("DEB37", "112"));
        assertEquals("eagle3", settings.getPassword("DEB37", "112"));
    }

    @Test
    public void localScoresAreStoredAndOnlyTodaysAreSentWhenTheModuleLoads() {
        SettingsManager settings = memberOf112("anna", "birdie1");
        // One stored score dated the day before, in the ddMMyyyyHHmm form, under key "round-old".
        ElScLocalScores stored = new ElScLocalScores();
        ElScLocalScoresInfo old = new ElScLocalScoresInfo();
        old.setKey("round-old");
        old.setUpdateDate(LocalDateTime.now().minusDays(1).toString("ddMMyyyyHHmm"));
        old.setHoles("{\"hole\":9}");
        stored.getScores().put("round-old", old);
        settings.setElScLocalScoresString(new Gson().toJson(stored));
        MainActivity main = openPortal().get();
        String portalUrl = shadowOf(portalView(main)).getLastLoadedUrl();

        // With only the earlier day's score stored, loading the module sends nothing, so the last
        // URL is still the portal page.
        page(main).awsModuleLoaded();
        idle();
        assertEquals(portalUrl, shadowOf(portalView(main)).getLastLoadedUrl());

        String holes = "{\"hole\":1,\"strokes\":[4,5,3,4,4,5,3,4,4],\"putts\":[2,2,1,2,2,2,1,2,2]}";
        // Saving adds the new round next to the old one in the stored JSON instead of replacing
        // the map.
        page(main).awsElScSaveLocalScore("round-1", holes);
        ElScLocalScores saved = new Gson().fromJson(settings.getElScLocalScoresString(), ElScLocalScores.class);
        assertEquals(holes, saved.getScores().get("round-1").getHoles());
        assertTrue(saved.getScores().containsKey("round-old"));

        // On the second module load only today's round is sent: the Base64 text between the quotes
        // decodes to a scores array holding just the new holes.
        page(main).awsModuleLoaded();
        idle();
        // One line: the script string literal holds no line break.
        Matcher sent = Pattern.compile("javascript:onAppSendActualElScLocalScores\\('([^']*)'\\)")
                .matcher(shadowOf(portalView(main)).getLastLoadedUrl());
        assertTrue(sent.matches());
        assertEquals("{\"scores\":[" + holes + "]}",
                new String(Base64.getDecoder().decode(sent.group(1)), StandardCharsets.UTF_8));
    }

    @Test
    public void surveyQuestionDialogRemembersLaterAndNever() {
        SettingsManager settings = memberOf112("anna", "birdie1");
        MainActivity main = openPortal().get();
        // Dialog count before the survey calls, so the later counts are relative to it.
        int shown = ShadowDialog.getShownDialogs().size();

        page(main).awsSurveyShow("");
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> texts = Screens.visibleTexts(dialog.getWindow().getDecorView());
        assertTrue(texts.contains("Your opinion"));
        assertTrue(texts.contains("Would you answer a few questions about the club?"));
        // Later stores "postpone"; the next show on the same day adds no dialog, so the count
        // stays at shown + 1.
        dialog.findViewById(R.id.surveyLater).performClick();
        assertEquals("postpone", settings.getSurveyStatus());
        // Postponed today: not asked again today.
        page(main).awsSurveyShow("");
        idle();
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());

        // A new survey key resets the status, so it is asked again.
        settings.setSurveyStatus("none");
        page(main).awsSurveyShow("");
        idle();
        // Never stores "reject"; the show after it adds no dialog either, so the count is shown +
        // 2 and the newest dialog, the one answered, is no longer showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.surveyNever).performClick();
        assertEquals("reject", settings.getSurveyStatus());
        page(main).awsSurveyShow("");
        idle();
        assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pdfLinkOpensAPdfViewerChooser() {
        memberOf112("anna", "birdie1");
        MainActivity main = openPortal().get();

        // A URL ending in .pdf opens a chooser wrapping a VIEW intent typed application/pdf,
        // rather than opening the link in the portal.
        page(main).awsUrlOpen("http://musterhausen.club-host.example/docs/card.pdf", "Card");
        idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://musterhausen.club-host.example/docs/card.pdf", view.getDataString());
        assertEquals("application/pdf", view.getType());
    }

    // Shared by the portal's side-screen tests (payment, survey, manual) and the A9 tests.

    /** The app's settings over its own preferences, holding the club a pick would have saved. */
    public static SettingsManager selectClub(String nr, String country, String ext) {
        // A new manager over the application's preferences; screens built afterwards read the
        // values written here.
        Context context = RuntimeEnvironment.getApplication();
        SettingsManager settings = new SettingsManager(new PreferencesServiceImpl(context), context);
        settings.setSelectedClubId(nr);
        settings.setSelectedClubCountry(country);
        settings.setSelectedClubExt(ext);
        return settings;
    }

    /** Club 112/DE/B37 picked, with the member's credentials saved by an earlier login. */
    public static SettingsManager memberOf112(String user, String password) {
        SettingsManager settings = selectClub("112", "DE", "B37");
        // Credentials are keyed by "DEB37" for country DE with ext B37, and by the club number.
        settings.setUsername("DEB37", "112", user);
        settings.setPassword("DEB37", "112", password);
        return settings;
    }

    /** Starts the app as the launcher does: splash, then the main screen. */
    public static ActivityController<MainActivity> launch() {
        // Called for its effect only, before any screen is built; its return value is dropped.
        Screens.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the intent the splash started, so whatever the splash put in
        // it reaches the main screen.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    /** Launches and waits until auto-login has opened the portal and it has loaded its page. */
    public static ActivityController<MainActivity> openPortal() {
        ActivityController<MainActivity> main = launch();
        // A WebFragment alone is not enough: its WebView must also have loaded a URL before tests
        // use it.
        Screens.waitUntil(() -> frame(main.get()) instanceof WebFragment
                && shadowOf(portalView(main.get())).getLastLoadedUrl() != null);
        return main;
    }

    public static Fragment frame(Activity main) {
        // Takes any Activity, but the cast throws if it is not a MainActivity.
        return ((MainActivity) main).getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    public static WebView portalView(MainActivity main) {
        // Fails if the fragment in frameLayout has no view yet.
        return frame(main).getView().findViewById(R.id.webView);
    }

    /** The page's side of the portal: the interface the screen registered on its WebView. */
    public static JavaScriptHandlers page(MainActivity main) {
        return (JavaScriptHandlers) shadowOf(portalView(main)).getJavascriptInterface("messageHandlers");
    }

    private static String text(MainActivity main, int id) {
        return ((android.widget.TextView) frame(main).getView().findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
