/*
 * Robolectric tests of the payment window OppWebActivity: how the portal's page opens it, how the
 * page's JavaScript bridge, the back key and the toolbar back close it, and which page-load timer
 * may close it. A close is recorded in the shared GolfRangeModel's payment-closed flag; after the
 * main activity resumes, the portal loads javascript:onPaymentWindowClosed() into its page.
 * Because the model is shared, tests that open a second window reset the flag first.
 */
package com.pelraria.android.ui.oppWeb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.ui.main.MainActivity;
import com.pelraria.android.ui.web.WebPortalTest;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** The payment window (OppWebActivity) the portal's page opens. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Checkout URL the payment window is expected to load.
     */
    private static final String PAY = "http://pay.club-host.example/checkout?order=7";

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void pageClosesPaymentAndPortalTellsItsPageOnReturn() throws Exception {
        WebPortalTest.memberOf112("anna", "birdie1");
        ActivityController<MainActivity> main = WebPortalTest.openPortal();
        // Calls the portal's bridge method as its page's JavaScript would, asking for a window
        // with the payment URL.
        WebPortalTest.page(main.get()).awsOppWindowOpen(PAY);
        idle();
        // The intent the portal started; it is handed to the payment activity below.
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // Pauses and stops the main activity as if the payment window covered it, so the later
        // restart is a real return.
        main.pause().stop();

        OppWebActivity payment = Robolectric.buildActivity(OppWebActivity.class, next).setup().get();
        WebView web = payment.findViewById(R.id.webView);
        assertEquals(PAY, shadowOf(web).getLastLoadedUrl());
        // The window's bridge object registered under "messageHandlers"; its close method is found
        // by reflection and made accessible because the object's class may not be public.
        Object page = shadowOf(web).getJavascriptInterface("messageHandlers");
        Method close = page.getClass().getMethod("awsOppWindowClose");
        close.setAccessible(true);
        close.invoke(page);
        assertTrue(payment.isFinishing());

        // Returning to the portal after the close makes it notify its page.
        main.restart().start().resume();
        idle();
        assertEquals("javascript:onPaymentWindowClosed()",
                shadowOf(WebPortalTest.portalView(main.get())).getLastLoadedUrl());
    }

    @Test
    public void backKeyAndToolbarBackMarkThePaymentClosed() {
        OppWebActivity payment = Robolectric.buildActivity(OppWebActivity.class).setup().get();
        // The back key both finishes the window and sets the payment-closed flag.
        payment.onBackPressed();
        assertTrue(payment.isFinishing());
        assertTrue(payment.presenter.golfRangeModel.isPaymentClosed());

        // Reset because the model is shared, so the second check proves the toolbar back set the
        // flag again.
        payment.presenter.golfRangeModel.setPaymentClosed(false);
        payment = Robolectric.buildActivity(OppWebActivity.class).setup().get();
        payment.findViewById(R.id.action_back).performClick();
        idle(); // ButterKnife's tap guard re-enables on the looper; a test must not end before it
        assertTrue(payment.isFinishing());
        assertTrue(payment.presenter.golfRangeModel.isPaymentClosed());
    }

    @Test
    public void onlyTheLatestPagesTimerClosesTheWindowAndNoneAfterItIsDestroyed() throws Exception {
        ActivityController<OppWebActivity> window = Robolectric.buildActivity(OppWebActivity.class).setup();
        OppWebActivity payment = window.get();
        WebView web = payment.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // timerStartedBy returns the thread started while onPageStarted runs; every page start
        // starts its own timer.
        Thread first = Screens.timerStartedBy(OppWebActivity.class, () -> client.onPageStarted(web, PAY, null));
        client.onPageFinished(web, PAY);
        Thread second = Screens.timerStartedBy(OppWebActivity.class, () -> client.onPageStarted(web, PAY + "&step=2", null));
        // The first page's timer expires after a newer page has started, so the window stays open.
        Screens.expire(first);
        assertFalse(payment.isFinishing());
        // Only the latest page's timer closes the window.
        Screens.expire(second);
        assertTrue(payment.isFinishing());

        // A window destroyed before its page loaded marks nothing afterwards.
        payment.presenter.golfRangeModel.setPaymentClosed(false);
        window = Robolectric.buildActivity(OppWebActivity.class).setup();
        WebView left = window.get().findViewById(R.id.webView);
        Thread timer = Screens.timerStartedBy(OppWebActivity.class,
                () -> shadowOf(left).getWebViewClient().onPageStarted(left, PAY, null));
        // The window is destroyed before its timer expires; the timer's later expiry must leave
        // the flag false.
        window.pause().stop().destroy();
        Screens.expire(timer);
        assertFalse(window.get().presenter.golfRangeModel.isPaymentClosed());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
