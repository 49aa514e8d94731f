/*
 * Runs a camera screen that decodes one QR code and returns its value to the caller as the
 * activity result. initViews sets up the BarcodeView for QR codes only when camera permission is
 * granted. It then wires the flashlight checkbox and toolbar and picks the title from an optional
 * scan type extra. onPause turns the torch off, onResume cancels the screen if permission is gone,
 * and onDestroy also detaches this activity from the view. A result arriving through q ends the
 * activity with RESULT_OK, or with RESULT_CANCELED when it is null.
 */
package tech.quabelia.client.camera.presentation;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.CameraPreview;

import java.util.List;

import tech.quabelia.client.core.widgets.CheckboxView;
import tech.quabelia.core.mvp.BaseActivityView;

import unnamed.CameraIds;
import unnamed.CameraLayouts;
import unnamed.CameraStrings;
import unnamed.FlashlightToggleCallback;
import unnamed.MvpPresenter;
import unnamed.MvpView;
import unnamed.PermissionHelper;
import unnamed.ScanQrContract;
import unnamed.ToolbarBackClickListener;
import unnamed.bd4;
import unnamed.cd4;
import unnamed.dd4;
import unnamed.kd4;
import unnamed.n44;
import unnamed.ul4;

public final class ScanQrActivity extends BaseActivityView implements MvpView, cd4 {

    public static final int NO_SCAN_TYPE = 0;

    public final int layoutId = CameraLayouts.activity_scan_qr;

    public final ScanQrContract presenter = new ScanQrPresenter();

    public final PermissionHelper permissionChecker = new PermissionHelper(this, PermissionStatusCallback.INSTANCE);

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public MvpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initViews() {
        // Without permission the scanner is left unconfigured here, but the flashlight toggle,
        // title and toolbar below are still set up.
        if (permissionChecker.hasCameraPermission()) {
            List formats = ul4.A1(n44.QR_CODE);
            BarcodeView barcodeView = (BarcodeView) findViewById(CameraIds.barcodeView);
            if (barcodeView != null) {
                barcodeView.setDecoderFactory(new kd4(formats));
                barcodeView.f();
                // Decode a single code and report it to this activity
                barcodeView.J = BarcodeView.b.SINGLE;
                barcodeView.K = this;
                barcodeView.k();
            }
        }
        ((CheckboxView) findViewById(CameraIds.flashlightToggle))
                .setOnCheckedChangedListener(new FlashlightToggleCallback(this));

        // -1 means no scan type was passed
        int scanTypeIndex = getIntent().getIntExtra("tech.quabelia.client.camera.presentation.KEY_SCAN_TYPE", -1);
        // Enum order gives the mapping: index 0 is PROMO_CODE and index 1 is BUSINESS_ACCOUNT; any
        // index outside 0..1 throws ArrayIndexOutOfBoundsException.
        ScanType scanType = scanTypeIndex == -1 ? null : ScanType.values()[scanTypeIndex];

        int titleRes = CameraStrings.client_camera_scan_qr_title;
        // Only BUSINESS_ACCOUNT changes the title; PROMO_CODE and a missing type both keep the
        // generic scan title.
        if (scanType == ScanType.BUSINESS_ACCOUNT) {
            titleRes = CameraStrings.client_camera_scan_invite_code;
        }
        ((TextView) findViewById(CameraIds.scanScreenTitle)).setText(getText(titleRes));

        ((Toolbar) findViewById(CameraIds.toolbar)).setNavigationOnClickListener(new ToolbarBackClickListener(this));
    }

    @Override
    public void onBackPressed() {
        BaseActivityView.finishWithResult(this, RESULT_CANCELED, null, 2, null);
    }

    @Override
    public void onDestroy() {
        BarcodeView barcodeView = (BarcodeView) findViewById(CameraIds.barcodeView);
        if (barcodeView != null) {
            barcodeView.d();
            barcodeView.setTorch(false);
            // Clearing the decode mode and callback drops the view's reference to this activity;
            // onPause keeps them so scanning can restart on resume.
            barcodeView.J = BarcodeView.b.NONE;
            barcodeView.K = null;
            barcodeView.l();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        BarcodeView barcodeView = (BarcodeView) findViewById(CameraIds.barcodeView);
        if (barcodeView != null) {
            barcodeView.d();
            // The torch goes off on every pause, and onResume unchecks the flashlight toggle to
            // match.
            barcodeView.setTorch(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission can be revoked while the screen is paused, so each resume rechecks it and,
        // when it is missing, cancels through onBackPressed.
        if (!permissionChecker.hasCameraPermission()) {
            onBackPressed();
        } else {
            CameraPreview preview = (BarcodeView) findViewById(CameraIds.barcodeView);
            if (preview != null) {
                preview.f();
            }
            ((CheckboxView) findViewById(CameraIds.flashlightToggle)).setChecked(false);
        }
    }

    @Override
    public void q(dd4 result) {
        // A null result cancels the screen instead of returning an empty code.
        if (result == null) {
            BaseActivityView.finishWithResult(this, RESULT_CANCELED, null, 2, null);
            return;
        }
        Intent resultIntent = new Intent();
        // The value at result.a.a goes back to the caller under this key, together with RESULT_OK.
        resultIntent.putExtra("tech.quabelia.client.camera.presentation.KEY_SCANNED_CODE", result.a.a);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void n(List points) {
        bd4.a(this, points);
    }

    public enum ScanType {
        PROMO_CODE,
        BUSINESS_ACCOUNT
    }
}
