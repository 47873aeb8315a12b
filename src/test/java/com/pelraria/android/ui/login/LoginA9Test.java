/*
 * Robolectric tests of the login screen for a club reached through WebPortalTest.selectClub,
 * driven through the LoginFragment's fields and the stub club server. One test types credentials
 * and waits for WebFragmentA9, then checks the saved credentials and the OAuth token requests. The
 * other starts with saved wrong credentials, so login runs on launch, and checks the error dialog
 * and the login controls' styling. Every request check reads only requests received after setUp,
 * through newRequests and the seen index, so requests from earlier tests in the same process never
 * count.
 */
package com.pelraria.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.stub.ClubServerStub;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.web.WebFragmentA9;
import com.pelraria.android.ui.web.WebPortalTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

/** Login at an A9 club (token API), then the A9 portal. */
@RunWith(RobolectricTestRunner.class)
public class LoginA9Test {

    /**
     * Number of stub-server requests already recorded when the test began; newRequests slices the
     * request list from this index, so it must be taken before the activity launches.
     */
    private int seen;

    @Before
    public void setUp() {
        // Registers Picasso's content provider by hand, because Robolectric does not start
        // providers on its own and Picasso gets its context from it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        seen = Screens.server().requests().size();
    }

    @Test
    public void manualLoginWithMemberTokenOpensA9PortalAndSavesCredentials() {
        SettingsManager settings = WebPortalTest.selectClub("245", "DE", "");
        MainActivity main = WebPortalTest.launch().get();
        // Returns only after version-info was requested and the login button has lost its neutral
        // colour, so the club name, links and button colour asserted next are already applied.
        LoginFragment login = waitForLoginControls(main);

        assertEquals("Golfpark Beispielsee", login.club.getText().toString());
        assertEquals(View.VISIBLE, login.forgotPassword.getVisibility());
        assertEquals(View.VISIBLE, login.createAccount.getVisibility());
        // Compares the full ARGB value; the cast assumes the background is a plain ColorDrawable
        // and throws otherwise.
        assertEquals(0xFFC62828, ((ColorDrawable) login.login.getBackground()).getColor());

        login.userView.setText("max");
        login.password.setText("albatros9");
        login.login.performClick();
        // Polls until the frame holds WebFragmentA9, the sign that the typed login succeeded and
        // navigated.
        Screens.waitUntil(() -> frame(main) instanceof WebFragmentA9);

        assertEquals("max", settings.getUsername("DE", "245"));
        assertEquals("albatros9", settings.getPassword("DE", "245"));
        // The anonymous token fetched the tenant's params and version info; the member's token logs in.
        assertEquals(List.of("username=anonym", "username=max"), tokenUsers());
        // Basic auth value made from the tenant name and an empty password, "beispielsee:",
        // Base64-encoded. allMatch is true on an empty stream, but tokenUsers above has already
        // shown two token requests, so both must carry exactly this header.
        String tenant = "Basic " + Base64.getEncoder().encodeToString("beispielsee:".getBytes());
        assertTrue(newRequests().stream().filter(r -> r.path.endsWith("/oauth/token"))
                .allMatch(r -> tenant.equals(r.authorization)));
    }

    @Test
    public void buildBeforeCutoffHidesSignUpAndWrongPasswordShowsWrongValues() {
        SettingsManager settings = WebPortalTest.selectClub("77", "FR", "");
        // Saved credentials make the launch log in without typing; the password is wrong on
        // purpose.
        settings.setUsername("FR", "77", "claire");
        settings.setPassword("FR", "77", "wrong");
        MainActivity main = WebPortalTest.launch().get();
        // All three parts must hold together: a token request for claire, a dialog that exists,
        // and that dialog showing the error text. The null check runs before the dialog's window
        // is read.
        Screens.waitUntil(() -> tokenUsers().contains("username=claire")
                && ShadowDialog.getLatestDialog() != null
                && Screens.visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                        .contains("Wrong username or password."));
        // Cast without a type check: a wrong password must leave the login in the frame, otherwise
        // a ClassCastException fails the test.
        LoginFragment login = (LoginFragment) frame(main);

        assertEquals(View.GONE, login.forgotPassword.getVisibility());
        assertEquals(View.GONE, login.createAccount.getVisibility());
        assertEquals(0xFF6A1B9A, ((ColorDrawable) login.login.getBackground()).getColor());
        assertEquals(0xFF000000, login.login.getCurrentTextColor());
    }

    /**
     * Re-evaluated on every poll, so frame(main) is looked up afresh each time and a replaced
     * fragment is seen.
     */
    private LoginFragment waitForLoginControls(MainActivity main) {
        // The neutral grey stays until the tenant's colours arrive after the version info.
        Screens.waitUntil(() -> newRequests().stream().anyMatch(r -> r.path.endsWith("version-info"))
                && frame(main) instanceof LoginFragment
                && ((ColorDrawable) ((LoginFragment) frame(main)).login.getBackground()).getColor() != 0xFFDDDDDD);
        return (LoginFragment) frame(main);
    }

    /**
     * Fragment currently in the main activity's frameLayout container, or null when there is none;
     * package-visible for other tests.
     */
    static Fragment frame(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * Requests received since setUp. Callers call it again on each poll and never keep the
     * returned sublist.
     */
    private List<ClubServerStub.Received> newRequests() {
        List<ClubServerStub.Received> all = Screens.server().requests();
        return all.subList(seen, all.size());
    }

    /**
     * Keeps only the username pair of each token query. The regex matches the whole query and
     * replaces it with group 1, so "grant_type=password&username=max&password=x" becomes
     * "username=max". A query where username comes first, with no "&" before it, does not match
     * and stays whole.
     */
    private List<String> tokenUsers() {
        return newRequests().stream().filter(r -> r.path.endsWith("/oauth/token"))
                .map(r -> r.query.replaceAll(".*&(username=[^&]*).*", "$1"))
                .collect(Collectors.toList());
    }
}
