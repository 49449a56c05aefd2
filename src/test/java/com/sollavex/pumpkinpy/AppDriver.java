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
        freshProcess();
        TestServer.start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(300);
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertNotNull("agreement dialog", agreement);
        agreement.findViewById(R.id.tv_sure).performClick();
        settle(3000);
        return (MainActivity) follow(splash);
    }

    /**
     * What a new process of the app starts with and a test sandbox keeps from the test before: an
     * EventBus with no subscribers and no sticky events (the screens of the last test never reach
     * onDestroy under Robolectric, so they stay registered), and no cached FileProvider folders.
     */
    public static void freshProcess() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider keeps the folders of the first test's sandbox (a new process has none).
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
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

    /** Lets the app run until {@code done} holds; fails, naming {@code what}, after {@code max} ms. */
    public static void until(String what, java.util.function.BooleanSupplier done, long max) throws InterruptedException {
        for (long t = 0; !done.getAsBoolean(); t += 100) {
            org.junit.Assert.assertTrue("waited for " + what, t < max);
            settle(100);
        }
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

    private static int phones;

    /**
     * Logs a new user in as a user would: Mine page, login screen, phone login with the SMS code that
     * the server stand-in sent (read from its sms.log). Each call takes another phone number, so no
     * image code is asked for. Returns the main screen that the app opens after the login.
     */
    public static MainActivity loginByPhone(MainActivity main) throws Exception {
        main.findViewById(R.id.navigation_mine).performClick();
        tap(main.findViewById(R.id.rl_user_info));
        Activity login = follow(main);
        return (MainActivity) phoneLogin(login);
    }

    /**
     * Logs a new user in from the login screen by phone (another number each call), ends the login
     * screens and returns the screen the app opens then.
     */
    public static Activity phoneLogin(Activity login) throws Exception {
        String phone = String.format("139%04d%04d", (System.currentTimeMillis() / 1000) % 10000, ++phones);
        tap(login.findViewById(R.id.tv_other_login));
        Activity bind = follow(login);
        ((android.widget.EditText) bind.findViewById(R.id.etPhone)).setText(phone);
        bind.findViewById(R.id.checkbox_privacy).performClick();
        tap(bind.findViewById(R.id.tvGetCode));
        ((android.widget.EditText) bind.findViewById(R.id.etCode)).setText(smsCode(phone));
        tap(bind.findViewById(R.id.btnBind));
        Activity after = follow(bind);
        destroy(bind, login);
        return after;
    }

    /** Runs onPause, onStop and onDestroy of screens the app has closed, as the system does then. */
    public static void destroy(Activity... screens) {
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        for (Activity screen : screens) {
            system.callActivityOnPause(screen);
            system.callActivityOnStop(screen);
            system.callActivityOnDestroy(screen);
        }
    }

    /** The last SMS code that the server stand-in sent to {@code phone}, as the phone would show it. */
    public static String smsCode(String phone) throws Exception {
        String code = null;
        for (String line : java.nio.file.Files.readAllLines(TestServer.start().getStateDir().resolve("sms.log"))) {
            if (line.contains(" to " + phone + " code ")) {
                code = line.split(" code ")[1].substring(0, 6);
            }
        }
        assertNotNull("no SMS to " + phone, code);
        return code;
    }

    /** Starts the app again, in a new process, from its launcher (agreement accepted); returns the main screen. */
    public static MainActivity relaunch() throws Exception {
        freshProcess();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        settle(3000);
        return (MainActivity) follow(splash);
    }

    /**
     * A screen that finished itself with a result: the result goes back to the screen that
     * started it, then the finished screen ends and its window goes.
     */
    public static void back(Activity parent, Activity finished) throws InterruptedException {
        shadowOf(parent).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        destroy(finished);
        finished.getWindowManager().removeViewImmediate(finished.getWindow().getDecorView());
        settle(500);
    }
}
