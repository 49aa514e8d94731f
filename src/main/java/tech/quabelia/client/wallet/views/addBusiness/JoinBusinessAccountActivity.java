/*
 * Screen where the user joins a business account by typing an invite code and PIN, or by scanning
 * the code with the camera. initViews wires the toolbar back action, two throttled clicks handled
 * by ClickAction, and text watchers that keep the join button enabled only while both fields pass
 * the check in updateJoinButton. The scan path runs from the camera request to the
 * cameraPermissions callback to scanLauncher, which writes the scanned code into the invite field.
 * The presenter is attached on each resume and reports back through onJoinSuccess, showError or
 * onErrorCode, each of which clears the button's loading state.
 */
package tech.quabelia.client.wallet.views.addBusiness;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import tech.quabelia.client.R;
import tech.quabelia.client.camera.presentation.ScanQrActivity;
import tech.quabelia.core.mvp.BaseActivityView;
import tech.quabelia.core.ui.LoadingButton;

import unnamed.ActivityResult;
import unnamed.ActivityResultLauncher;
import unnamed.AndroidUtils;
import unnamed.ClickUtils;
import unnamed.Function1;
import unnamed.Function2;
import unnamed.Intrinsics;
import unnamed.JoinBusinessAccountPresenterContract;
import unnamed.JoinBusinessAccountView;
import unnamed.JoinBusinessBackListener;
import unnamed.Lifecycle;
import unnamed.MvpPresenter;
import unnamed.OpenSettingsAction;
import unnamed.PermissionHelper;
import unnamed.PermissionStatus;
import unnamed.StringsKt;
import unnamed.Unit;

public final class JoinBusinessAccountActivity extends BaseActivityView implements JoinBusinessAccountView {

    public final int layoutRes = R.layout.activity_add_business_account;

    /**
     * Created along with the activity and never reassigned; ClickAction calls joinBusinessAccount
     * on it directly.
     */
    public final JoinBusinessAccountPresenterContract presenter = new JoinBusinessAccountPresenter();

    @Override
    public int getLayoutId() {
        return layoutRes;
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        ((Toolbar) findViewById(R.id.toolbar)).setNavigationOnClickListener(new JoinBusinessBackListener(this));

        final LoadingButton joinButton = findViewById(R.id.joinButton);
        // Index 0 reads both fields, sets loading and submits; see ClickAction.
        ClickUtils.setThrottledClickListener(joinButton, 0L, new ClickAction(0, this), 1);

        final AppCompatImageView scanButton = findViewById(R.id.scanInviteCode);
        // Index 1 only requests camera permission; the scanner itself is opened later from the
        // cameraPermissions callback.
        ClickUtils.setThrottledClickListener(scanButton, 0L, new ClickAction(1, this), 1);

        final TextView inviteCode = findViewById(R.id.inviteCode);
        inviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // no-op
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // no-op
            }

            // Both watchers run the same check, so editing either field, including text written
            // after a scan, updates the button.
            @Override
            public void afterTextChanged(final Editable editable) {
                JoinBusinessAccountActivity.this.updateJoinButton();
            }
        });

        final TextView invitePin = findViewById(R.id.invitePin);
        invitePin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // no-op
            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {
                // no-op
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                JoinBusinessAccountActivity.this.updateJoinButton();
            }
        });
    }

    /**
     * Enabling needs both fields non-null and StringsKt.p returning false for each. The PIN is
     * read only once the invite code passes, and any failure leaves enable false.
     */
    public final void updateJoinButton() {
        LoadingButton joinButton = findViewById(R.id.joinButton);
        boolean enable = false;
        final Editable inviteCodeText = ((AppCompatEditText) findViewById(R.id.inviteCode)).getText();
        if (inviteCodeText != null && !StringsKt.p(inviteCodeText)) {
            final Editable invitePinText = ((AppCompatEditText) findViewById(R.id.invitePin)).getText();
            if (invitePinText != null && !StringsKt.p(invitePinText)) {
                enable = true;
            }
        }
        joinButton.setEnable(enable);
    }

    /**
     * Built in a field initializer, so it exists before initViews runs. Its callback reads
     * scanLauncher only when invoked, and by then that field, declared below, has been set.
     */
    public final PermissionHelper cameraPermissions = new PermissionHelper(this, new Function2<PermissionStatus, String, Unit>() {

        @Override
        public Unit invoke(final PermissionStatus status, final String str) {
            Intrinsics.e(status, "status");
            Intrinsics.e(str, "$noName_1");
            // Ordinal 0 opens the QR scanner, and ordinal 2 shows a camera error with a route to
            // settings. Any other ordinal does nothing.
            switch (status.ordinal()) {
                case 0:
                    final ActivityResultLauncher<Intent> scanLauncher = JoinBusinessAccountActivity.this.scanLauncher;
                    final JoinBusinessAccountActivity context = JoinBusinessAccountActivity.this;
                    final ScanQrActivity.ScanType scanType = ScanQrActivity.ScanType.BUSINESS_ACCOUNT;
                    Intrinsics.e(context, "context");
                    Intrinsics.e(scanType, "scanType");
                    // The scanner receives the ordinal of BUSINESS_ACCOUNT under the KEY_SCAN_TYPE
                    // extra, not the enum value itself.
                    final Intent intent = new Intent(context, ScanQrActivity.class);
                    Intrinsics.d(intent.putExtra("tech.quabelia.client.camera.presentation.KEY_SCAN_TYPE", scanType.ordinal()), "putExtra(key, victim.ordinal)");
                    scanLauncher.launch(intent, null);
                    break;
                case 2:
                    final OpenSettingsAction openSettings = new OpenSettingsAction(JoinBusinessAccountActivity.this);
                    JoinBusinessAccountActivity.this.showErrorWithSettings(tech.quabelia.core.R.string.core_common_camera_permission_not_enabled, openSettings);
                    break;
            }
            return Unit.INSTANCE;
        }
    });

    public final ActivityResultLauncher<Intent> scanLauncher = AndroidUtils.registerForResult(this, new Function1<ActivityResult, Unit>() {

        @Override
        public Unit invoke(final ActivityResult activityResult) {
            Intrinsics.e(activityResult, "it");
            String data = null;
            // Results other than RESULT_OK leave the invite field untouched.
            if (activityResult.c == Activity.RESULT_OK) {
                final Intent d = activityResult.d;
                if (d != null) {
                    data = d.getStringExtra("tech.quabelia.client.camera.presentation.KEY_SCANNED_CODE");
                }
                // On RESULT_OK the field is overwritten even when no code came back, in which case
                // data is still null.
                final AppCompatEditText inviteCode = findViewById(R.id.inviteCode);
                inviteCode.setText(data);
                // Puts the cursor at the end of the new text: a scanned code of 8 characters gives
                // selection 8, and null gives 0. setText also fires the watcher, so the join
                // button is rechecked.
                inviteCode.setSelection(data == null ? 0 : data.length());
            }
            return Unit.INSTANCE;
        }
    });

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        Intrinsics.e(permissions, "permissions");
        Intrinsics.e(grantResults, "grantResults");
        // Forwarded before the base call so that the helper that issued the camera request in
        // ClickAction can react to the answer.
        this.cameraPermissions.onRequestPermissionsResult(permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        MvpPresenter presenter = this.presenter;
        Lifecycle lifecycle = getLifecycle();
        Intrinsics.d(lifecycle, "lifecycle");
        // Attach runs on every resume with the activity's lifecycle, not just once at creation.
        presenter.attach(this, lifecycle);
    }

    @Override
    public void onJoinSuccess() {
        ((LoadingButton) findViewById(R.id.joinButton)).setLoading(false);
        // A successful join stops the spinner and closes the screen.
        finish();
    }

    @Override
    public void showError(final String error) {
        Intrinsics.e(error, "error");
        ((LoadingButton) findViewById(R.id.joinButton)).setLoading(false);
        // Both error paths stop loading and rerun the field check, so the user can retry with
        // corrected input.
        updateJoinButton();
        super.showError(error);
    }

    @Override
    public void onErrorCode(final int errorCode) {
        ((LoadingButton)findViewById(R.id.joinButton)).setLoading(false);
        // Same recovery as showError, for errors that are reported as a code.
        updateJoinButton();
        super.onErrorCode(errorCode);
    }
}
