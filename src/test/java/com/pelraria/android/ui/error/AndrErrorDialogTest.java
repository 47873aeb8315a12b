/*
 * Checks which text the error dialog shows for different failures. setUp stores a selected club
 * number without a country, so MainActivity opens the login fragment and sends no requests. Each
 * case passes a throwable to the fragment's showError and reads the message view of the latest
 * dialog. HTTP errors are built as Retrofit HttpExceptions around raw OkHttp responses, so that
 * the request URL and status code decide the text. A second test calls the dialog builder the way
 * controllers do, to cover cancelled requests and throwables that have no message.
 */
package com.pelraria.android.ui.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.pelraria.android.R;
import com.pelraria.android.model.preferences.PreferencesServiceImpl;
import com.pelraria.android.model.settings.SettingsManager;
import com.pelraria.android.ui.exception.RequestCancelledException;
import com.pelraria.android.ui.login.LoginFragment;
import com.pelraria.android.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

/** Which text an error dialog shows, as the login screen and the controllers call it. */
@RunWith(RobolectricTestRunner.class)
public class AndrErrorDialogTest {
    /**
     * Kept as the controller, and not only the activity, so the test can call recreate.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private LoginFragment login;

    @Before
    public void setUp() {
        // A chosen club without a country: the main screen shows the login and sends nothing.
        Context app = RuntimeEnvironment.getApplication();
        // Only the club number is saved, with no country and no ext key.
        new SettingsManager(new PreferencesServiceImpl(app), app).setSelectedClubId("112");
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        // The login fragment sits in the main screen's frameLayout container.
        login = (LoginFragment) main.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    @Test
    public void loginErrorsShowWrongCredentialsOrServerUnavailableTexts() {
        String wrong = main.getString(R.string.login_wrong_values);
        String denied = main.getString(R.string.login_wrong_values_401);
        String unavailable = main.getString(R.string.server_temporary_unavailable);

        // A 400 on the token path means wrong credentials, while a 401 on any path gets the
        // separate denied text.
        assertEquals(wrong, shown(http(400, "http://a9.example/hna/oauth/token?grant_type=password&username=max")));
        assertEquals(denied, shown(http(401, "http://a9.example/hna/club/params")));
        // A 400 of another call is no credential error; its text has no address either.
        assertEquals("HTTP 400 Bad Request", shown(http(400, "http://a9.example/hna/club/params")));

        // A 404, a read timeout and a failed connection all show the server-unavailable text and
        // never the address.
        assertEquals(unavailable, shown(http(404, "http://a9.example/hna/club/params")));
        assertEquals(unavailable, shown(new SocketTimeoutException("timeout reading from port 80")));
        assertEquals(unavailable, shown(new IOException("Failed to connect to mobile.vendor.example/10.0.0.1")));
        // Other runtime exceptions show their own message unchanged.
        assertEquals("Login name or password is wrong.", shown(new RuntimeException("Login name or password is wrong.")));
        assertEquals("No club a/b", shown(new RuntimeException("No club a/b")));

        // An error without a message still gets its dialog; it goes with the screen's view.
        Dialog before = ShadowDialog.getLatestDialog();
        login.showError(new SocketTimeoutException());
        Dialog error = ShadowDialog.getLatestDialog();
        assertNotSame(before, error);
        assertTrue(error.isShowing());
        // Recreating the activity closes the dialog opened for the old one.
        screen.recreate();
        assertFalse(error.isShowing());
    }

    @Test
    public void aCancelledRequestShowsNothingAndOtherThrowablesTheirMessageOrName() {
        Dialog before = ShadowDialog.getLatestDialog();
        showAsController(new RequestCancelledException());
        // A cancelled request opens no dialog, so the latest dialog is still the one from before.
        assertSame(before, ShadowDialog.getLatestDialog());

        showAsController(new IOException());
        // With no message, the dialog shows the throwable's simple class name.
        assertEquals("IOException", message());
        showAsController(new IllegalStateException("Session expired"));
        assertEquals("Session expired", message());
    }

    /** What MvpController.showError(Throwable) does. */
    private void showAsController(Throwable error) {
        AndrErrorDialog.from(main)
                .throwable(error)
                .titleId(R.string.error)
                .firstButtonCaptionId(R.string.ok)
                .build()
                .show();
    }

    private String shown(Throwable error) {
        login.showError(error);
        return message();
    }

    /**
     * Retrofit builds the HttpException message as "HTTP", the code and the status text, which
     * gives the "HTTP 400 Bad Request" that one case expects.
     */
    private static HttpException http(int code, String url) {
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(new Request.Builder().url(url).build())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(code == 400 ? "Bad Request" : code == 401 ? "Unauthorized" : "Not Found")
                .build();
        // The body content does not matter; Response.error needs a body and a raw response that is
        // not successful.
        return new HttpException(Response.error(ResponseBody.create(MediaType.get("application/json"), "{}"), raw));
    }

    private static String message() {
        // Reads the standard message view of the latest dialog, which works for dialogs that use
        // the framework's alert layout.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }
}
