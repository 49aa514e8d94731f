/*
 * Gson-mapped promo code whose discount is flagged as percent or not, with an optional maximum
 * value.
 */
package tech.quabelia.core.network.entity.promo

import com.google.gson.annotations.SerializedName

data class Promo(

    val id: Int,

    val code: String,

    val discount: Int,

    @SerializedName("discount_percent")
    val isDiscountPercent: Boolean,

    @SerializedName("discount_max_value")
    val maxDiscount: Int?

)
