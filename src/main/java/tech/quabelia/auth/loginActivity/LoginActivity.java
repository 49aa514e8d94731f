/*
 * Login screen whose look switches between a driver variant and a client variant, chosen by
 * AndroidUtils.isDriverApp at each check. onCreate picks the theme and styles the social-login
 * buttons, texts and logo for the variant. It then wires the phone field to open
 * CheckPhoneActivity and attaches the presenter last; onDestroy detaches it. A country code
 * returned from that activity flows back into the phone field through the launcher callback
 * registered in the constructor. The presenter closes the screen through closeScreen, and pressing
 * back posts an AuthEvents.BackPressed event before the default back handling.
 */
package tech.quabelia.auth.loginActivity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.quabelia.auth.checkPhoneActivity.CheckPhoneActivity;
import tech.quabelia.auth.views.PhoneNumberView;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.shared.eventBus.BaseEventKt;

import unnamed.ActivityLauncher;
import unnamed.ActivityResult;
import unnamed.AndroidUtils;
import unnamed.AuthEvents;
import unnamed.ClickUtils;
import unnamed.CollectionsKt;
import unnamed.ColorRes2;
import unnamed.DrawableRes;
import unnamed.Function1;
import unnamed.IdRes2;
import unnamed.Intrinsics;
import unnamed.LayoutRes2;
import unnamed.Lifecycle;
import unnamed.LoginView;
import unnamed.MvpPresenter;
import unnamed.StringRes;
import unnamed.StyleRes2;
import unnamed.Unit;
import unnamed.ZeroArgFunction;

public final class LoginActivity extends BaseActivityView implements LoginView {
    /**
     * Opens CheckPhoneActivity for a result; it is created once in the constructor, before
     * onCreate runs.
     */
    public final ActivityLauncher<Intent> activityLauncher;
    public final LoginContract$Presenter presenter = new LoginPresenter();
    public final int layoutId = LayoutRes2.activity_login;

    public LoginActivity() {
        ActivityLauncher<Intent> registerActivityLauncher = AndroidUtils.registerActivityLauncher(this, new Function1<ActivityResult, Unit>() {
            @Override // unnamed.Function1
            public final Unit invoke(ActivityResult activityResult) {
                String stringExtra;
                Intrinsics.checkNotNullParameter(activityResult, "activityResult");
                Intent intent = activityResult.data;
                // With no result data, or no countryCode extra, the phone field is left unchanged.
                if (intent == null) {
                    stringExtra = null;
                } else {
                    stringExtra = intent.getStringExtra("countryCode");
                }
                if (stringExtra != null) {
                    ((PhoneNumberView) LoginActivity.this.findViewById(IdRes2.phoneLogin)).setCountryCode(stringExtra);
                }
                return Unit.INSTANCE;
            }
        });
        this.activityLauncher = registerActivityLauncher;
    }

    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate, as Android requires, so the views created afterwards use the
        // variant's theme.
        setTheme(AndroidUtils.isDriverApp(this) ? StyleRes2.DriverLoginTheme : StyleRes2.ClientSpecificTheme);
        super.onCreate(bundle);
        // All three social-login buttons get the same background and tint for the variant; SRC_IN
        // keeps each icon's shape and replaces its color with the tint.
        for (AppCompatImageView appCompatImageView : CollectionsKt.asList(new AppCompatImageView[]{(AppCompatImageView) findViewById(IdRes2.facebookLogin), (AppCompatImageView) findViewById(IdRes2.googleLogin), (AppCompatImageView) findViewById(IdRes2.appleLogin)})) {
            if (AndroidUtils.isDriverApp(this)) {
                appCompatImageView.setBackgroundResource(DrawableRes.driver_button_background);
                appCompatImageView.setColorFilter(AndroidUtils.getColor(this, ColorRes2.gray2), PorterDuff.Mode.SRC_IN);
            } else {
                appCompatImageView.setBackgroundResource(DrawableRes.client_button_background);
                appCompatImageView.setColorFilter(AndroidUtils.getColor(this, ColorRes2.black8), PorterDuff.Mode.SRC_IN);
            }
        }
        AppCompatImageView appCompatImageView2 = (AppCompatImageView) findViewById(IdRes2.welcomeImage);
        Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "welcomeImage");
        // 0 and 8 are View.VISIBLE and View.GONE. XOR with true negates the check, so the welcome
        // image shows only in the client variant and takes no space in the driver one.
        appCompatImageView2.setVisibility(AndroidUtils.isDriverApp(this) ^ true ? 0 : 8);
        // Both branches style the same set of views. A view styled in only one branch keeps its
        // layout default in the other variant.
        if (AndroidUtils.isDriverApp(this)) {
            ((ConstraintLayout) findViewById(IdRes2.bg)).setBackgroundColor(AndroidUtils.getColor(this, ColorRes2.gray12));
            ((AppCompatImageView) findViewById(IdRes2.logo)).setImageResource(DrawableRes.driver_login_screen_logo);
            AppCompatTextView appCompatTextView = (AppCompatTextView) findViewById(IdRes2.initialText);
            // Unit 2 is scaled pixels (sp), so the title is 34sp for drivers and 28sp for clients.
            appCompatTextView.setTextSize(2, 34.0f);
            appCompatTextView.setText(StringRes.auth_login_driver_title);
            ((AppCompatTextView) findViewById(IdRes2.emailLogin)).setBackgroundResource(DrawableRes.driver_button_background);
            ((AppCompatTextView) findViewById(IdRes2.emailLogin)).setTextColor(AndroidUtils.getColor(this, ColorRes2.gray2));
            ((AppCompatTextView) findViewById(IdRes2.connectWith)).setTextColor(AndroidUtils.getColor(this, ColorRes2.gray2));
            ((AppCompatTextView) findViewById(IdRes2.loginWithPhoneText)).setTextColor(AndroidUtils.getColor(this, ColorRes2.gray2));
        } else {
            ((ConstraintLayout) findViewById(IdRes2.bg)).setBackgroundColor(AndroidUtils.getColor(this, ColorRes2.white));
            ((AppCompatImageView) findViewById(IdRes2.logo)).setImageResource(DrawableRes.client_login_screen_logo);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) findViewById(IdRes2.initialText);
            appCompatTextView2.setTextSize(2, 28.0f);
            appCompatTextView2.setText(StringRes.auth_login_client_title);
            ((AppCompatTextView) findViewById(IdRes2.emailLogin)).setBackgroundResource(DrawableRes.client_button_background);
            ((AppCompatTextView) findViewById(IdRes2.emailLogin)).setTextColor(AndroidUtils.getColor(this, ColorRes2.black8));
            ((AppCompatTextView) findViewById(IdRes2.connectWith)).setTextColor(AndroidUtils.getColor(this, ColorRes2.black8));
            ((AppCompatTextView) findViewById(IdRes2.loginWithPhoneText)).setTextColor(AndroidUtils.getColor(this, ColorRes2.black10));
        }
        ((PhoneNumberView) findViewById(IdRes2.phoneLogin)).setEnabled(false);
        // A tap on the phone field starts CheckPhoneActivity through the launcher, and its result
        // arrives in the constructor callback.
        PhoneNumberView phoneNumberView = (PhoneNumberView) findViewById(IdRes2.phoneLogin);
        Intrinsics.checkNotNullExpressionValue(phoneNumberView, "phoneLogin");
        ClickUtils.click$default(phoneNumberView, 0L, new ZeroArgFunction() {
            @Override // unnamed.ZeroArgFunction
            public final Object invoke() {
                ActivityLauncher activityLauncher;
                Intrinsics.checkNotNullParameter(LoginActivity.this, "context");
                Intent intent = new Intent(LoginActivity.this, (Class<?>) CheckPhoneActivity.class);
                activityLauncher = LoginActivity.this.activityLauncher;
                activityLauncher.launch(intent, null);
                return Unit.INSTANCE;
            }
        }, 1);
        // Attached last, after every view is styled and wired.
        LoginContract$Presenter loginContract$Presenter = this.presenter;
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        loginContract$Presenter.attach(this, lifecycle);
    }

    @Override
    public void onBackPressed() {
        // The event goes out before super.onBackPressed runs the default handling.
        BaseEventKt.post(AuthEvents.BackPressed.INSTANCE);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy pairs with the attach at the end of onCreate.
        this.presenter.detach();
        super.onDestroy();
    }

    /**
     * Called by LoginPresenter when an AuthEvents.LoginFinished event arrives.
     */
    @Override
    public void closeScreen() {
        finish();
    }
}
