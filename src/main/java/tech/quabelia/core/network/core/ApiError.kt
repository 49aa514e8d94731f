/*
 * Carries the error handed to onError callbacks: a status code, a message and a list of per-field
 * errors. fromJson fills the message and field errors of this same instance from a JSON error
 * body.
 */
package tech.quabelia.core.network.core

import java.util.ArrayList

import org.json.JSONObject

data class ApiError(
    var statusCode: ApiStatusCode = ApiStatusCode.INTERNAL_ERROR,
    var message: String = "",
    var errors: ArrayList<FieldError> = ArrayList()
) {
    /**
     * Mutates and returns this, appending rather than replacing errors. For
     * {"message":"Bad","errors":{"phone":["required","invalid"]}} it yields message "Bad" and two
     * phone FieldErrors. If parsing throws, the instance is returned with whatever was filled
     * before the failure.
     */
    fun fromJson(jsonResponse: String): ApiError {
        return try {
            val jsonObject = JSONObject(jsonResponse)
            message = jsonObject.optString("message", "")
            val errorsObject = jsonObject.optJSONObject("errors")

            if (errorsObject != null) {
                errorsObject.keys().forEach { key ->
                    val errorJsonArray = errorsObject.getJSONArray(key)
                    for(i in 0 until errorJsonArray.length()) {
                        errors.add(
                            FieldError(key, errorJsonArray.getString(i))
                        )
                    }
                }
            }

            return this

        } catch (e: Exception) {
            this
        }
    }
}
