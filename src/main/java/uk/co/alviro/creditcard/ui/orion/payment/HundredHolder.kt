/*
 * Shared constant one hundred, used to scale ratios into percentages and back.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal

val HUNDRED: BigDecimal = BigDecimal.valueOf(100)
