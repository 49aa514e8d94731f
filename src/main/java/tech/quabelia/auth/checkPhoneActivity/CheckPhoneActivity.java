/*
 * Runs the phone-number entry step of sign-in. It themes and colours itself one way for the driver
 * app and another for the client app. It wires a presenter, attached in onCreate and detached in
 * onDestroy, which then drives the screen through the view callbacks here: toggling the next
 * button's spinner, showing errors under the phone field, closing, or opening the PIN or password
 * screen with the typed number. The terms sentence gets custom-scheme links whose clicks come back
 * through onNewIntent, which opens the matching URL taken from the presenter.
 */
package tech.quabelia.auth.checkPhoneActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.regex.Pattern;

import tech.quabelia.auth.passwordLoginActivity.PasswordLoginActivity;
import tech.quabelia.auth.verifyPinActivity.VerifyPinActivity;
import tech.quabelia.auth.views.PhoneNumberView;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingButton;

import unnamed.AndroidUtils;
import unnamed.CheckPhoneView;
import unnamed.ClickAction;
import unnamed.ClickUtils;
import unnamed.CountryChangeListener;
import unnamed.ImeActionListener;
import unnamed.LinkHandler;
import unnamed.MvpPresenter;
import unnamed.PhoneInputListener;
import unnamed.R;
import unnamed.dj5;
import unnamed.og5;

public final class CheckPhoneActivity extends BaseActivityView implements CheckPhoneView {
    public static final int NO_RESULT_CODE = 0;
    public final CheckPhoneContract$Presenter presenter = new CheckPhonePresenter();
    public final int layoutId = R.layout.activity_check_phone;
    /**
     * Link prefixes for the terms sentence. The constructor's driver defaults are replaced in
     * onCreate, and onNewIntent compares incoming schemes against these same fields, so the two
     * places must agree.
     */
    public String termsPrefix;
    public String privacyPrefix;

    public CheckPhoneActivity() {
        this.termsPrefix = "quabelia_driver_terms:";
        this.privacyPrefix = "quabelia_driver_privacy:";
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public MvpPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showLoading(boolean show) {
        ((LoadingButton) findViewById(R.id.next)).setLoading(show);
    }

    @Override
    public void close() {
        finish();
    }

    /**
     * Back skips the superclass. It always finishes with RESULT_OK and the selected country code,
     * so the caller can keep the chosen country even though no number was submitted.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(
                "countryCode",
                ((PhoneNumberView) findViewById(R.id.phoneView)).getSelectedCountryCode()
        );
        setResult(Activity.RESULT_OK, returnIntent);

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, because views inflated before that would
        // take their styled attributes from the default theme.
        setTheme(AndroidUtils.isDriverApp(this) ? R.style.DriverLoginTheme : R.style.ClientSpecificTheme);
        super.onCreate(savedInstanceState);

        // The view is attached before loadMetadata runs, so the presenter can already reach it;
        // the metadata manager behind loadMetadata also answers the terms and privacy URL lookups
        // used later in onNewIntent.
        this.presenter.attachView(this, getLifecycle());
        this.presenter.loadMetadata();

        // Colours are also applied in code. The driver branch uses a gray12 background with green5
        // links, and the client branch a white background with green6 links. The back arrow is
        // tinted with SRC_IN, so only its shape takes the colour.
        if (AndroidUtils.isDriverApp(this)) {
            ((ConstraintLayout) findViewById(R.id.background)).setBackgroundColor(AndroidUtils.getColorCompat(this,
                    R.color.gray12));
            ((AppCompatTextView) findViewById(R.id.titleText)).setTextColor(AndroidUtils.getColorCompat(this,
                    R.color.gray2));
            ((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)).setTextColor(AndroidUtils.getColorCompat(this,
                    R.color.gray4));
            ((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)).setLinkTextColor(AndroidUtils.getColorCompat(this,
                    R.color.green5));
            ((AppCompatImageView) findViewById(R.id.backArrow)).setColorFilter(AndroidUtils.getColorCompat(this, R.color.gray2),
                    PorterDuff.Mode.SRC_IN);
        } else {
            ((ConstraintLayout) findViewById(R.id.background)).setBackgroundColor(AndroidUtils.getColorCompat(this,
                    R.color.white));
            ((AppCompatTextView) findViewById(R.id.titleText)).setTextColor(AndroidUtils.getColorCompat(this,
                    R.color.black10));
            ((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)).setTextColor(AndroidUtils.getColorCompat(this,
                    R.color.black8));
            ((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)).setLinkTextColor(AndroidUtils.getColorCompat(this,
                    R.color.green6));
            ((AppCompatImageView) findViewById(R.id.backArrow)).setColorFilter(AndroidUtils.getColorCompat(this, R.color.black10),
                    PorterDuff.Mode.SRC_IN);
        }

        AppCompatImageView backArrow = (AppCompatImageView) findViewById(R.id.backArrow);
        og5.d(backArrow, "backArrow");
        ClickUtils.setDebouncedClickListener(backArrow, 0L, new ClickAction(0, this), 1);

        ((LoadingButton) findViewById(R.id.next)).setEnable(false);
        // The next button starts disabled, so it cannot be pressed until something enables it
        // again. It and the back arrow get debounced listeners whose ClickAction objects differ
        // only in the number passed, 1 here and 0 for the arrow.
        LoadingButton loadingButton = (LoadingButton) findViewById(R.id.next);
        og5.d(loadingButton, "next");
        ClickUtils.setDebouncedClickListener(loadingButton, 0L, new ClickAction(1, this), 1);

        // Edits, the keyboard action and country changes each go to their own listener built
        // around this activity; the IME listener also receives the field itself.
        PhoneNumberView phoneNumberView = (PhoneNumberView) findViewById(R.id.phoneView);
        phoneNumberView.setListener(new PhoneInputListener(this));
        phoneNumberView.setImeAction(new ImeActionListener(this, phoneNumberView));

        phoneNumberView.setCountryChangeListner(new CountryChangeListener(this));

        // The prefixes must be chosen before the Linkify calls below, since Linkify writes them
        // into the link targets; changing them afterwards would stop onNewIntent from recognising
        // the clicks.
        this.privacyPrefix = AndroidUtils.isDriverApp(this) ?
                "quabelia_driver_privacy:" : "quabelia_client_privacy:";
        this.termsPrefix = AndroidUtils.isDriverApp(this) ?
                "quabelia_driver_terms:" : "quabelia_client_terms:";

        String termsAndConditions = AndroidUtils.getStringCompat(this, R.string.auth_check_phone_terms_conditions);
        String privacyPolicy = AndroidUtils.getStringCompat(this, R.string.auth_check_phone_privacy_policy);

        // The two localized labels are inserted into the format string, so the shown sentence
        // contains each label word for word, which is what the patterns below search for.
        String text = getString(R.string.auth_check_phone_terms_format, termsAndConditions, privacyPolicy);
        og5.d(text, "getString(R.string.auth_…onditions, privacyPolicy)");

        ((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)).setText(text);

        // Each label is compiled as a regular expression, so every place in the sentence that
        // matches it becomes a link.
        final Pattern termsPattern = Pattern.compile(termsAndConditions);
        final Pattern privacyPattern = Pattern.compile(privacyPolicy);

        // The links carry custom schemes; clicks come back through onNewIntent
        Linkify.addLinks(((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)), termsPattern, this.termsPrefix);
        // Linkify puts the prefix before the matched text to build the link target. For example,
        // "quabelia_client_terms:" plus the label gives a URI whose scheme is
        // "quabelia_client_terms".
        Linkify.addLinks(((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)), privacyPattern, this.privacyPrefix);

        ((AppCompatTextView) findViewById(R.id.termsAndConditionsTextView)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A null intent gives a null scheme, which matches neither link and falls through to the
        // superclass.
        String incomingUri = intent == null ? null : intent.getScheme();

        // The scheme is compared with a value derived from each prefix. A terms match opens the
        // presenter's terms URL and a privacy match its privacy URL, each time passing whether
        // this is the driver app.
        if (og5.a(incomingUri,
                dj5.A(this.termsPrefix, ":", "", false, 4))) {
            LinkHandler.openUrl(this, this.presenter.getTermsUrl(),
                    AndroidUtils.isDriverApp(this));
        } else if (og5.a(incomingUri,
                dj5.A(this.privacyPrefix, ":", "", false, 4))) {
            LinkHandler.openUrl(this, this.presenter.getPrivacyUrl(),
                    AndroidUtils.isDriverApp(this));
        } else {
            super.onNewIntent(intent);
        }
    }

    /**
     * The PIN screen gets the full number, its display form and whether the account has a
     * password. This activity is not finished, so coming back lands here again.
     */
    @Override
    public void navigateToVerifyPin(boolean userHasPassword) {
        String phoneNumericOnly = ((PhoneNumberView) findViewById(R.id.phoneView)).getFullPhoneNumber();
        String formattedPhoneNumber = ((PhoneNumberView) findViewById(R.id.phoneView)).getFormattedPhoneNumber();

        Intent intent = new Intent(this, VerifyPinActivity.class);
        intent.putExtra("phoneNumber", phoneNumericOnly);
        intent.putExtra("phoneNumberFormatted", formattedPhoneNumber);
        intent.putExtra("hasPassword", userHasPassword);
        startActivity(intent);
    }

    /**
     * Same phone extras as navigateToVerifyPin, but without hasPassword.
     */
    @Override
    public void navigateToPasswordLogin() {
        String phoneNumberRaw = ((PhoneNumberView) findViewById(R.id.phoneView)).getFullPhoneNumber();
        String formattedPhoneNumber = ((PhoneNumberView) findViewById(R.id.phoneView)).getFormattedPhoneNumber();

        Intent intent = new Intent(this, PasswordLoginActivity.class);
        intent.putExtra("phoneNumber", phoneNumberRaw);
        intent.putExtra("phoneNumberFormatted", formattedPhoneNumber);
        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        og5.e(error, "error");
        ((PhoneNumberView) findViewById(R.id.phoneView)).setError(error);
    }

    /**
     * The message id is resolved to text first; like showError, it ends in the phone field's error
     * display.
     */
    @Override
    public void showErrorRes(int message) {
        ((PhoneNumberView) findViewById(R.id.phoneView)).setError(AndroidUtils.getStringCompat(this, message));
    }
}
