/*
 * Robolectric tests of the map screen in GR mode. Tapping a city pin saves that pin's club as
 * selected, turns on auto-login and starts the main activity, and tapping the pin of the club
 * already chosen only closes the map. A pin for a city with several clubs first asks through a
 * radio-button dialog. The tests read the map presenter's settings and model singletons directly
 * to check what a tap saved.
 */
package com.pelraria.android.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.pelraria.android.R;
import com.pelraria.android.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /** The app's singletons, reached as the map presenter reaches them. */
    private final MapPresenter app = new MapPresenter();

    @Before
    public void grMode() {
        // Every test here runs in GR mode, where the map is the club picker.
        app.settingsManager.setNewAms(false);
    }

    /** A tap as the user makes it; ButterKnife re-enables taps by a post to the main looper. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MapActivity openMap() {
        // setup() runs create through resume, so pins are clickable at once.
        return Robolectric.buildActivity(MapActivity.class).setup().get();
    }

    @Test
    public void cityPinPicksItsClubAndOpensTheMainScreen() {
        MapActivity map = openMap();

        tap(map.findViewById(R.id.hamburg));

        assertEquals("2253", app.settingsManager.getSelectedClubId());
        assertTrue(app.golfRangeModel.isAutoLogin());
        Intent next = shadowOf(map).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The club already chosen: the map just closes.
        app.golfRangeModel.setAutoLogin(false);
        MapActivity again = openMap();
        tap(again.findViewById(R.id.hamburg));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        assertFalse(app.golfRangeModel.isAutoLogin());
    }

    @Test
    public void munichAsksWhichClubAndStaysOpenUntilOneIsChecked() {
        MapActivity map = openMap();
        tap(map.findViewById(R.id.munich));

        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog offers four clubs as radio buttons.
        assertEquals(4, ((RadioGroup) dialog.findViewById(R.id.radioGroup)).getChildCount());
        AlertDialog alert = (AlertDialog) dialog;
        // Positive button with nothing checked: the dialog stays open, the selected id stays empty
        // and nothing is started.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("", app.settingsManager.getSelectedClubId());
        assertNull(shadowOf(map).getNextStartedActivity());

        ((RadioGroup) dialog.findViewById(R.id.radioGroup)).check(R.id.germering);
        // Once a club is checked, the same button closes the dialog, saves that club's id and
        // starts the main activity.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("8975", app.settingsManager.getSelectedClubId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }
}
