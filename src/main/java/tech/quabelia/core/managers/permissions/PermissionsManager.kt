/*
 * Wraps Android runtime permission checks, requests and settings prompts for one Activity. Checks
 * map ContextCompat.checkSelfPermission results to PermissionStatus. Requests go through
 * ActivityCompat.requestPermissions, and the Activity must pass the grant results back to
 * onRequestPermissionResult, which reports each permission to the listener. getAllPermissions
 * builds a status list for reporting, and the settings dialogs hand control back through
 * caller-supplied callbacks.
 */
package tech.quabelia.core.managers.permissions

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import tech.quabelia.core.R as CoreR
import tech.quabelia.core.app.components.extension.string
import tech.quabelia.core.app.components.util.AlertUtils
import tech.quabelia.core.network.entity.app.StatusPermission

class PermissionsManager(val context: Activity, val listener: (PermissionStatus, String) -> Unit = { _, _ -> }) {

	//region Private properties
	private val backgroundLocationPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION
	private val locationPermission = Manifest.permission.ACCESS_FINE_LOCATION
	private val cameraPermission = Manifest.permission.CAMERA
	// Overlay state is read with Settings.canDrawOverlays in getAllPermissions, never with
	// checkSelfPermission.
	private val overlayPermission = "android.permission.OVERLAY"
	private val notificationsPermission = Manifest.permission.POST_NOTIFICATIONS
	// Every request uses this one code, so results cannot be told apart by request code.
	private val defaultRequestCode = 123
	//endregion

	//region private methods
	private fun checkPermission(permission: String): PermissionStatus {
		// Any result other than PERMISSION_DENIED counts as APPROVED, so this never returns
		// BLOCKED.
		var result: PermissionStatus = if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED) PermissionStatus.DENIED else PermissionStatus.APPROVED
		return result
	}

	private fun checkBackgroundLocationPermission(): PermissionStatus {
		// Background location became a separate permission in Android 10 (Q), so older versions
		// report APPROVED.
		var result: PermissionStatus =
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				checkPermission(backgroundLocationPermission)
			else
				PermissionStatus.APPROVED

		return result
	}

	private fun requestPermission(permission: String) {
		ActivityCompat.requestPermissions(context, arrayOf(permission), defaultRequestCode)
	}

	// An empty array yields false, as do results such as [GRANTED, DENIED]; only a non-empty array
	// with no denial yields true.
	private fun allPermissionsGranted(grantResults: IntArray): Boolean {
		var result = false;
		if (grantResults.isNotEmpty()) {
			result = true
			for (res in grantResults) {
				if (res == PackageManager.PERMISSION_DENIED) result = false
			}
		}
		return result
	}

	private fun shouldShowPermissionRationale(
		activity: Activity,
		permissions: Array<String>
	): Boolean {
		// True as soon as any one permission in the request should show a rationale.
		for (permission in permissions) {
			if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) return true
		}

		return false
	}

	private fun showOpenSettingsDialog(
		message: String,
		action: () -> Unit = {},
		cancelAction: () -> Unit = {}
	) =
		AlertUtils.showAlert(
			context,
			message,
			positiveButton = context.string(
				CoreR.string.core_common_open_settings
			),
			negativeButton = context.string(
				android.R.string.cancel
			),
			onPositiveButton = { action() },
			onNegativeButton = { cancelAction() })
	//endregion

	//region public methods
	fun checkLocationPermission() = checkPermission(locationPermission)

	fun checkNotificationPermission() = checkPermission(notificationsPermission)

	fun hasLocationPermission(): Boolean {
		return checkLocationPermission() == PermissionStatus.APPROVED
	}

	fun hasNotificationPermission(): Boolean {
		return checkNotificationPermission() == PermissionStatus.APPROVED
	}

	fun hasBackgroundLocationPermission(): Boolean {
		return checkBackgroundLocationPermission() == PermissionStatus.APPROVED
	}

	fun requestLocationPermission() {
		requestPermission(locationPermission)
	}

	fun requestNotificationsPermission() {
		requestPermission(notificationsPermission)
	}

	fun getAllPermissions(): ArrayList<StatusPermission> {
		// The list order is location, camera, background location on Q and later, and overlay
		// last.
		var permissions = arrayListOf(
			StatusPermission(locationPermission),
			StatusPermission(cameraPermission),
		)

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			permissions.add(StatusPermission(backgroundLocationPermission))
		}

		for (permission in permissions) {
			val status = checkPermission(permission.permission)
			permission.status = status == PermissionStatus.APPROVED
		}

		// Overlay is added after the loop so checkPermission is never run on it and its
		// canDrawOverlays value stays as set.
		permissions.add(
			StatusPermission(
				overlayPermission,
				Settings.canDrawOverlays(context)
			)
		)

		return permissions
	}

	fun onRequestPermissionResult(permissions: Array<String>, grantResults: IntArray) {
		for (permission in permissions) {
			// The status comes from the whole result array, so every permission in one request
			// gets the same value. For example, if one of two is denied, both are reported as
			// DENIED, or as BLOCKED when no rationale is to be shown.
			val status: PermissionStatus = if (!allPermissionsGranted(grantResults)) {
				if (shouldShowPermissionRationale( context, permissions)) {
					PermissionStatus.DENIED
				} else {
					PermissionStatus.BLOCKED
				}
			} else {
				PermissionStatus.APPROVED
			}

			listener(status, permission)
		}
	}

	// Below Q nothing is requested, so no result arrives and the listener is not called.
	fun requestBackgroundLocationPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			requestPermission(backgroundLocationPermission)
		}
	}

	// Cancel uses the dialog's default no-op, so only the settings action reaches the caller.
	fun enableLocationPermission(openSettings: () -> Unit) =
		showOpenSettingsDialog(
			message = context.string(
				CoreR.string.core_common_location_permission_not_enabled
			), openSettings
		)

	fun enableBackgroundLocationPermission(openSettings: () -> Unit, cancelAction: () -> Unit) {
		showOpenSettingsDialog(
			message = context.string(
				CoreR.string.core_common_background_location_permission_not_enabled
			), openSettings, cancelAction
		)
	}
	//endregion
}
