package com.sollavex.pumpkinpy;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.sollavex.pumpkinpy.activity.SplashActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the app as a user would, from its start: the server stand-in, the launcher activity, the
 * agreement dialog, then the screens the app itself opens.
 */
public final class AppDriver {

    private AppDriver() {
    }

    /** Starts the app from its launcher activity, accepts the agreement and returns the main screen. */
    public static MainActivity startToMain() throws Exception {
        TestServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(300);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("agreement dialog", agreement);
        agreement.findViewById(R.id.tv_sure).performClick();
        settle(3000);
        return (MainActivity) follow(splash);
    }

    /** Builds and resumes the activity that {@code from} started last, as the system would. */
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(cls, next).setup().get();
        settle(500);
        return activity;
    }

    /** Taps a view and lets the app's work (main looper and the server's replies) run. */
    public static void tap(View view) throws InterruptedException {
        view.performClick();
        settle(500);
    }

    /** The dialog shown last, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Runs the main looper's queued and delayed work for {@code millis} of clock time, in real time,
     * so that replies arriving on the network threads are handled as they come.
     */
    public static void settle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Like follow, but hands back the screen's controller, so that the test can close it later. */
    public static ActivityController<? extends Activity> open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", next);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
        settle(500);
        return controller;
    }

    /**
     * Closes a screen that finished itself, as the system would: it pauses, its result goes back
     * to the screen that started it, then it stops.
     */
    public static void close(Activity parent, ActivityController<? extends Activity> child) throws Exception {
        Activity done = child.get();
        child.pause();
        shadowOf(parent).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        child.stop();
        settle(500);
    }
}
