package tech.quabelia.core.jobs.drawer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import tech.quabelia.core.AppRun;

/** Finding what the user sees on a screen by its text. */
public final class Screen {
    private Screen() {
    }

    /** The shown text view with exactly this text, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the text: the nearest view around it that takes clicks. */
    static void tapText(View root, String text) {
        View view = text(root, text);
        if (view == null) throw new AssertionError("no text " + text + " in " + AppRun.visibleTexts(root));
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        AppRun.click(view);
    }

    /** A finger's tap (down, then up) on a view that reads touches rather than clicks. */
    public static void touch(View view) {
        if (!view.isShown()) throw new AssertionError("not shown: " + view);
        touch(view, view);
    }

    /** A finger's tap on the parent where the view shows: the parent hands it to what takes touches there. */
    public static void touch(View parent, View spot) {
        int[] p = new int[2], s = new int[2];
        parent.getLocationInWindow(p);
        spot.getLocationInWindow(s);
        long now = android.os.SystemClock.uptimeMillis();
        float x = s[0] - p[0] + spot.getWidth() / 2f, y = s[1] - p[1] + spot.getHeight() / 2f;
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }
}
