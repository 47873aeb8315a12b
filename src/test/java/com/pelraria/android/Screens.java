package com.pelraria.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelraria.android.stub.ClubServerStub;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * What the tests and the start share: the stand-in server, waiting for the app's background calls,
 * following started activities and reading what a screen shows.
 */
public final class Screens {
    private static ClubServerStub server;

    private Screens() {
    }

    /** The stand-in server, started once per JVM; the app reaches it through http.proxyHost. */
    public static synchronized ClubServerStub server() {
        if (server == null) server = ClubServerStub.start();
        return server;
    }

    /** Runs the main looper until the condition holds; the app's requests run on real threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs start and returns the timer thread it began: a new thread running code of owner. The
     * web screens treat an interrupted wait as time up, so a test ends a wait with expire.
     */
    public static Thread timerStartedBy(Class<?> owner, Runnable start) {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        start.run();
        Thread[] timer = new Thread[1];
        waitUntil(() -> {
            Thread.getAllStackTraces().forEach((thread, frames) -> {
                if (!before.contains(thread) && Arrays.stream(frames)
                        .anyMatch(frame -> frame.getClassName().startsWith(owner.getName()))) timer[0] = thread;
            });
            return timer[0] != null;
        });
        return timer[0];
    }

    /** Ends the timer's wait now, then runs on the main looper what it posted. */
    public static void expire(Thread timer) throws InterruptedException {
        timer.interrupt();
        timer.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that `from` started, which must be of the expected class. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The texts of the views shown under root, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    public static String screenText(Activity activity) {
        return String.join("\n", visibleTexts(activity.getWindow().getDecorView()));
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
