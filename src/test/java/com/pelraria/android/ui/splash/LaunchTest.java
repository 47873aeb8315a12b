/*
 * Checks which screen SplashActivity opens: launch() builds a splash, asserts that it finishes
 * itself, and returns the class name of the activity it started. With default settings it opens
 * MainActivity and turns auto-login on. With newAms off it opens MapActivity until a club id is
 * stored.
 */
package com.pelraria.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.map.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** The app's singletons, reached as the splash presenter reaches them. */
    private final SplashPresenter app = new SplashPresenter();

    private String launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes the intent off the queue, and each call builds a new
        // splash, so launch() can run twice in one test.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newAmsLaunchTurnsAutoLoginOnAndOpensTheMainScreen() {
        assertEquals(MainActivity.class.getName(), launch());
        assertTrue(app.golfRangeModel.isAutoLogin());
    }

    @Test
    public void grModeOpensTheMapUntilAClubIsChosen() {
        app.settingsManager.setNewAms(false);
        assertEquals(MapActivity.class.getName(), launch());

        // A stored club id alone switches the second launch from the map to the main screen.
        app.settingsManager.setSelectedClubId("2253");
        assertEquals(MainActivity.class.getName(), launch());
    }
}
