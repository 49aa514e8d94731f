package tech.quabelia.core;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.hbb20.CountryCodePicker;

import java.util.Arrays;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.client.main.MainClientActivity;
import tech.quabelia.core.app.modules.common.auth.checkPhone.CheckPhoneActivity;
import tech.quabelia.core.app.modules.common.auth.login.LoginActivity;
import tech.quabelia.core.app.modules.common.auth.register.RegisterActivity;
import tech.quabelia.core.app.modules.common.auth.verifyPin.VerifyPinActivity;
import tech.quabelia.core.app.modules.common.splashScreen.SplashScreenActivity;
import tech.quabelia.core.app.modules.common.tutorial.tutorial.TutorialActivity;

/**
 * Takes the app through its own screens from the launcher to the main client screen: the
 * tutorial (allowing each permission) when it shows, the phone + SMS PIN login, and the name step
 * of the registration when the user is new (the email and password steps are skipped).
 * Works for a new and for an existing user alike.
 */
public final class SignIn {
    private SignIn() {
    }

    /** Signs in (a new user gets the name Ion Popescu) and returns the main client screen. */
    public static Activity signIn(AppRun run, BackendRule backend, String phone) throws Exception {
        return signIn(run, backend, phone, "Ion", "Popescu");
    }

    public static Activity signIn(AppRun run, BackendRule backend, String phone, String firstName, String lastName)
            throws Exception {
        ((EditText) toPinScreen(run, backend, phone).findViewById(R.id.pinCodeView)).setText(backend.server.lastSmsCode(phone));
        await(run, () -> run.current instanceof RegisterActivity || run.current instanceof MainClientActivity, "register or main");
        if (run.current instanceof RegisterActivity) {
            Activity register = run.current;
            await(run, () -> register.findViewById(R.id.field2).isShown(), "name step");
            ((InputField) register.findViewById(R.id.field1)).setText(firstName);
            ((InputField) register.findViewById(R.id.field2)).setText(lastName);
            AppRun.click(register.findViewById(R.id.next));
            await(run, () -> run.current != register || register.findViewById(R.id.skip).isShown(), "email step");
            if (run.current == register) AppRun.click(register.findViewById(R.id.skip));
        }
        await(run, () -> run.current instanceof MainClientActivity, "main client screen");
        return run.current;
    }

    /** From the launcher (or the login screen) to the PIN screen, once the SMS code was sent. */
    public static VerifyPinActivity toPinScreen(AppRun run, BackendRule backend, String phone) throws Exception {
        if (run.current == null) run.launch();
        passTutorial(run);
        AppRun.click(reach(run, LoginActivity.class).findViewById(R.id.phoneLogin));
        enterPhone(reach(run, CheckPhoneActivity.class), phone);
        AppRun.click(run.current.findViewById(R.id.next));
        await(run, () -> run.current instanceof VerifyPinActivity && backend.server.lastSmsCode(phone) != null, "PIN screen");
        return (VerifyPinActivity) run.current;
    }

    /**
     * Waits out the launcher, then goes through each tutorial page (if the tutorial shows) with its
     * action button, allowing the permission it asks for.
     */
    public static void passTutorial(AppRun run) throws Exception {
        await(run, () -> !(run.current instanceof SplashScreenActivity), "the screen after the launcher");
        ShadowActivity.PermissionsRequest[] answered = {null};
        while (run.current instanceof TutorialActivity) {
            Activity tutorial = run.current;
            ViewPager2 pager = tutorial.findViewById(R.id.viewPager);
            int item = pager.getCurrentItem();
            await(run, () -> run.current != tutorial || page(pager, item) != null, "tutorial page " + item);
            if (run.current != tutorial) break;
            AppRun.click(page(pager, item).findViewById(R.id.action));
            await(run, () -> run.current != tutorial || pager.getCurrentItem() != item
                    || shadowOf(tutorial).getLastRequestedPermission() != answered[0], "tutorial action");
            ShadowActivity.PermissionsRequest request = shadowOf(tutorial).getLastRequestedPermission();
            if (run.current == tutorial && request != answered[0]) {
                answered[0] = request;
                allow(tutorial, request);
                await(run, () -> run.current != tutorial || pager.getCurrentItem() != item, "next tutorial page");
            }
        }
    }

    private static View page(ViewPager2 pager, int item) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(item);
        return holder == null ? null : holder.itemView.findViewById(R.id.action) == null ? null : holder.itemView;
    }

    /** The user allows every permission of the system prompt. */
    public static void allow(Activity activity, ShadowActivity.PermissionsRequest request) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    /** Picks the country of the number in the picker, types the rest and ticks the terms box. */
    public static void enterPhone(Activity checkPhone, String phone) {
        View phoneView = checkPhone.findViewById(R.id.phoneView);
        CountryCodePicker picker = phoneView.findViewById(R.id.countryCodePicker);
        picker.setFullNumber(phone);
        CheckBox terms = checkPhone.findViewById(R.id.termsAndConditionsCheckbox);
        if (!terms.isChecked()) AppRun.click(terms);
    }

    /** Steps until an activity of the class is the current one; fails with the screen's texts. */
    public static <T extends Activity> T reach(AppRun run, Class<T> screen) throws Exception {
        await(run, () -> screen.isInstance(run.current), screen.getSimpleName());
        return screen.cast(run.current);
    }

    public static void await(AppRun run, java.util.function.BooleanSupplier condition, String what) throws Exception {
        if (!run.until(condition, 20_000)) {
            throw new AssertionError("waited in vain for " + what + " on " + run.current.getClass().getSimpleName()
                    + ": " + AppRun.visibleTexts(run.current.getWindow().getDecorView()));
        }
    }
}
