package com.obleza.liveroom.dev;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obleza.liveroom.TestServer;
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
 * -Dapp.phone logs that phone's user in first (as after an SMS login); -Dapp.taps="A|B|..." then
 * touches, one after another, the shown view whose text, description or id name is A, then B...
 * on the topmost window, as a finger would.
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
        String phone = System.getProperty("app.phone", "");
        if (!phone.isEmpty()) {
            TestServer.login(phone);
        }
        // the person has allowed what the manifest asks for (Robolectric shows no system prompt)
        Shadows.shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        controller = start(intent);
        run(Long.getLong("app.seconds", 3) * 1000);
        for (String step : System.getProperty("app.taps", "").split("\\|")) {
            if (step.isEmpty()) continue;
            View view = null;
            for (long end = System.nanoTime() + 5_000_000_000L; view == null && System.nanoTime() < end; run(100)) {
                view = topmostView(step);
            }
            if (view == null) {
                System.out.println("[app] nothing shown reads \"" + step + "\": the taps stop here");
                break;
            }
            System.out.println("[app] tap: " + step);
            touch(view);
            run(1000);
            android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
            if (toast != null && toast != shownToast) {
                System.out.println("[app]   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
                shownToast = toast;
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
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("[app] over it, a popup:");
            texts(popup.getContentView());
        }
        File png = screenshot(activity, new File("target/app/launch.png"));
        System.out.println("[app] screenshot " + png.getAbsolutePath());
    }

    private ActivityController<? extends Activity> controller;
    private android.widget.Toast shownToast;

    /** Lets the looper run, following each screen that a screen starts. */
    private void run(long millis) throws Exception {
        for (long end = System.nanoTime() + millis * 1_000_000L; System.nanoTime() < end; ) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                controller = start(next);
            }
        }
    }

    /** The view that reads this on the topmost window: a popup, else a dialog, else the screen. */
    private View topmostView(String step) {
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View[] windows = {popup != null && popup.isShowing() ? popup.getContentView().getRootView() : null,
                dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null,
                controller.get().getWindow().getDecorView()};
        for (View window : windows) {
            if (window != null) {
                return find(window, step);
            }
        }
        return null;
    }

    private static View find(View v, String step) {
        if (!v.isShown()) return null;
        // a page beside the one shown is laid out too, off the window: a finger can't reach it
        boolean onWindow = v.getGlobalVisibleRect(new android.graphics.Rect());
        if (onWindow && v instanceof TextView && step.contentEquals(((TextView) v).getText())
                || onWindow && step.contentEquals(v.getContentDescription() == null ? "" : v.getContentDescription())
                || onWindow && v.getId() > 0 && step.equals(v.getResources().getResourceEntryName(v.getId()))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), step);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A finger put down and lifted on the view's middle, sent through its window. */
    private static void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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
