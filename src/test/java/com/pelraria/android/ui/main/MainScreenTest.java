/*
 * Robolectric tests of the main activity's toolbar and of the fragment shown in its frame: the
 * club's login when a club is chosen, the club list when none is chosen in new-AMS mode, and where
 * the settings, info and map buttons lead. The club is written straight into the settings
 * singleton before open(), which runs the whole activity lifecycle at once, so the choice is in
 * place when the screen decides what to show. waitForLogin counts only requests made after the
 * baseline taken in host().
 */
package com.pelraria.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.map.MapActivity;
import com.pelraria.android.ui.selectClub.SelectClubFragment;
import com.pelraria.android.ui.settings.SettingsActivity;
import com.pelraria.android.ui.web.WebFragment;
import com.pelraria.android.ui.web.WebViewState;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The app's singletons, reached as the main presenter reaches them. */
    private final MainPresenter app = new MainPresenter();

    /**
     * Stub-server request count at test start; waitForLogin skips this many requests.
     */
    private int sentBefore;

    @Before
    public void host() {
        sentBefore = Screens.server().requests().size();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private void chooseClub() {
        // Id, extension, country and name together make a chosen club; the name becomes the
        // toolbar title.
        app.settingsManager.setSelectedClubId("112");
        app.settingsManager.setSelectedClubExt("B37");
        app.settingsManager.setSelectedClubCountry("DE");
        app.settingsManager.setSelectedClubName("GC Musterhausen");
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /** The login has its club info and server info once its progress dialog is gone. */
    private void waitForLogin() {
        // Skips earlier requests by count, then needs a getServerInfo and the latest dialog
        // hidden. It assumes the login has already shown a dialog; with none, getLatestDialog is
        // null and the poll throws.
        Screens.waitUntil(() -> Screens.server().requests().stream().skip(sentBefore)
                .anyMatch(r -> "getServerInfo".equals(r.action))
                && !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void tap(View view) {
        // The looper is idled after each click so navigation and ButterKnife's posted re-enable of
        // taps run before the next step.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenClubShowsItsLoginUnderItsName() {
        chooseClub();
        MainActivity main = open();

        assertEquals("GC Musterhausen", main.toolbarTitle.getText().toString());
        assertTrue(shown(main) instanceof LoginFragment);
        waitForLogin();
        assertTrue(Screens.screenText(main).contains("Log in"));
    }

    @Test
    public void noClubChosenInNewAmsShowsTheClubList() {
        MainActivity main = open();

        // Trimmed because the title text may carry surrounding whitespace.
        assertEquals("Clubs", main.toolbarTitle.getText().toString().trim());
        assertTrue(shown(main) instanceof SelectClubFragment);
        // In the club list the settings button is hidden and the map button stays visible.
        assertEquals(View.GONE, main.action_settings.getVisibility());
        assertEquals(View.VISIBLE, main.actionMap.getVisibility());
    }

    @Test
    public void toolbarButtonsOpenSettingsImpressumAndClubList() {
        chooseClub();
        MainActivity main = open();
        waitForLogin();

        tap(main.action_settings);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        app.golfRangeModel.setWebViewState(WebViewState.MAIN); // as after a visit to the portal
        tap(main.findViewById(R.id.action_info));
        Fragment web = shown(main);
        assertTrue(web instanceof WebFragment);
        // The impressum is pushed onto the back stack as one entry above the login.
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        WebView webView = web.getView().findViewById(R.id.webView);
        assertEquals("http://musterhausen.club-host.example/albport/impressum.jsp?language=en",
                shadowOf(webView).getLastLoadedUrl());

        // New-AMS mode: the map button shows the club list in place.
        tap(main.actionMap);
        assertEquals("Clubs", main.toolbarTitle.getText().toString().trim());
        assertTrue(shown(main) instanceof SelectClubFragment);
        Intent next = shadowOf(main).getNextStartedActivity(); // the club list may ask for location
        // Passes when nothing was started or only an intent without an explicit component; the map
        // activity must not open in new-AMS mode.
        assertTrue(next == null || next.getComponent() == null);
    }

    @Test
    public void mapButtonOpensTheMapInGrMode() {
        // GR mode with no club chosen; the map button must then start MapActivity instead of
        // showing the list.
        app.settingsManager.setNewAms(false);
        MainActivity main = open();

        tap(main.actionMap);
        assertEquals(MapActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
