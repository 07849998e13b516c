package com.zaldefen.ulifeplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helpers: let the main looper and the stand-ins' background threads run, and follow opened screens. */
public final class Flows {

    private Flows() {
    }

    /** Runs the main looper in 50 ms steps until the condition holds (at most 10 s of real time). */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not reached");
    }

    /** Waits until the activity starts another screen, and returns that intent. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the screen the intent names, as the system would. */
    public static <T extends Activity> T open(Intent intent, Class<T> expected) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return expected.cast(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** Grants what the app asks for at its first start, as a user would. */
    public static void grantStartPermissions() throws Exception {
        String[] asked = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
    }

    /** Scrolls the view into sight and taps its middle through its window as a finger does; fails if it is hidden, has no size or lies outside the window. */
    public static void tap(View view) {
        tap(view, 0.5f, 0.5f);
    }

    /** Taps the view by finger at the given fractions of its width and height. */
    public static void tap(View view, float across, float down) {
        shadowOf(Looper.getMainLooper()).idle(); // the pending layout pass
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        reachable(root);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * across;
        float y = at[1] + view.getHeight() * down;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
            throw new AssertionError("cannot tap " + view + " at " + x + "," + y);
        }
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails if a view of the window that takes a tap shows with no size, or lies out of sight with nothing to scroll it in. */
    private static void reachable(View view) {
        if (!view.isShown()) {
            return;
        }
        if ((view.isClickable() || view.isLongClickable()) && view.getId() != R.id.devinfo_ll_camera_info // its tap does nothing
                && (view.getWidth() == 0 || view.getHeight() == 0 || !view.getGlobalVisibleRect(new Rect()) && !scrolled(view))) {
            throw new AssertionError("a finger cannot reach " + view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                reachable(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean scrolled(View view) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            View v = (View) p;
            if (v instanceof SwipeMenuLayout || v.canScrollVertically(1) || v.canScrollVertically(-1) || v.canScrollHorizontally(1) || v.canScrollHorizontally(-1)) {
                return true;
            }
        }
        return false;
    }
}
