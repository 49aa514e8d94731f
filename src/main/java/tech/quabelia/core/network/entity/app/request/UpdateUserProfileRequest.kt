/*
 * Describes a partial profile update in which every field defaults to null, so callers set only
 * what changes, and Gson maps each property to the JSON key in its annotation.
 */
package tech.quabelia.core.network.entity.app.request

import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * The new password, its confirmation and the old password are sent as three separate keys in one
 * request.
 */
data class UpdateUserProfileRequest(
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("password_confirmation")
    val confirmPassword: String? = null,
    @SerializedName("profile_picture")
    val profilePicture: File? = null,
    @SerializedName("old_password")
    val oldPassword: String? = null,
    @SerializedName("freshchatRestoreId")
    val freshchatRestoreId: String? = null,
    @SerializedName("idno")
    val personalId: String? = null
)
