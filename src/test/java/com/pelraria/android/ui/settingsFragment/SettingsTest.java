/*
 * Robolectric tests for SettingsActivity. They check that its switches reflect the stored flags
 * and write them back, with save-account gating password and auto-login, and save-password gating
 * auto-login. They also check that taps on the version label toggle test mode and that the info
 * action opens a web page. Flags are stored through the settings manager of a new
 * SettingsFragmentPresenter before open() builds the activity, so the screen reads them when it is
 * created. tap() clicks and then drains the main looper, so work posted by the click has run
 * before the assertions.
 */
package com.pelraria.android.ui.settingsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelraria.android.R;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.ui.settings.SettingsActivity;
import com.pelraria.android.ui.web.WebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The app's settings, reached as the settings presenter reaches them. */
    private final SettingsManager settings = new SettingsFragmentPresenter().settingsManager;

    private SettingsActivity activity;

    /**
     * Keeps the activity in the field that sw() and switches() read, so it must run before either
     * of them.
     */
    private SettingsActivity open() {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        return activity;
    }

    private CompoundButton sw(int id) {
        return activity.findViewById(id);
    }

    /**
     * Draining the main looper runs whatever the click posted, so the switch states and settings
     * are final when read.
     */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** "checked/enabled" of the four switches: account, password, auto-login, hole summary. */
    private String switches() {
        // Each switch yields "on" or "off", plus "(disabled)" when disabled, with a space between
        // switches; trim drops the trailing space, e.g. "off off(disabled) off(disabled) on".
        StringBuilder s = new StringBuilder();
        for (int id : new int[]{R.id.sw_save_account, R.id.sw_save_password, R.id.sw_auto_login, R.id.sw_hole_summary_mode}) {
            s.append(sw(id).isChecked() ? "on" : "off").append(sw(id).isEnabled() ? "" : "(disabled)").append(' ');
        }
        return s.toString().trim();
    }

    @Test
    public void switchesShowTheSettingsAndUncheckingAccountTurnsOffItsDependents() {
        open();
        // With nothing stored beforehand, all four switches start checked and enabled.
        assertEquals("on on on on", switches());
        assertEquals("Version 1.1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        // Unchecking save-account also unchecks and disables password and auto-login, but leaves
        // hole summary untouched.
        tap(sw(R.id.sw_save_account));

        assertEquals("off off(disabled) off(disabled) on", switches());
        assertFalse(settings.isSaveUsername());
        assertFalse(settings.isAutoLogin());
    }

    @Test
    public void dependencyChainFollowsTheStoredFlags() {
        // Stored before open(), because the activity reads the flags only when it is created.
        settings.setSavePassword(false);
        settings.setNewAms(false);
        settings.setHoleSummaryMode(false);
        open();
        // Auto-login stays stored on but cannot be on without a saved password.
        assertEquals("on off off(disabled) off(disabled)", switches());
        assertTrue(settings.isAutoLogin());

        // Turning the password back on re-enables auto-login and checks it again from its stored
        // value, while hole summary stays off and disabled.
        tap(sw(R.id.sw_save_password));
        assertEquals("on on on off(disabled)", switches());
        assertTrue(settings.isSavePassword());
    }

    @Test
    public void fiveTapsOnTheVersionToggleTestMode() {
        open();
        View version = activity.findViewById(R.id.tv_version);
        View label = activity.findViewById(R.id.test_mode);

        // Four taps change nothing; the fifth toggles test mode and shows its label, and the next
        // five toggle it back, so the count starts over after each toggle.
        for (int i = 0; i < 4; i++) tap(version);
        assertEquals(View.GONE, label.getVisibility());
        assertFalse(settings.isTestMode());

        tap(version);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(settings.isTestMode());

        for (int i = 0; i < 5; i++) tap(version);
        assertEquals(View.GONE, label.getVisibility());
        assertFalse(settings.isTestMode());
    }

    @Test
    public void infoOpensTheImpressumPage() {
        // With newAms off and club 2253 stored, the info action puts a WebFragment into
        // frameLayout that loads a page for that club.
        settings.setNewAms(false);
        settings.setSelectedClubId("2253");
        open();

        tap(activity.findViewById(R.id.action_info));

        Fragment web = activity.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        assertTrue(web instanceof WebFragment);
        // The shadow records the last URL passed to loadUrl, so no page is really fetched.
        WebView webView = web.getView().findViewById(R.id.webView);
        assertEquals("https://hillside-west.range-host.example/albport/impressum.jsp?language=en",
                shadowOf(webView).getLastLoadedUrl());
    }
}
