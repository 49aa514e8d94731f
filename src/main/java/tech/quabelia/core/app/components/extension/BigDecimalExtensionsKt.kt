/*
 * Rounds a BigDecimal to two decimals, half up: 2.345 gives 2.35.
 */
@file:JvmName("BigDecimalExtensionsKt")

package tech.quabelia.core.app.components.extension

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.pricingFormat(): BigDecimal = setScale(2, RoundingMode.HALF_UP)
