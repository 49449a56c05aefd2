/*
 * Finds the launcher activity through the package manager and builds it with Robolectric. For each
 * shown screen it prints the visible view tree and the top dialog's tree, then draws both into a
 * 480x800 PNG. show is the shared step for the first screen and, when accepting, for the screen
 * opened next.
 */
package com.sollavex.pumpkinpy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a launcher would: the server stand-in on 127.0.0.1, then the manifest's
 * MAIN/LAUNCHER activity through create/start/resume under Robolectric. Prints the screen's view
 * tree (and a dialog on top of it) and writes a PNG of the window. With -Dlaunch.accept=true it
 * taps the agreement dialog's accept button and follows the app to the next screen it opens.
 * Not matched by Surefire's default includes, so `mvn test` skips it; run it with
 *   mvn -q test -Dtest=LaunchApp [-Dlaunch.accept=true] [-Dlaunch.png=target/launch.png]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestServer.start();
        // Limiting the intent to the app's own package matches only its own manifest entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        // With several launcher entries only the first one found is started.
        String name = found.get(0).activityInfo.name;
        // Setting the class on the intent gives the activity the same intent a launcher would
        // send.
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        Activity activity = show(name, main);

        if (Boolean.getBoolean("launch.accept")) {
            // Only a missing dialog or a dialog without the accept button fails here.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View accept = dialog == null ? null : dialog.findViewById(R.id.tv_sure);
            if (accept == null) throw new AssertionError("no agreement dialog to accept");
            accept.performClick();
            // Four seconds of real time let server replies and delayed main-looper work after the
            // tap finish before the next screen is looked up.
            AppDriver.settle(4000);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) throw new AssertionError("the app opened no next screen");
            show(next.getComponent().getClassName(), next);
        }
    }

    private static Activity show(String name, Intent intent) throws Exception {
        System.out.println("activity: " + name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.settle(1500);
        View root = activity.getWindow().getDecorView();
        // The tree is measured and laid out at 480x800 first, so printed bounds match the bitmap.
        dump(layout(root), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog: " + dialog.getClass().getName());
            dump(layout(dialog.getWindow().getDecorView()), "  ");
        }
        // The bitmap has the same fixed size as the layout pass, and the dialog's window is drawn
        // over the screen from its top-left corner.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) dialog.getWindow().getDecorView().draw(new Canvas(bitmap));
        // The class name is spliced in before every ".png" in the path. For example,
        // target/launch.png becomes target/launch-SplashActivity.png, so the two screens of an
        // accepting run write separate files.
        File png = new File(System.getProperty("launch.png", "target/launch.png")
                .replace(".png", "-" + cls.getSimpleName() + ".png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
        return activity;
    }

    private static View layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    private static void dump(View v, String indent) {
        // Views that are not visible are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() == View.NO_ID ? "" : " #" + name(v);
        // Each line shows class, id name, quoted text for text views, then left,top relative to
        // the parent and widthxheight.
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + id + text
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Ids without a resource entry raise Resources.NotFoundException, a RuntimeException, and
     * print as hex instead.
     */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return Integer.toHexString(v.getId());
        }
    }
}
