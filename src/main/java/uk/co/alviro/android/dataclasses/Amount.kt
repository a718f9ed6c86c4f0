/*
 * A money value held as a BigDecimal, tagged with a type string.
 */
package uk.co.alviro.android.dataclasses

import java.math.BigDecimal

data class Amount(
    val value: BigDecimal,
    val type: String
)
