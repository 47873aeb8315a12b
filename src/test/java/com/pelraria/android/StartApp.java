package com.pelraria.android;

import android.app.Activity;

import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host here. It starts the stand-in server, launches the
 * launcher activity, follows the activity it opens and prints what the first screen shows.
 * Run by the README's start command; left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Screens.server();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Screens.follow(splash, MainActivity.class);
        Screens.waitUntil(() -> Screens.screenText(main).split("\n").length > 3);
        System.out.println("=== " + main.getClass().getSimpleName() + " ===");
        System.out.println(Screens.screenText(main));
    }
}
