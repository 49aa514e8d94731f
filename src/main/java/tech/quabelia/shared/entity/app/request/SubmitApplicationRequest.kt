/*
 * Pairs a required Int region id with a company id that may be null.
 */
package tech.quabelia.shared.entity.app.request

import unnamed.JsonField

data class SubmitApplicationRequest(

    @JsonField("region_id")
    val regionId: Int,

    @JsonField("company_id")
    val companyId: Long?

)
