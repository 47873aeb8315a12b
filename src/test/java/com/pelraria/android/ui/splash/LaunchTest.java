package com.pelraria.android.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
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
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void newAmsLaunchTurnsAutoLoginOnAndOpensTheClubList() {
        Screens.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertTrue(app.golfRangeModel.isAutoLogin());
        MainActivity main = Screens.follow(splash, MainActivity.class);
        assertEquals("Clubs", ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString().trim());
    }

    @Test
    public void grModeOpensTheMapUntilAClubIsChosen() {
        app.settingsManager.setNewAms(false);
        assertEquals(MapActivity.class.getName(), launch());

        app.settingsManager.setSelectedClubId("2253");
        assertEquals(MainActivity.class.getName(), launch());
    }
}
