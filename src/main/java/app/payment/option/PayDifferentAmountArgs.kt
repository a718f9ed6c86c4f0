/*
 * Screen arguments; the one variant carries a nullable current balance and minimum amount.
 */
package app.payment.option

sealed class PayOnlineArgs {
    data class PayDifferentAmountArgs(val currentBalance: Double?, val defaultMinAmount: Double?): PayOnlineArgs()
}
