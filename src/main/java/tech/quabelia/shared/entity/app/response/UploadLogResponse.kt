/*
 * Holds one message string under the key "message", which cannot be null.
 */
package tech.quabelia.shared.entity.app.response

import unnamed.uz3

data class UploadLogResponse(
    @uz3("message") val message: String
)
