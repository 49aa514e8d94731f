/*
 * Describes the app build and device for logging. The caller passes the version values, and the
 * device fields default to android.os.Build values read when the object is built. toJson gives
 * Gson output keyed by the SerializedName names, and toString gives a readable single line.
 */
package tech.quabelia.core.db.logger

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class DeviceInfo(
    @SerializedName("versionName") val versionName : String,
    @SerializedName("versionCode") val versionCode : Int,
    @SerializedName("device") val device : String = android.os.Build.DEVICE,
    @SerializedName("manufacturer") val manufacturer : String = android.os.Build.MANUFACTURER,
    @SerializedName("model") val model : String = "${android.os.Build.MODEL} (${android.os.Build.PRODUCT})",
    @SerializedName("osVersion") val osVersion : Int = android.os.Build.VERSION.SDK_INT
) {
    fun toJson(): String = Gson().toJson(this)

    override fun toString(): String {
        // versionCode is quoted here even though it is an Int.
        return "device='$device', manufacturer='$manufacturer', model='$model', osVersion=$osVersion, versionName='$versionName', versionCode='$versionCode'"
    }

}
