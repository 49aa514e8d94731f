/*
 * Profile editing screen built as an MVP view. The activity styles and wires its views, attaches
 * an EditProfilePresenter, and asks it to load the profile; the presenter then answers through the
 * show* methods of EditProfileView. Editable rows open the update-profile screen through
 * updateProfileLauncher. Picked images arrive through imagePickLauncher. Both launchers deliver to
 * ActivityResultHandler, which forwards to this same presenter. Driver and client builds share one
 * layout and differ in palette, in the personal ID row, and in the driver stats, car card and
 * subtitle.
 */
package tech.quabelia.auth.editProfileActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.Arrays;
import java.util.Objects;

import tech.quabelia.auth.updateProfileActivity.UpdateProfileActivity;
import tech.quabelia.auth.views.EditProfileItem;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.shared.entity.app.Car;
import tech.quabelia.shared.entity.app.Company;
import tech.quabelia.shared.entity.auth.User;

import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.ColorRes2;
import unnamed.DrawableRes;
import unnamed.Function1;
import unnamed.IdRes2;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.LayoutRes2;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.StringRes;
import unnamed.StyleRes2;
import unnamed.Unit;
import unnamed.ZeroArgFunction;

import unnamed.AppAlertDialog;
import unnamed.ChooserCancelButtonListener;
import unnamed.ChooserCancelListener;
import unnamed.ChooserDismissListener;
import unnamed.ChooserOptionClickListener;
import unnamed.EditProfileClickAction;
import unnamed.EditProfileView;
import unnamed.ImagePickedCallback;
import unnamed.ImagePickerBuilder;
import unnamed.ImageSource;
import unnamed.PickerIdRes;
import unnamed.PickerLayoutRes;
import unnamed.PickerStringRes;
import unnamed.ProviderChoiceListener;
import unnamed.ResultLauncher;
import unnamed.UiUpdateRunnable;
import unnamed.UpdateProfileType;

public final class EditProfileActivity extends BaseActivityView implements EditProfileView {

    public static final int REQUEST_CODE;
    public final int layoutId;
    /**
     * Created here rather than passed in, so each activity instance owns its own presenter. The
     * result handlers and password actions reach it, or the launchers, through the owner they are
     * given.
     */
    public final EditProfileContract$Presenter presenter;
    /**
     * Its callback is ActivityResultHandler variant 0, which turns a RESULT_OK pick into
     * presenter.uploadProfilePicture.
     */
    public final ResultLauncher<Intent> imagePickLauncher;
    /**
     * Shared by the name, email and password rows. Its callback, ActivityResultHandler variant 1,
     * calls presenter.onProfileUpdated on RESULT_OK.
     */
    public final ResultLauncher<Intent> updateProfileLauncher;

    static {
        REQUEST_CODE = 0;
    }

    public EditProfileActivity() {
        this.layoutId = LayoutRes2.activity_edit_profile;
        this.presenter = new EditProfilePresenter();
        // The variant numbers must match the branches in ActivityResultHandler.invoke: 0 for the
        // image pick, 1 for the profile update. Any other value ends in that method's throw.
        this.imagePickLauncher = AndroidUtils.registerForResult(this, new ActivityResultHandler(0, this));
        this.updateProfileLauncher = AndroidUtils.registerForResult(this, new ActivityResultHandler(1, this));
    }

    /**
     * Builds a square, cropped image request saved under the cache directory. When only one source
     * is allowed, it hands the intent straight to ImagePickedCallback. When both are allowed, it
     * first shows a chooser dialog.
     */
    public static final void showImagePickerDialog(final EditProfileActivity activity) {
        Objects.requireNonNull(activity);
        Intrinsics.e(activity, "activity");
        final ImagePickerBuilder options = new ImagePickerBuilder(activity);
        // A 1:1 ratio with crop enabled yields a square picture for the round avatar.
        options.ratioX = 1.0f;
        options.ratioY = 1.0f;
        options.crop = true;
        // 2048 * 1024 = 2,097,152. The long literal makes the multiplication run in long
        // arithmetic.
        options.maxSize = 2048 * 1024L;
        File cacheDir = activity.getCacheDir();
        Intrinsics.d(cacheDir, "cacheDir");
        Intrinsics.e(cacheDir, "file");
        // Output goes under getCacheDir, which is app-private storage the system may clear when
        // space runs low.
        options.saveDir = cacheDir.getAbsolutePath();
        ImagePickedCallback resultListener = new ImagePickedCallback(activity);
        Intrinsics.e(resultListener, "onResult");
        // Only a source choice between camera and gallery needs the chooser dialog
        if (options.imageSource != ImageSource.BOTH) {
            // createIntent is built only on this single-source path. The chooser path instead
            // gives ProviderChoiceListener both the options and the callback.
            resultListener.invoke(options.createIntent());
            return;
        }
        Activity context = options.activity;
        final ProviderChoiceListener listener = new ProviderChoiceListener(options, resultListener);
        Intrinsics.e(context, "context");
        Intrinsics.e(listener, "listener");
        // Inflated with a null parent because the dialog hosts the view. The same view object is
        // searched after show for the two option rows.
        View dialogView = LayoutInflater.from(context).inflate(PickerLayoutRes.dialog_choose_app, null);
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(context);
        int titleRes = PickerStringRes.title_choose_image_provider;
        AlertController.b params = builder.params;
        params.d = params.a.getText(titleRes);
        params.r = dialogView;
        ChooserCancelListener cancelListener = new ChooserCancelListener(listener);
        params.l = cancelListener;
        ChooserCancelButtonListener cancelButtonListener = new ChooserCancelButtonListener(listener);
        builder.setNegativeButton(PickerStringRes.action_cancel, cancelButtonListener);
        ChooserDismissListener dismissListener = new ChooserDismissListener(null);
        builder.params.m = dismissListener;
        // create comes before show, and the option rows are wired after show. Each row's listener
        // gets the shown dialog and the shared ProviderChoiceListener.
        Dialog dialog = builder.create();
        dialog.show();
        // Index 0 is bound to the lytCameraPick row and 1 to lytGalleryPick.
        // ChooserOptionClickListener uses that number to tell the two apart.
        dialogView.findViewById(PickerIdRes.lytCameraPick).setOnClickListener(new ChooserOptionClickListener(0, listener, dialog));
        dialogView.findViewById(PickerIdRes.lytGalleryPick).setOnClickListener(new ChooserOptionClickListener(1, listener, dialog));
    }

    /**
     * Fills the phone row and flags it when not validated. Unlike the name and email rows, it sets
     * no click handler. The arrow is made INVISIBLE (4), which keeps its space without suggesting
     * the row opens anything.
     */
    @Override
    public void showPhone(String phone, boolean validated) {
        EditProfileItem item = (EditProfileItem) findViewById(IdRes2.phone);
        item.setup(DrawableRes.ic_phone, StringRes.auth_edit_profile_phone_field, phone);
        Intrinsics.d(item, "");
        item.setValidated(validated, ClickUtils.getString(item, StringRes.auth_edit_profile_phone_not_validated));
        ((AppCompatImageView) item.findViewById(IdRes2.next)).setVisibility(4);
    }

    /**
     * hasPassword switches both the row and its click target. When true, the row shows a fixed
     * string instead of any password and opens the update flow (PasswordAction 0). When false, it
     * shows the set title with a hint and opens the add flow (PasswordAction 1).
     */
    @Override
    public void showPassword(boolean hasPassword) {
        EditProfileItem item = (EditProfileItem) findViewById(IdRes2.password);
        if (hasPassword) {
            int ic_password = DrawableRes.ic_password;
            int auth_edit_profile_password_field = StringRes.auth_edit_profile_password_field;
            Intrinsics.d(item, "");
            item.setup(ic_password, auth_edit_profile_password_field, ClickUtils.getString(item, StringRes.auth_edit_profile_has_password));
            ClickUtils.setOnClick(item, 0L, new PasswordAction(0, this), 1);
        } else {
            int ic_password = DrawableRes.ic_password;
            int auth_edit_profile_password_set = StringRes.auth_edit_profile_password_set;
            Intrinsics.d(item, "");
            item.setup(ic_password, auth_edit_profile_password_set, ClickUtils.getString(item, StringRes.auth_edit_profile_password_hint));
            ClickUtils.setOnClick(item, 0L, new PasswordAction(1, this), 1);
        }
    }

    /**
     * Writes one full name into both the header and the name row; for example, Ana and Ruiz give
     * "Ana Ruiz". This is plain concatenation, so a null part appears as the text null.
     */
    @Override
    public void showName(final String firstName, final String lastName) {
        String fullName = firstName + " " + lastName;
        ((AppCompatTextView) findViewById(IdRes2.userName)).setText(fullName);
        EditProfileItem item = (EditProfileItem) findViewById(IdRes2.name);
        item.setup(DrawableRes.ic_name, StringRes.auth_edit_profile_name_field, fullName);
        Intrinsics.d(item, "");
        // The local class captures firstName and lastName as they were when showName ran, so the
        // click opens UPDATE_NAME prefilled with those values. A later showName call builds a
        // fresh action holding the new values.
        final class UpdateNameAction extends Lambda implements ZeroArgFunction {
            public UpdateNameAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                EditProfileActivity activity = EditProfileActivity.this;
                // Going through updateProfileLauncher means a RESULT_OK from the update screen
                // reaches ActivityResultHandler variant 1 and then the presenter.
                activity.updateProfileLauncher.launch(
                        UpdateProfileActivity.companion.createIntent(
                                activity, UpdateProfileType.UPDATE_NAME, firstName, lastName), null);
                return Unit.a;
            }
        }
        ClickUtils.setOnClick(item, 0L,
                new UpdateNameAction(), 1);
    }

    /**
     * The same row has two layouts. With an email, it shows the address, applies the validated
     * flag and opens UPDATE_EMAIL prefilled with the address. Without one, it shows an add title
     * and hint, ignores validated, and opens ADD_EMAIL with nothing prefilled.
     */
    @Override
    public void showEmail(final boolean hasEmail, final String email, boolean validated) {
        EditProfileItem item = (EditProfileItem) findViewById(IdRes2.emailField);
        if (hasEmail) {
            int ic_email = DrawableRes.ic_email;
            int auth_edit_profile_email_field = StringRes.auth_edit_profile_email_field;
            item.setup(ic_email, auth_edit_profile_email_field, email);
            Intrinsics.d(item, "");
            item.setValidated(validated, ClickUtils.getString(item, StringRes.auth_edit_profile_email_not_validated));
            final class UpdateEmailAction extends Lambda implements ZeroArgFunction {
                public UpdateEmailAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    EditProfileActivity activity = EditProfileActivity.this;
                    // email is captured from the showEmail call, so the update screen starts from
                    // the address currently displayed.
                    activity.updateProfileLauncher.launch(
                            UpdateProfileActivity.IntentFactory.createIntentDefault(
                                    UpdateProfileActivity.companion,
                                    activity,
                                    UpdateProfileType.UPDATE_EMAIL,
                                    email,
                                    null, 8), null);
                    return Unit.a;
                }
            }
            ClickUtils.setOnClick(item, 0L,
                    new UpdateEmailAction(), 1);
        } else {
            int ic_email = DrawableRes.ic_email;
            int auth_edit_profile_email_add = StringRes.auth_edit_profile_email_add;
            Intrinsics.d(item, "");
            item.setup(ic_email, auth_edit_profile_email_add, ClickUtils.getString(item, StringRes.auth_edit_profile_email_hint));
            final class AddEmailAction extends Lambda implements ZeroArgFunction {
                public AddEmailAction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    EditProfileActivity activity = EditProfileActivity.this;
                    activity.updateProfileLauncher.launch(
                            UpdateProfileActivity.IntentFactory.createIntentDefault(
                                    UpdateProfileActivity.companion,
                                    activity,
                                    UpdateProfileType.ADD_EMAIL,
                                    null,
                                    null, 12), null);
                    return Unit.a;
                }
            }
            ClickUtils.setOnClick(item, 0L,
                    new AddEmailAction(), 1);
        }
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so a hidden indicator takes no layout space.
     */
    @Override
    public void showLoading(boolean isLoading) {
        ProgressBar loadingIndicator = (ProgressBar) findViewById(IdRes2.loadingIndicator);
        Intrinsics.d(loadingIndicator, "loadingIndicator");
        loadingIndicator.setVisibility(isLoading ? 0 : 8);
    }

    /**
     * Returns the layout resource fixed in the constructor.
     */
    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Returns the same presenter instance the click actions and result handlers use.
     */
    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Loads pictureUrl into the round avatar, with ic_add_photo passed as the drawable argument.
     * The loader hands a boolean to ProfilePictureVisibilityAction, which shows the edit badge for
     * true and sets it GONE for false.
     */
    @Override
    public void showProfilePicture(String pictureUrl) {
        RoundedImageView profilePictureView = (RoundedImageView) findViewById(IdRes2.profilePicture);
        int ic_add_photo = DrawableRes.ic_add_photo;
        Intrinsics.d(profilePictureView, "profilePicture");
        final class ProfilePictureVisibilityAction extends Lambda implements Function1 {
            public ProfilePictureVisibilityAction() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                boolean visible = (Boolean) value;
                RoundedImageView editPictureView = (RoundedImageView) EditProfileActivity.this.findViewById(IdRes2.editProfilePicture);
                Intrinsics.d(editPictureView, "editProfilePicture");
                editPictureView.setVisibility(visible ? 0 : 8);
                return Unit.a;
            }
        }

        ClickUtils.loadImage(profilePictureView, pictureUrl, ic_add_photo, true, false, false,
                new ProfilePictureVisibilityAction(), 24);
    }

    /**
     * The theme is set before super.onCreate so that views inflated afterwards pick up the driver
     * or client style. The findViewById calls below assume super.onCreate has already set the
     * content view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int style = AndroidUtils.isDriverApp(this) ? StyleRes2.DriverLoginTheme : StyleRes2.ClientSpecificTheme;
        setTheme(style);
        super.onCreate(savedInstanceState);
        // isDriverApp is queried again here and twice more below. This branch only recolours views
        // and swaps drawables; the listeners set after it are the same for both apps.
        boolean driver = AndroidUtils.isDriverApp(this);
        if (driver) {
            ConstraintLayout background = (ConstraintLayout) findViewById(IdRes2.background);
            background.setBackgroundColor(AndroidUtils.getColorCompat(this, ColorRes2.gray12));
            ImageView backArrowView = (AppCompatImageView) findViewById(IdRes2.backArrow);
            // Driver palette: gray2 for primary text and the arrow tint, gray6 for secondary text,
            // and gray11 for the logout and account surfaces behind them.
            int primaryColor = ColorRes2.gray2;
            // SRC_IN keeps the arrow's shape and replaces its pixels with the tint colour.
            backArrowView.setColorFilter(AndroidUtils.getColorCompat(this, primaryColor), PorterDuff.Mode.SRC_IN);
            ((AppCompatTextView) findViewById(IdRes2.userName)).setTextColor(AndroidUtils.getColorCompat(this, primaryColor));
            int logoutId = IdRes2.logout;
            TextView logoutText = (AppCompatTextView) findViewById(logoutId);
            int secondaryColor = ColorRes2.gray6;
            logoutText.setTextColor(AndroidUtils.getColorCompat(this, secondaryColor));
            TextView logoutView = (AppCompatTextView) findViewById(logoutId);
            int surfaceColor = ColorRes2.gray11;
            logoutView.setBackgroundColor(AndroidUtils.getColorCompat(this, surfaceColor));
            ((AppCompatTextView) findViewById(IdRes2.accountTitle)).setTextColor(AndroidUtils.getColorCompat(this, primaryColor));
            ((AppCompatTextView) findViewById(IdRes2.accountSubtitle)).setTextColor(AndroidUtils.getColorCompat(this, secondaryColor));
            ((LinearLayoutCompat) findViewById(IdRes2.accountBackground)).setBackgroundColor(AndroidUtils.getColorCompat(this, surfaceColor));
            ((AppCompatTextView) findViewById(IdRes2.userSubtitle)).setTextColor(AndroidUtils.getColorCompat(this, secondaryColor));
            RoundedImageView editPictureView = (RoundedImageView) findViewById(IdRes2.editProfilePicture);
            Intrinsics.d(editPictureView, "");
            // The dark edit icon and the gray rounded background go on the badge, and the same
            // background goes behind the avatar.
            ClickUtils.setImage(editPictureView, DrawableRes.ic_edit_icon_dark);
            int rounded_gray_8_background = DrawableRes.rounded_gray_8_background;
            editPictureView.setBackgroundResource(rounded_gray_8_background);
            ((RoundedImageView) findViewById(IdRes2.profilePicture)).setBackgroundResource(rounded_gray_8_background);
        } else {
            ConstraintLayout background = (ConstraintLayout) findViewById(IdRes2.background);
            background.setBackgroundColor(AndroidUtils.getColorCompat(this, ColorRes2.black0));
            ImageView backArrowView = (AppCompatImageView) findViewById(IdRes2.backArrow);
            // Client palette: black10 for primary text and the arrow tint, black6 for secondary
            // text, and white for the logout and account surfaces.
            int primaryColor = ColorRes2.black10;
            backArrowView.setColorFilter(AndroidUtils.getColorCompat(this, primaryColor), PorterDuff.Mode.SRC_IN);
            ((AppCompatTextView) findViewById(IdRes2.userName)).setTextColor(AndroidUtils.getColorCompat(this, primaryColor));
            int logoutId = IdRes2.logout;
            TextView logoutText = (AppCompatTextView) findViewById(logoutId);
            int secondaryColor = ColorRes2.black6;
            logoutText.setTextColor(AndroidUtils.getColorCompat(this, secondaryColor));
            TextView logoutView = (AppCompatTextView) findViewById(logoutId);
            int surfaceColor = ColorRes2.white;
            logoutView.setBackgroundColor(AndroidUtils.getColorCompat(this, surfaceColor));
            ((AppCompatTextView) findViewById(IdRes2.accountTitle)).setTextColor(AndroidUtils.getColorCompat(this, primaryColor));
            ((AppCompatTextView) findViewById(IdRes2.accountSubtitle)).setTextColor(AndroidUtils.getColorCompat(this, secondaryColor));
            ((LinearLayoutCompat) findViewById(IdRes2.accountBackground)).setBackgroundColor(AndroidUtils.getColorCompat(this, surfaceColor));
            ((AppCompatTextView) findViewById(IdRes2.userSubtitle)).setTextColor(AndroidUtils.getColorCompat(this, secondaryColor));
            RoundedImageView editPictureView = (RoundedImageView) findViewById(IdRes2.editProfilePicture);
            Intrinsics.d(editPictureView, "");
            ClickUtils.setImage(editPictureView, DrawableRes.ic_edit_icon);
            editPictureView.setBackgroundResource(DrawableRes.rounded_white_background);
            ((RoundedImageView) findViewById(IdRes2.profilePicture)).setBackgroundResource(DrawableRes.rounded_black_4_background);
        }

        ((EditProfileItem) findViewById(IdRes2.name)).setIconAndTitle(DrawableRes.ic_name, StringRes.auth_edit_profile_name_field);
        ((EditProfileItem) findViewById(IdRes2.phone)).setIconAndTitle(DrawableRes.ic_phone, StringRes.auth_edit_profile_phone_field);
        ((EditProfileItem) findViewById(IdRes2.emailField)).setIconAndTitle(DrawableRes.ic_email, StringRes.auth_edit_profile_email_field);
        int password = IdRes2.password;
        ((EditProfileItem) findViewById(password)).setIconAndTitle(DrawableRes.ic_password, StringRes.auth_edit_profile_password_field);

        // Whichever row ends the list is marked last. In the driver app that is personalId, made
        // VISIBLE (0). Otherwise it is password, and personalId is GONE (8).
        if (AndroidUtils.isDriverApp(this)) {
            int personalId = IdRes2.personalId;
            ((EditProfileItem) findViewById(personalId)).setIsLastItem(true);
            View personalIdView = (EditProfileItem) findViewById(personalId);
            Intrinsics.d(personalIdView, "personalId");
            personalIdView.setVisibility(0);
        } else {
            ((EditProfileItem) findViewById(password)).setIsLastItem(true);
            View personalIdView = (EditProfileItem) findViewById(IdRes2.personalId);
            Intrinsics.d(personalIdView, "personalId");
            personalIdView.setVisibility(8);
        }

        AppCompatImageView backArrowView = (AppCompatImageView) findViewById(IdRes2.backArrow);
        Intrinsics.d(backArrowView, "backArrow");
        // Actions 0 to 3 go to the back arrow, avatar, edit badge and logout. The number selects
        // the branch inside EditProfileClickAction.
        ClickUtils.setOnClick(backArrowView, 0L, new EditProfileClickAction(0, this), 1);

        RoundedImageView profilePictureView = (RoundedImageView) findViewById(IdRes2.profilePicture);
        Intrinsics.d(profilePictureView, "profilePicture");
        ClickUtils.setOnClick(profilePictureView, 0L, new EditProfileClickAction(1, this), 1);

        RoundedImageView editPictureView = (RoundedImageView) findViewById(IdRes2.editProfilePicture);
        Intrinsics.d(editPictureView, "editProfilePicture");
        ClickUtils.setOnClick(editPictureView, 0L, new EditProfileClickAction(2, this), 1);

        AppCompatTextView logoutView = (AppCompatTextView) findViewById(IdRes2.logout);
        Intrinsics.d(logoutView, "logout");
        ClickUtils.setOnClick(logoutView, 0L, new EditProfileClickAction(3, this), 1);

        // Attachment happens only after every view is styled and every listener set. It uses this
        // activity's lifecycle, and loadProfile is called right after it.
        BasePresenter basePresenter = this.presenter;
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.d(lifecycle, "lifecycle");
        basePresenter.attachView(this, lifecycle);
        this.presenter.loadProfile();
    }

    @Override
    public void onDestroy() {
        // The view is detached before super.onDestroy, mirroring the attach that follows
        // super.onCreate.
        this.presenter.detachView();
        super.onDestroy();
    }

    /**
     * In the client app, the driver-only blocks are set GONE and nothing else runs. In the driver
     * app, the stats block is shown and filled. The car card and subtitle are made visible only
     * when their data exists; otherwise their visibility is left unchanged.
     */
    @Override
    public void showDriverInfo(User driver) {
        Intrinsics.e(driver, "driver");
        if (!AndroidUtils.isDriverApp(this)) {
            View driverStatsView = findViewById(IdRes2.driverStats);
            Intrinsics.d(driverStatsView, "driverStats");
            driverStatsView.setVisibility(8);
            View carProfileView = findViewById(IdRes2.carProfile);
            Intrinsics.d(carProfileView, "carProfile");
            carProfileView.setVisibility(8);
            View userSubtitleView = (AppCompatTextView) findViewById(IdRes2.userSubtitle);
            Intrinsics.d(userSubtitleView, "userSubtitle");
            userSubtitleView.setVisibility(8);
            return;
        }

        View driverStatsView = findViewById(IdRes2.driverStats);
        Intrinsics.d(driverStatsView, "driverStats");
        driverStatsView.setVisibility(0);
        TextView ratingView = (AppCompatTextView) findViewById(IdRes2.ratingValue);
        // %.2f rounds to two decimals, so 4.857 becomes 4.86. String.format uses the default
        // locale, so some devices show 4,86. Arrays.copyOf just passes a one-element argument
        // array.
        String ratingText = String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(driver.getRating().getDriver())}, 1));
        Intrinsics.d(ratingText, "java.lang.String.format(format, *args)");
        ratingView.setText(ratingText);
        ((AppCompatTextView) findViewById(IdRes2.activityValue)).setText(String.valueOf(driver.getPerformance()));
        ((AppCompatTextView) findViewById(IdRes2.ridesValue)).setText(String.valueOf(driver.getTotalRides()));

        Car car = driver.getCar();
        // With no car, the card keeps whatever visibility it had and its views are not touched.
        if (car != null) {
            View carProfileView = findViewById(IdRes2.carProfile);
            Intrinsics.d(carProfileView, "carProfile");
            carProfileView.setVisibility(0);
            RoundedImageView carImageView = (RoundedImageView) findViewById(IdRes2.carImage);
            Intrinsics.d(carImageView, "carImage");
            ClickUtils.loadImage(carImageView, car.getPhoto(), null, true, false, false, null, 58);
            ((AppCompatTextView) findViewById(IdRes2.carTitle)).setText(car.getFullName());
            ((AppCompatTextView) findViewById(IdRes2.carPlate)).setText(car.getRegistrationNumber());
        }

        Company company = driver.getCompany();
        if (company != null) {
            int userSubtitle = IdRes2.userSubtitle;
            View userSubtitleView = (AppCompatTextView) findViewById(userSubtitle);
            Intrinsics.d(userSubtitleView, "userSubtitle");
            userSubtitleView.setVisibility(0);
            TextView userSubtitleText = (AppCompatTextView) findViewById(userSubtitle);
            int auth_edit_profile_subtitle_format = StringRes.auth_edit_profile_subtitle_format;
            Object[] formatArgs = new Object[2];
            String driverCode = driver.getDriverCode();
            // A missing driver code becomes an empty string, so the formatted subtitle gets an
            // empty first argument instead of the text null.
            if (driverCode == null) {
                driverCode = "";
            }
            formatArgs[0] = driverCode;
            formatArgs[1] = company.getName();
            userSubtitleText.setText(getString(auth_edit_profile_subtitle_format, formatArgs));
        }

        // A null personal ID falls back to an empty string. As with the phone row, the arrow is
        // hidden and no click handler is set.
        String defaultPersonalId = "";
        String personalId = driver.getPersonalId();
        EditProfileItem item = (EditProfileItem) findViewById(IdRes2.personalId);
        if (personalId != null) {
            defaultPersonalId = personalId;
        }
        item.setup(DrawableRes.ic_personal_id, StringRes.auth_edit_profile_personal_id_field, defaultPersonalId);
        ((AppCompatImageView) item.findViewById(IdRes2.next)).setVisibility(4);
    }

    /**
     * Posts a UiUpdateRunnable built on this activity to the main thread, so callers on other
     * threads can request the update. On the main thread, runOnUiThread runs it at once.
     */
    @Override
    public void updateOnUiThread() {
        runOnUiThread(new UiUpdateRunnable(this));
    }
}
