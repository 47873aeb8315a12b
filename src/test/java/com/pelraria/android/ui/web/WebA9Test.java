/*
 * Tests of WebFragmentA9, the portal shown after logging in at club 245/DE with an empty ext. Each
 * test stores the club, plus credentials through member() when it needs a member, and launches
 * through WebPortalTest.launch. It then waits until frameLayout holds WebFragmentA9 with a loaded
 * URL, calls the page interface JavaScriptHandlersA9, idles the looper, and checks the javascript
 * URL the fragment loads back or the fragment that replaces it. The member's page is resolved with
 * a token, the forgot-password and registration pages without one, and logout and timeout return
 * to LoginFragment.
 */
package com.pelraria.android.ui.web;

import static com.pelraria.android.ui.web.WebPortalTest.frame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelraria.android.R;
import com.pelraria.android.Screens;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.main.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The A9 portal (WebFragmentA9) reached by an A9 login at club 245/DE. */
@RunWith(RobolectricTestRunner.class)
public class WebA9Test {

    /**
     * Start of every A9 page URL; a route such as "auth/forgot" is placed between it and QUERY,
     * and the main page uses an empty route.
     */
    private static final String PAGES = "http://beispielsee.a9-host.example/a9online/#/";
    private static final String QUERY = "?app=android&language=en&2023-06-15T10:30:00";

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void mainPageIsHandedTheMemberTokenWhenPrepared() {
        member();
        // Counted before launch, so the search below looks only at requests this test caused.
        int seen = Screens.server().requests().size();
        MainActivity main = WebPortalTest.launch().get();
        Screens.waitUntil(() -> frame(main) instanceof WebFragmentA9 && lastUrl(main) != null);
        assertEquals(PAGES + QUERY, lastUrl(main));

        page(main).cwiPrepared();
        idle();
        // The reply must be the whole string nativeAppResolve('token'), with a 36-character token
        // of lowercase hex digits and dashes; matches() fails on any extra text.
        Matcher resolve = Pattern.compile("javascript:nativeAppResolve\\('([0-9a-f-]{36})'\\)").matcher(lastUrl(main));
        assertTrue(resolve.matches());
        // The member's token, not the anonymous one the club calls used.
        String anonymous = Screens.server().requests().subList(seen, Screens.server().requests().size()).stream()
                .filter(r -> r.path.endsWith("/hna/club/params")).findFirst().get().authorization;
        // findFirst().get() throws if no club-params request was sent. The token is compared in
        // its "Bearer " header form, as the request's authorization value carries it.
        assertNotEquals("Bearer " + resolve.group(1), anonymous);
    }

    @Test
    public void forgotAndRegistrationPagesResolveWithoutToken() {
        // No credentials are stored, so no auto-login runs. The wait covers both LoginFragment and
        // the login button reaching the background colour the test expects.
        WebPortalTest.selectClub("245", "DE", "");
        MainActivity main = WebPortalTest.launch().get();
        Screens.waitUntil(() -> frame(main) instanceof LoginFragment && ((ColorDrawable) frame(main).getView()
                .findViewById(R.id.login).getBackground()).getColor() == 0xFFC62828);

        frame(main).getView().findViewById(R.id.forgotPassword).performClick();
        Screens.waitUntil(() -> frame(main) instanceof WebFragmentA9 && lastUrl(main) != null);
        assertEquals(PAGES + "auth/forgot" + QUERY, lastUrl(main));
        page(main).cwiPrepared();
        idle();
        // Without a logged-in member, the page is resolved with an empty call and no token.
        assertEquals("javascript:nativeAppResolve()", lastUrl(main));

        // Back returns to the login screen. The registration link is a ClickableSpan inside
        // createAccount's text, so its onClick is called directly with the view.
        main.onBackPressed();
        idle();
        TextView createAccount = frame(main).getView().findViewById(R.id.createAccount);
        Spanned text = (Spanned) createAccount.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(createAccount);
        Screens.waitUntil(() -> frame(main) instanceof WebFragmentA9 && lastUrl(main) != null);
        assertEquals(PAGES + "auth/registration" + QUERY, lastUrl(main));
    }

    @Test
    public void logoutAndTimeoutReturnToLogin() {
        member();
        MainActivity main = WebPortalTest.launch().get();
        Screens.waitUntil(() -> frame(main) instanceof WebFragmentA9);
        WebFragmentA9 portal = (WebFragmentA9) frame(main);

        page(main).cwiLogout();
        idle();
        assertTrue(frame(main) instanceof LoginFragment);
        assertFalse(portal.presenter.golfRangeModel.isAutoLogin());

        // The login screen fills in the saved username before the tap, so the second login uses
        // the stored credentials.
        Screens.waitUntil(() -> "max".equals(((TextView) frame(main).getView().findViewById(R.id.username)).getText().toString()));
        frame(main).getView().findViewById(R.id.login).performClick();
        Screens.waitUntil(() -> frame(main) instanceof WebFragmentA9);
        ((WebFragmentA9) frame(main)).presenter.onTimeout();
        idle();
        assertTrue(frame(main) instanceof LoginFragment);
    }

    private static void member() {
        // Credentials are keyed here by "DE" and "245", while memberOf112 keys club DE/B37 as
        // "DEB37" and "112".
        SettingsManager settings = WebPortalTest.selectClub("245", "DE", "");
        settings.setUsername("DE", "245", "max");
        settings.setPassword("DE", "245", "albatros9");
    }

    private static WebView portalView(MainActivity main) {
        // The A9 fragment's WebView has the id webView_a9, not the webView used by
        // WebPortalTest.portalView.
        return frame(main).getView().findViewById(R.id.webView_a9);
    }

    private static String lastUrl(MainActivity main) {
        return shadowOf(portalView(main)).getLastLoadedUrl();
    }

    private static JavaScriptHandlersA9 page(MainActivity main) {
        // The same "messageHandlers" name as the A8 portal, but the object registered is a
        // JavaScriptHandlersA9.
        return (JavaScriptHandlersA9) shadowOf(portalView(main)).getJavascriptInterface("messageHandlers");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
