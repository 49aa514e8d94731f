/*
 * Gson-mapped attachment requirement; type and viewType stay raw strings, so callers compare them
 * as text.
 */
package tech.quabelia.shared.entity.app

import com.google.gson.annotations.SerializedName

data class RequiredAttachment(

    @SerializedName("id")
    val id: Long,

    @SerializedName("name")
    val name: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("view_type")
    val viewType: String

)
