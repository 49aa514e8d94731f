package tech.quabelia.core.jobs.driver;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.PhoneLocation;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;

/**
 * A driver as the app makes one: sign in as a client, tap the drawer's "drive with us" block (the
 * role switch), give the personal id the registration asks drivers for, and reach the driver's hub.
 */
public final class DriverStart {
    static final String PERSONAL_ID = "2000000000001";

    private DriverStart() {
    }

    public static MainDriverActivity toHub(AppRun run, BackendRule backend, String phone) throws Exception {
        return toHub(run, backend, phone, Rider.CHISINAU[0], Rider.CHISINAU[1]);
    }

    /** As above, with the phone at the given place. */
    static MainDriverActivity toHub(AppRun run, BackendRule backend, String phone, double lat, double lng) throws Exception {
        setUpPhone();
        return switchToHub(run, SignIn.signIn(run, backend, phone, "Vasile", "Popa"), lat, lng);
    }

    /** The phone the driver uses: it plays the sounds the app asks for and has a dialer. */
    public static void setUpPhone() {
        // The phone plays every sound the app asks for (spoken addresses, order sounds): Robolectric's
        // media player needs to be told so.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The phone has a dialer.
        ComponentName dialer = new ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity");
        IntentFilter dial = new IntentFilter(Intent.ACTION_DIAL);
        dial.addCategory(Intent.CATEGORY_DEFAULT);
        dial.addDataScheme("tel");
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(dialer);
        packages.addIntentFilterForActivity(dialer, dial);
    }

    /** From the client's main screen: the drawer's role switch, the personal id, the first location fix, the hub. */
    static MainDriverActivity switchToHub(AppRun run, Activity main, double lat, double lng) throws Exception {
        openDrawer(run, main, R.id.menuBtn);
        AppRun.click(main.findViewById(R.id.marketingContent));
        await(run, () -> run.current instanceof RegisterActivity || run.current instanceof MainDriverActivity, "register or driver hub");
        if (run.current instanceof RegisterActivity) {
            Activity register = run.current;
            await(run, () -> register.findViewById(R.id.field1).isShown() && !register.findViewById(R.id.field2).isShown(), "personal id step");
            ((InputField) register.findViewById(R.id.field1)).setText(PERSONAL_ID);
            AppRun.click(register.findViewById(R.id.next));
        }
        // The phone is at the place: the splash waits for its first location fix.
        PhoneLocation.at(lat, lng);
        await(run, () -> run.current instanceof MainDriverActivity, "driver hub");
        return (MainDriverActivity) run.current;
    }

    /** Opens the screen's drawer with its menu button; it slides in as the display draws frames (Robolectric draws none by itself). */
    static void openDrawer(AppRun run, Activity screen, int menuButton) throws Exception {
        AppRun.click(screen.findViewById(menuButton));
        View root = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        await(run, () -> {
            root.draw(frame);
            return ((DrawerLayout) screen.findViewById(R.id.drawerLayout)).isDrawerOpen(GravityCompat.START);
        }, "the drawer");
    }

    /** A user's slide of a slide button, from its left end to its right end. */
    static void slide(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, y, 0));
        for (float x = 1; x < view.getWidth(); x += view.getWidth() / 10f) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 20, android.view.MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 30, android.view.MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
    }

    /** The shown dialog of this class, or null. */
    static <T extends Dialog> T dialog(Class<T> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return type.cast(d);
        return null;
    }

    /** Waits for the dialog of this class to show and returns it. */
    static <T extends Dialog> T awaitDialog(AppRun run, Class<T> type) throws Exception {
        await(run, () -> dialog(type) != null, type.getSimpleName());
        return dialog(type);
    }

    static List<String> texts(Dialog dialog) {
        return AppRun.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** The hub's visible texts. */
    static List<String> texts(Activity screen) {
        return AppRun.visibleTexts(screen.getWindow().getDecorView());
    }

    /** Slides the offline screen's "go online" button, then opens the (empty) list of offered orders by the orders button. */
    public static void goOnline(AppRun run, MainDriverActivity hub) throws Exception {
        await(run, () -> hub.findViewById(R.id.goOnlineButton) != null && hub.findViewById(R.id.goOnlineButton).isShown()
                && hub.findViewById(R.id.goOnlineButton).getWidth() > 0, "the go-online button");
        slide(hub.findViewById(R.id.goOnlineButton));
        await(run, () -> hub.findViewById(R.id.ordersRecyclerView) != null && hub.findViewById(R.id.button).isShown(), "the orders button");
        AppRun.click(hub.findViewById(R.id.button));
        await(run, () -> hub.findViewById(R.id.noOrders).isShown(), "the orders list");
    }

    /** Waits until the app shows a screen of this class. */
    static Activity awaitScreen(AppRun run, Class<? extends Activity> type) throws Exception {
        await(run, () -> type.isInstance(run.current), type.getSimpleName());
        return run.current;
    }

    static void await(AppRun run, BooleanSupplier condition, String what) throws Exception {
        if (!run.until(condition, 20_000)) {
            throw new AssertionError("waited in vain for " + what + " on " + run.current.getClass().getSimpleName()
                    + ": " + AppRun.visibleTexts(run.current.getWindow().getDecorView()));
        }
    }
}
