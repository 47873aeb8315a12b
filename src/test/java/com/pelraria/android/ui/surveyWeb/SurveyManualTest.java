/*
 * Tests for SurveyActivity and ManualActivity. The first test logs in as a member of club 112
 * through WebPortalTest helpers and calls the portal page's callbacks. start() then takes the
 * intent the main activity started and builds the screen from it, and closeFromPage() calls the
 * page's close callback by reflection, as the page script would. The other tests build each screen
 * directly: one clicks its back and close buttons, the other drives its WebViewClient and uses
 * Screens timer helpers to check that only the timer of the newest page start finishes the screen.
 */
package com.pelraria.android.ui.surveyWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.manualWeb.ManualActivity;
import com.pelraria.android.ui.web.WebPortalTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.List;

/** The survey and manual screens the portal opens. */
@RunWith(RobolectricTestRunner.class)
public class SurveyManualTest {

    @Before
    public void setUp() {
        // Creates Picasso's provider before the main screen is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void surveyAndManualLoadTheClubsPagesAndThePageClosesThem() throws Exception {
        WebPortalTest.memberOf112("anna", "birdie1");
        MainActivity main = WebPortalTest.openPortal().get();

        // The survey first asks in a dialog that appears only after the looper runs; its Yes
        // button is what starts SurveyActivity.
        WebPortalTest.page(main).awsSurveyShow("");
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.surveyYes).performClick();
        // Built from the started intent, so the page URL and title reach the new screen.
        SurveyActivity survey = start(main, SurveyActivity.class);
        assertEquals("http://musterhausen.club-host.example/survey/2024-1", lastUrl(survey));
        TextView title = survey.findViewById(R.id.toolbarTitle);
        assertEquals("Club survey", title.getText().toString());
        assertEquals(View.VISIBLE, survey.findViewById(R.id.toolbar).getVisibility());
        closeFromPage(survey);
        assertTrue(survey.isFinishing());

        // The manual needs no dialog: after idling, the main activity has already started
        // ManualActivity.
        WebPortalTest.page(main).awsAppManualShow("");
        idle();
        ManualActivity manual = start(main, ManualActivity.class);
        assertEquals("http://musterhausen.club-host.example/manual/index.html", lastUrl(manual));
        closeFromPage(manual);
        assertTrue(manual.isFinishing());
    }

    @Test
    public void backAndCloseButtonsLeaveBothScreens() {
        // Each screen and button pair gets a fresh activity, since the first click finishes it;
        // that makes four cases.
        for (Class<? extends Activity> screen : List.of(SurveyActivity.class, ManualActivity.class)) {
            for (int button : new int[]{R.id.action_back, R.id.action_close}) {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                activity.findViewById(button).performClick();
                idle(); // lets ButterKnife take the next tap
                assertTrue(activity.isFinishing());
            }
        }
    }

    @Test
    public void onlyTheLatestPagesWaitClosesEitherScreen() throws Exception {
        for (Class<? extends Activity> screen : List.of(SurveyActivity.class, ManualActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            WebView web = activity.findViewById(R.id.webView);
            WebViewClient client = shadowOf(web).getWebViewClient();
            // The first page's timer is started, that page finishes, and a second page starts its
            // own timer. Expiring the first then leaves the screen open, while expiring the second
            // finishes it.
            Thread first = Screens.timerStartedBy(screen, () -> client.onPageStarted(web, "http://club.example/1", null));
            client.onPageFinished(web, "http://club.example/1");
            Thread second = Screens.timerStartedBy(screen, () -> client.onPageStarted(web, "http://club.example/2", null));
            Screens.expire(first);
            assertFalse(activity.isFinishing());
            Screens.expire(second);
            assertTrue(activity.isFinishing());
        }
    }

    private static <T extends Activity> T start(MainActivity main, Class<T> expected) {
        // Consumes the started intent and fails at once if it names another activity.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    private static String lastUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    private static void closeFromPage(Activity activity) throws Exception {
        // The object registered under "messageHandlers" has no type here, so the close callback is
        // looked up by name. setAccessible lets invoke reach it even when its declaring class is
        // not public to this package.
        Object page = shadowOf((WebView) activity.findViewById(R.id.webView)).getJavascriptInterface("messageHandlers");
        Method close = page.getClass().getMethod("awsOppWindowClose");
        close.setAccessible(true);
        close.invoke(page);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
