/*
 * Holds an API failure's status, message and per-field errors. fromJson fills this instance from a
 * JSON body: it reads "message", then adds one FieldError for each string in each array of the
 * "errors" object.
 */
package tech.quabelia.shared.core

import org.json.JSONObject

data class ApiError(
    var statusCode: ApiStatusCode = ApiStatusCode.INTERNAL_ERROR,
    var message: String = "",
    var errors: ArrayList<FieldError> = arrayListOf()
) {
    fun fromJson(jsonResponse: String): ApiError {
        try {
            val json = JSONObject(jsonResponse)
            message = json.optString("message", "")
            json.optJSONObject("errors")?.let {
                for (key in it.keys()) {
                    val errs = it.getJSONArray(key)
                    for (i in 0 until errs.length()) {
                        errors.add(FieldError(key, errs.getString(i)))
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse failure returns a new instance with NETWORK_ERROR instead of this partly
            // filled one.
            return ApiError().apply { statusCode = ApiStatusCode.NETWORK_ERROR }
        }
        return this
    }
}
