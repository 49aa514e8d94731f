/*
 * Changes the signed-in user's name, email, password and photo through the profile screen, then
 * reads the stored values back from the server's `me`. The profile is reached by signing in and
 * opening it from the drawer, and each text change goes through one edit screen that is filled,
 * saved and left. The photo goes through the system picker: the test answers the outgoing intent
 * itself with a content Uri whose bytes it has registered beforehand, and waits until the server
 * holds a picture.
 */
package tech.quabelia.core.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tech.quabelia.core.AppRun;
import tech.quabelia.core.BackendRule;
import tech.quabelia.core.R;
import tech.quabelia.core.SignIn;
import tech.quabelia.core.app.components.ui.InputField;
import tech.quabelia.core.app.modules.common.auth.editProfile.EditProfileActivity;
import tech.quabelia.core.app.modules.common.auth.updateProfile.UpdateProfileActivity;

/** Job 7: the profile screen changes photo, name, email and password; the server's `me` gives them back. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static final String PHONE = "+37369222333";

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Signs in, opens the drawer with the menu button and taps its profile block. Each poll draws
     * a frame before checking, since the drawer only slides open as frames are drawn.
     */
    static EditProfileActivity openProfile(AppRun run, BackendRule backend, String phone) throws Exception {
        Activity main = SignIn.signIn(run, backend, phone);
        AppRun.click(main.findViewById(R.id.menuBtn));
        DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
        SignIn.await(run, () -> {
            run.frame();
            return drawer.isDrawerOpen(GravityCompat.START);
        }, "open menu");
        AppRun.click(main.findViewById(R.id.profileContent));
        return SignIn.reach(run, EditProfileActivity.class);
    }

    /**
     * Opens one profile item's edit screen, fills field1, field2 and field3 in turn from values,
     * saves, and waits to be back on the profile. For the name, "Ionel" goes to field1 and "Popa"
     * to field2; more than three values would run past the fields array.
     */
    private static void update(AppRun run, EditProfileActivity profile, int item, String... values) throws Exception {
        run.pause(600);
        AppRun.click(profile.findViewById(item));
        UpdateProfileActivity update = SignIn.reach(run, UpdateProfileActivity.class);
        int[] fields = {R.id.field1, R.id.field2, R.id.field3};
        for (int i = 0; i < values.length; i++) ((InputField) update.findViewById(fields[i])).setText(values[i]);
        AppRun.click(update.findViewById(R.id.save));
        SignIn.reach(run, EditProfileActivity.class);
    }

    @Test
    public void photoNameEmailPassword() throws Exception {
        AppRun run = new AppRun();
        EditProfileActivity profile = openProfile(run, backend, PHONE);

        update(run, profile, R.id.name, "Ionel", "Popa");
        TextView userName = profile.findViewById(R.id.userName);
        // The profile must show the saved first and last names joined by a space.
        SignIn.await(run, () -> userName.getText().toString().equals("Ionel Popa"), "new name on the profile");
        update(run, profile, R.id.emailField, "ionel@example.com");
        update(run, profile, R.id.password, "secret12", "secret12");

        // The system picker hands over the photo as a content:// Uri that only its provider can read.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // Registers a 32 by 32 JPEG under the picked Uri, so the app's read of the chosen photo
        // gets real image bytes.
        shadowOf(profile.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(jpeg.toByteArray()));
        run.pause(600);
        AppRun.click(profile.findViewById(R.id.profilePicture));
        // Tapping the picture must hand an intent to another app; the newest one is taken.
        SignIn.await(run, () -> !run.external.isEmpty(), "image picker");
        Intent picker = run.external.get(run.external.size() - 1);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the picker as a user who chose the photo.
        run.answer(picker, Activity.RESULT_OK, new Intent().setData(picked));
        SignIn.await(run, () -> {
            // Polls the server until profile_picture is present and not JSON null; a failing call
            // inside the poll is rethrown as an AssertionError.
            try {
                return Accounts.me().has("profile_picture") && !Accounts.me().get("profile_picture").isJsonNull();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, "uploaded photo");

        JsonObject me = Accounts.me();
        assertEquals("Ionel", me.get("first_name").getAsString());
        assertEquals("Popa", me.get("last_name").getAsString());
        assertEquals("ionel@example.com", me.get("email").getAsString());
        assertTrue(me.get("has_password").getAsBoolean());
        assertNotNull(me.get("profile_picture").getAsString());
    }
}
