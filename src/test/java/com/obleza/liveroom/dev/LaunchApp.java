package com.obleza.liveroom.dev;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obleza.liveroom.server.LiveServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * "Starts the app" on the Robolectric host: starts the server replacement and points the app's
 * setting at it, launches the manifest's launcher activity, follows the screens it starts, lets
 * the looper run for -Dapp.seconds (default 3), prints which screen is up with its visible texts
 * and writes target/app/launch.png. Not a test of its own (the name doesn't match *Test).
 *   mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        LiveServer server = LiveServer.start();
        System.out.println("[app] server replacement at " + server.root());
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
        ActivityController<? extends Activity> controller = start(intent);
        long seconds = Long.getLong("app.seconds", 3);
        for (long end = System.nanoTime() + seconds * 1_000_000_000L; System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            // a screen that finished and started another: follow it
            Intent next = Shadows.shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                controller = start(next);
            }
        }
        Activity activity = controller.get();
        System.out.println("[app] screen up: " + activity.getClass().getName());
        texts(activity.getWindow().getDecorView());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("[app] over it, a dialog: " + dialog.getClass().getName());
            texts(dialog.getWindow().getDecorView());
        }
        File png = screenshot(activity, new File("target/app/launch.png"));
        System.out.println("[app] screenshot " + png.getAbsolutePath());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[app] starting " + cls.getName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** Prints the texts a person sees, in view order. */
    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence hint = ((TextView) v).getHint();
            if (t != null && t.length() > 0) System.out.println("[app]   text: " + t);
            else if (hint != null && hint.length() > 0) System.out.println("[app]   hint: " + hint);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i));
        }
    }

    /** Draws the decor view of a launched activity into a PNG file. */
    static File screenshot(Activity a, File out) throws Exception {
        ShadowLooper.idleMainLooper();
        View decor = a.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    public static void main(String[] args) {
        long t0 = System.nanoTime();
        Result r = new JUnitCore().run(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.out.println("[app] " + (r.wasSuccessful() ? "OK" : "FAILED") + " after "
                + Duration.ofNanos(System.nanoTime() - t0).toMillis() + " ms");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
