package tech.quabelia.core.jobs.drawer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.R;

/** The main client screen's drawer, as the user works it: the menu button, then a row. */
final class Drawer {
    /** A phone-sized screen, so the drawer shows all its rows. */
    static final String PHONE_SCREEN = "w411dp-h891dp";

    private Drawer() {
    }

    /** Opens the drawer with the menu button and waits until it shows. */
    static View open(AppRun run) throws Exception {
        Activity main = run.current;
        AppRun.click(main.findViewById(R.id.menuBtn));
        View drawer = main.findViewById(R.id.navDrawer);
        // The drawer slides in as the display draws frames (Robolectric draws none by itself).
        View root = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        Wait.until(run, () -> {
            root.draw(frame);
            return drawer.isShown() && ((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START);
        }, "the drawer");
        return drawer;
    }

    /** Lets the display draw frames until the drawer has slid shut. */
    static void closed(AppRun run) throws Exception {
        Activity main = run.current;
        View root = main.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        DrawerLayout layout = main.findViewById(R.id.drawerLayout);
        Wait.until(run, () -> {
            root.draw(frame);
            return !layout.isDrawerOpen(GravityCompat.START) && !main.findViewById(R.id.navDrawer).isShown();
        }, "the drawer to close");
    }

    /** Opens the drawer and taps the row titled with the given string. */
    static void tap(AppRun run, int title) throws Exception {
        Activity main = run.current;
        open(run);
        RecyclerView items = main.findViewById(R.id.drawerItems);
        String text = main.getString(title);
        Wait.until(run, () -> row(items, text) != null, "the drawer row " + text);
        AppRun.click(row(items, text));
    }

    static View row(RecyclerView items, String text) {
        for (int i = 0; i < items.getChildCount(); i++) {
            View row = items.getChildAt(i);
            TextView title = row.findViewById(R.id.title);
            if (row.isShown() && title != null && text.contentEquals(title.getText())) return row;
        }
        return null;
    }
}
