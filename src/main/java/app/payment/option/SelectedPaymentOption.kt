/*
 * Holds a selected payment option's amount, balances and type, and defines equals, hashCode and
 * toString by hand so two instances match when all four fields match.
 */
package app.payment.option

import uk.co.alviro.creditcard.feature_pay_online.ui.model.PaymentOptionType

class SelectedPaymentOption(
	private val amount: Double?,
	val currentBalance: Double = 0.0,
	val minimalAmount: Double = 0.0,
	val type: PaymentOptionType
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SelectedPaymentOption) return false

		// Compared as boxed values, so Double.equals decides
		if ((amount as Any?) != other.amount) return false
		// Primitive compareTo treats NaN as equal to NaN and 0.0 as unequal to -0.0, which agrees
		// with Double.hashCode below.
		if (currentBalance.compareTo(other.currentBalance) != 0) return false
		if (minimalAmount.compareTo(other.minimalAmount) != 0) return false
		if (type != other.type) return false

		return true
	}

	override fun hashCode(): Int {
		var result = amount?.hashCode() ?: 0
		result = 31 * result + currentBalance.hashCode()
		result = 31 * result + minimalAmount.hashCode()
		result = 31 * result + type.hashCode()
		return result
	}

	override fun toString(): String =
		"SelectedPaymentOption(amount=$amount, currentBalance=$currentBalance, minimalAmount=$minimalAmount, type=$type)"
}
