package com.pelraria.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.pelraria.android.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: Robolectric is the app's host here. It starts the stand-in server, launches the
 * launcher activity, follows the activities it opens and prints what the first screen shows.
 * Run by the README's start command; left out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        int served = Screens.server().requests().size();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next; // the system handles intents with no component, such as a permission request
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() != null) {
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
        Screens.waitUntil(() -> Screens.server().requests().size() > served);
        Activity shown = screen;
        Screens.waitUntil(() -> Screens.screenText(shown).split("\n").length > 3);
        System.out.println("=== " + shown.getClass().getSimpleName() + " ===");
        System.out.println(Screens.screenText(shown));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
