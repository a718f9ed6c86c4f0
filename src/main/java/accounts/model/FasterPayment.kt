/*
 * Looks up payment amounts by PayOnlineType and derives flags and a suggested payment type from
 * them. A missing type reads as 0.0, and every getter recomputes on each access.
 */
package accounts.model

import uk.co.alviro.creditcard.core.model.data.PayOnlineType

data class FasterPayment(
        val nextPaymentDueDate: String?,
        val amounts: List<PayOnlineAmount2>,
) {

    // Amount of the first entry of the given type, or 0.0 when there is none
    private fun amountFor(type: PayOnlineType) =
            amounts.firstOrNull { it.type == type }?.amount ?: 0.0

    /**
     * STATEMENT is chosen only when the statement is payable and equals the balance. For example,
     * statement 80 with balance 80 gives STATEMENT, statement 50 with balance 80 gives
     * CURRENT_BALANCE, and balance 0 gives null.
     */
    val paymentType get() = when {
        isStatementPayable && currentBalance == statementAmount -> PayOnlineType.STATEMENT
        isCurrentBalanceDue -> PayOnlineType.CURRENT_BALANCE
        else -> null
    }

    val boostedAmount get() = amountFor(PayOnlineType.BOOSTED)

    val deltaAmount get() = amountFor(PayOnlineType.DELTA)

    val contractualAmount get() = amountFor(PayOnlineType.CONTRACTUAL)

    val currentBalance get() = amountFor(PayOnlineType.CURRENT_BALANCE)

    val requestedAmount get() = amountFor(PayOnlineType.REQUESTED)

    val statementAmount get() = amountFor(PayOnlineType.STATEMENT)

    val isBoostedAboveRequested get() = boostedAmount > requestedAmount

    val isCurrentBalanceDue get() = currentBalance != statementAmount && currentBalance > 0.0

    val isCurrentBalanceChanged get() = currentBalance != statementAmount

    val hasCurrentBalance get() = currentBalance > 0.0

    /**
     * False whenever nothing is requested, even if there is a balance.
     */
    val isRequestedPaymentCovered get() = requestedAmount > 0.0 && currentBalance >= requestedAmount

    val isStatementPayable get() = statementAmount > 0.0 && currentBalance > 0.0 && statementAmount <= currentBalance
}
