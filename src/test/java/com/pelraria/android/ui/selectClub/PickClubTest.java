/*
 * Robolectric tests that open the club list from the main screen, act on one row or on the list's
 * error display, and check what the club server stub received, what was stored and what the next
 * screen shows. setUp records how many requests the shared stub already holds, so requests() and
 * clubInfoRequests() see only those made after that point. The two row tests first wait, through
 * started(), until the main activity has asked for the next screen. They then build that screen
 * with Screens.follow. The error test calls showError directly and reads the newest dialog.
 */
package com.pelraria.android.ui.selectClub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.stub.ClubServerStub;
import com.pelraria.android.ui.clubLegend.ClubLegendActivity;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.main.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.stream.Collectors;

/** Picking a club, the legend icon's server part and the list's error text. */
@RunWith(RobolectricTestRunner.class)
public class PickClubTest {
    /**
     * Size of the stub's request list taken before this test's main activity exists; requests()
     * slices the list from this index.
     */
    private int seen;
    private MainActivity main;
    private SelectClubFragment list;

    @Before
    public void setUp() {
        // Creates Picasso's provider before any activity is built, so the screens below find it
        // already set up.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Taken before buildActivity, so every request sent by this test's screens lies at or past
        // this index.
        seen = Screens.server().requests().size();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment ClubListTest.openList returns for this main activity; its presenter also
        // gives the tests the settings the app writes to.
        list = ClubListTest.openList(main);
    }

    @Test
    public void pickingAClubSavesItAndOpensTheMainScreenWithItsLogin() {
        // The click lands on the whole row, which picks the club, unlike the notice icon used in
        // the legend test.
        ClubListTest.row(list, "Golfclub Donautal").performClick();
        Screens.waitUntil(() -> started(MainActivity.class));

        // get(0) is the earliest club-info request since seen. Each value is matched as ">value<",
        // so it must be the whole text of an element and not part of a longer one; the body is the
        // failure message.
        String body = clubInfoRequests().get(0).body;
        assertTrue(body, body.contains(">112<") && body.contains(">AT<") && body.contains(">W12<"));
        SettingsManager settings = list.presenter.settingsManager;
        assertEquals("112", settings.getSelectedClubId());
        assertEquals("AT", settings.getSelectedClubCountry());
        assertEquals("W12", settings.getSelectedClubExt());
        // The stored name differs from the row's label, so it does not come from the row text.
        assertEquals("GC Donautal", settings.getSelectedClubName());

        // Builds the activity from the intent main started, which started() only peeked at.
        MainActivity next = Screens.follow(main, MainActivity.class);
        assertEquals("GC Donautal", ((TextView) next.findViewById(R.id.toolbarTitle)).getText().toString());
        assertTrue(next.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof LoginFragment);
        // The login asks the chosen club's server for its settings, then offers the keyboard.
        Screens.waitUntil(() -> requests("getServerInfo").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("donautal.club-host.example", requests("getServerInfo").get(0).host);
    }

    @Test
    public void legendIconLoadsTheClubInfoAndOpensTheLegendOfThatClub() {
        // Only the notice view inside the row is clicked, so the row's own click, which saves the
        // club, does not run.
        ClubListTest.row(list, "Golfpark Beispielsee").findViewById(R.id.notice).performClick();
        Screens.waitUntil(() -> started(ClubLegendActivity.class));

        String body = clubInfoRequests().get(0).body;
        assertTrue(body, body.contains(">245<") && body.contains(">DE<"));
        // The club id stays empty, so loading the legend's club info does not select the club.
        assertEquals("", list.presenter.settingsManager.getSelectedClubId());
        ClubLegendActivity legend = Screens.follow(main, ClubLegendActivity.class);
        // The legend fills its text only after loading, so the test waits for the name before
        // checking the number.
        Screens.waitUntil(() -> Screens.screenText(legend).contains("Golfpark Beispielsee"));
        assertTrue(Screens.screenText(legend), Screens.screenText(legend).contains("245"));
    }

    @Test
    public void theListShowsAnAddressLookingErrorAsServerUnavailableAndOneWithoutMessageToo() {
        // A connect failure whose message holds a host and address is shown as the generic
        // server-unavailable text, not as the raw message.
        list.showError(new IOException("Failed to connect to mobile.vendor.example/10.0.0.1:80"));
        assertEquals(main.getString(R.string.server_temporary_unavailable), message());
        // A timeout has no message, so the second check compares dialogs by identity: a new dialog
        // must have been shown.
        Dialog before = ShadowDialog.getLatestDialog();
        list.showError(new SocketTimeoutException());
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Whether the activity last started from the list is of this class. */
    private boolean started(Class<?> activity) {
        // Peek leaves the intent queued, so Screens.follow can still take it afterwards.
        Intent next = shadowOf(main).peekNextStartedActivity();
        // False before any start, and for an intent without an explicit component.
        return next != null && next.getComponent() != null
                && next.getComponent().getClassName().equals(activity.getName());
    }

    /**
     * Text of the newest dialog's standard message view, or null when there is no dialog or no
     * such view.
     */
    private String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? null : text.getText().toString();
    }

    private List<ClubServerStub.Received> clubInfoRequests() {
        return requests("getWsClubInfo");
    }

    /**
     * Slices from seen to the current end and keeps only exact action matches, in send order, so
     * get(0) is the earliest one.
     */
    private List<ClubServerStub.Received> requests(String action) {
        List<ClubServerStub.Received> all = Screens.server().requests();
        return all.subList(seen, all.size()).stream().filter(r -> action.equals(r.action))
                .collect(Collectors.toList());
    }
}
