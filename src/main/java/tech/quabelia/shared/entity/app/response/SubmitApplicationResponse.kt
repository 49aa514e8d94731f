/*
 * Holds one application under the key "application", which may be null.
 */
package tech.quabelia.shared.entity.app.response

import tech.quabelia.shared.entity.app.Application
import unnamed.uz3

data class SubmitApplicationResponse(
    @uz3("application") val application: Application?
)
