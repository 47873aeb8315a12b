/*
 * Tests the base controller through Probe, a TopController subclass that a Conductor router hosts
 * in a plain AppCompatActivity. Before each test, ProbeBinder goes into MoxyReflector's static
 * binder map so that Moxy can find and bind a presenter for Probe without generated code. The
 * tests then drive the router with setRoot, push and pop, and run the main looper after each step,
 * because Conductor's transactions and Moxy's attaching happen in tasks posted there. They check
 * the presenter's lifecycle, the requested orientation, the progress, info and message dialogs,
 * the toast text and the error dialogs.
 */
package com.pelraria.android.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.arellomobile.mvp.MoxyReflector;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.bluelinelabs.conductor.Conductor;
import com.bluelinelabs.conductor.Router;
import com.bluelinelabs.conductor.RouterTransaction;
import com.pelraria.android.R;
import com.pelraria.android.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ControllersTest {

    /** A caller's controller: a layout, a Moxy presenter and, for TopController, an orientation. */
    public static class Probe extends TopController {
        /**
         * Set by ProbeBinder's bind when Moxy attaches, so it stays null until the controller has
         * been shown once.
         */
        ProbePresenter presenter;
        /**
         * Returned by getOrientation; one test changes it before setRoot to check that the
         * activity takes the value.
         */
        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        @Override
        protected int getLayoutId() {
            return R.layout.dialog_simple_info;
        }

        @Override
        protected int getOrientation() {
            return orientation;
        }
    }

    /**
     * Records only what the lifecycle test asserts: how many times onFirstViewAttach ran and
     * whether onDestroy ran.
     */
    public static class ProbePresenter extends MvpPresenter<MvpBaseView> {
        int firstAttaches;
        boolean destroyed;

        @Override
        protected void onFirstViewAttach() {
            firstAttaches++;
        }

        @Override
        public void onDestroy() {
            destroyed = true;
        }
    }

    /** What Moxy's annotation processor would write for Probe's @InjectPresenter field. */
    public static class ProbeBinder extends PresenterBinder<Probe> {
        @Override
        public List<PresenterField<Probe>> getPresenterFields() {
            // LOCAL with a null tag ties each presenter to one Probe instance, so every Probe gets
            // its own ProbePresenter from providePresenter.
            return Collections.singletonList(new PresenterField<Probe>("presenter", PresenterType.LOCAL, null, ProbePresenter.class) {
                @Override
                public void bind(Probe target, MvpPresenter presenter) {
                    target.presenter = (ProbePresenter) presenter;
                }

                @Override
                public MvpPresenter<?> providePresenter(Probe delegated) {
                    return new ProbePresenter();
                }
            });
        }
    }

    private AppCompatActivity activity;
    private Router router;

    @Before
    @SuppressWarnings("unchecked")
    public void host() throws Exception {
        // The processor's output is MoxyReflector's registry; the test's controller joins it there.
        Field binders = MoxyReflector.class.getDeclaredField("sPresenterBinders");
        // The map is a private static field, so reflection is the only way to reach it.
        binders.setAccessible(true);
        ((Map<Class<?>, List<Object>>) binders.get(null)).put(Probe.class, Collections.singletonList(new ProbeBinder()));

        // setup() takes the activity through create, start and resume, so the router can attach
        // controllers at once.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        // A null saved state gives a fresh router with no controllers.
        router = Conductor.attachRouter(activity, container, null);
    }

    /**
     * Runs every task posted to the main looper; the controllers' attach, detach and destroy steps
     * only happen here.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the dialog shown last, and whether it is still showing. */
    private static String latestDialog() {
        // Robolectric's latest dialog across the test, so each check reads whichever dialog the
        // call before it opened or reused.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The "(closed) " prefix lets one string assertion cover both the texts and whether the
        // dialog is still showing.
        return (dialog.isShowing() ? "" : "(closed) ") + String.join("|", Screens.visibleTexts(dialog.getWindow().getDecorView()));
    }

    @Test
    public void presenterFollowsTheControllerLifecycle() {
        Probe probe = new Probe();
        router.setRoot(RouterTransaction.with(probe));
        idle();
        ProbePresenter presenter = probe.presenter;
        assertEquals(Collections.singleton(probe), presenter.getAttachedViews());

        Probe pushed = new Probe();
        router.pushController(RouterTransaction.with(pushed));
        idle();
        // Pushing a second controller detaches probe's view, yet its presenter stays alive with no
        // views attached.
        assertTrue(presenter.getAttachedViews().isEmpty());

        router.popCurrentController();
        idle();
        // Popping destroys the pushed controller together with its presenter, while probe keeps
        // the same presenter instance.
        assertTrue(pushed.presenter.destroyed);
        assertSame(presenter, probe.presenter);
        assertEquals(Collections.singleton(probe), presenter.getAttachedViews());
        // Attaching again after the pop does not run onFirstViewAttach a second time, so the count
        // stays at 1.
        assertEquals(1, presenter.firstAttaches);
        assertFalse(presenter.destroyed);

        router.setRoot(RouterTransaction.with(new Probe()));
        idle();
        // Replacing the root destroys probe and, with it, the presenter that survived the push and
        // the pop.
        assertTrue(presenter.destroyed);
    }

    @Test
    public void topControllerRequestsItsOrientation() {
        Probe probe = new Probe();
        probe.orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        router.setRoot(RouterTransaction.with(probe));
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }

    @Test
    public void progressInfoMessageAndSnackbar() {
        Probe probe = new Probe();
        router.setRoot(RouterTransaction.with(probe));
        idle();

        probe.setProgress(R.string.progress_loading);
        Dialog progress = ShadowDialog.getLatestDialog();
        probe.setProgress(R.string.info);
        // A second setProgress reuses the open progress dialog and only changes its text, and
        // setProgress(0) closes it.
        assertSame(progress, ShadowDialog.getLatestDialog());
        assertEquals("Info", latestDialog());
        probe.setProgress(0);
        assertFalse(progress.isShowing());

        probe.showInfo(R.string.error, 0);
        assertEquals("Error", latestDialog());
        probe.showMessage(R.string.info, "Saved twice", 0);
        // The dialog's title, message and button text, joined in layout order.
        assertEquals("Info|Saved twice|OK", latestDialog());

        probe.showToast("Saved");
        idle();
        // The toast text shows up in the activity's own view tree, not in a dialog.
        assertTrue(Screens.screenText(activity).contains("Saved"));

        // A progress dialog does not outlive the controller's view.
        probe.setProgress(R.string.progress_loading);
        router.setRoot(RouterTransaction.with(new Probe()));
        idle();
        // Replacing the controller closes the progress dialog it left open, and the dialog keeps
        // its last text.
        assertEquals("(closed) Loading…", latestDialog());
    }

    @Test
    public void errorDialogs() {
        Probe probe = new Probe();
        router.setRoot(RouterTransaction.with(probe));
        idle();

        probe.showError(R.string.login_wrong_values);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The one-argument showError uses the error title, the given string as message and an OK
        // button.
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        assertEquals("Wrong username or password.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        probe.showError(R.string.info, new IOException("Connection reset"));
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Info", shadowOf(dialog).getTitle().toString());
        // When a throwable is given, its message becomes the dialog text and the string resource
        // becomes the title.
        assertEquals("Connection reset", shadowOf(dialog).getMessage().toString());
    }
}
