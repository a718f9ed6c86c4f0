/*
 * Converts the direct debit GraphQL results and account summaries into the app's direct debit data
 * classes, and converts the app's set-up requests back into API values. The methods are default
 * bodies on an interface, and most are extension functions, so an implementing class brings them
 * into scope. Account details can come from an AccountSummary or from a query account, and missing
 * fields fall back to empty strings or a zero boost. A mutation result is reduced to one of three
 * set-up outcomes.
 */
package app.directdebit.mapping

import accounts.model.AccountSummary
import com.apollographql.apollo3.api.Optional
import app.directdebit.DirectDebitAccountDetails
import app.directdebit.SetUpDirectDebitRequest
import app.directdebit.graphql.AccountDirectDebitQuery
import app.directdebit.graphql.SetupDirectDebitMutation
import java.math.BigDecimal
import java.util.Currency
import money.CurrencyAmount
import uk.co.alviro.android.dataclasses.AmountType
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.android.dataclasses.SetUpDirectDebitData
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitOption
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

/**
 * Mapper between API types and the app's direct debit data classes
 */
interface DirectDebitMapper {

    companion object {
        /**
         * This is the boost amount used when an account has none. It has scale 0.
         */
        val zeroAmount: BigDecimal = BigDecimal.valueOf(0L)
    }

    // A zero amount (at scale 1) is absent; any other amount is scaled for the currency and wrapped
    fun BigDecimal.mapAmount(currencyCode: String = "GBP"): Optional<CurrencyAmount> =
        if (this == BigDecimal.ZERO.setScale(1)) {
            // Kotlin == calls BigDecimal.equals, which also compares scale, so only 0.0 takes this
            // branch, while 0 or 0.00 are wrapped. Currency.getInstance throws
            // IllegalArgumentException for a code it does not know.
            Optional.Absent
        } else Optional.Present(
            CurrencyAmount(Currency.getInstance(currencyCode), AmountFormatter.scaleToCurrency(this, currencyCode))
        )

    /**
     * For example, a boost of 2550 becomes 25.50. Org and logo are taken from the orgAndLogo pair
     * in that order.
     */
    fun AccountSummary.toDirectDebitSummary(): DirectDebitAccountDetails {
        // The boost amount is an integer with two implied decimal places
        val boostAmount = this.boostAmount?.let { BigDecimal.valueOf(it.toLong()).movePointLeft(2) } ?: zeroAmount
        return DirectDebitAccountDetails(
            boostAmount,
            isOwnBrand2,
            customerFullName ?: "",
            customerFirstName ?: "",
            orgAndLogo.first,
            orgAndLogo.second
        )
    }

    /**
     * A null account gives null, so the caller must handle having no details.
     */
    fun toAccountSummary(account: AccountDirectDebitQuery.Account?): DirectDebitAccountDetails? {
        if (account == null) {
            return null
        }

        // Unlike the summary path, the value's text is parsed as is, with no shift of the decimal
        // point. When product details are missing, the account counts as own brand.
        val boostAmount = account.boostAmount?.let { BigDecimal(it.toString()) } ?: zeroAmount
        return DirectDebitAccountDetails(
            boostAmount,
            account.productDetails?.isOwnBrand ?: true,
            account.accountHolder?.fullName ?: "",
            account.accountHolder?.firstName ?: "",
            account.org ?: "",
            account.logo ?: ""
        )
    }

    /**
     * The when has no else branch, so a new AmountType will not compile until it is mapped here.
     */
    fun AmountType.toDirectDebitOption(): DirectDebitOption {
        return when (this) {
            AmountType.paymentRequested -> DirectDebitOption.PAYMENT_REQUESTED
            AmountType.fixedPayment -> DirectDebitOption.FIXED_AMOUNT
            AmountType.fullBalance -> DirectDebitOption.FULL_STATEMENT_BALANCE
            AmountType.boostedPayment -> DirectDebitOption.BOOSTED
            AmountType.contractualMinimum -> DirectDebitOption.CONTRACTUAL_MINIMUM
        }
    }

    /**
     * The account number, sort code and amount type are passed through, and otherAmount is
     * converted to a Double.
     */
    fun SetUpDirectDebitRequest.toSetUpData(): SetUpDirectDebitData {
        return SetUpDirectDebitData(
            bankAccountNumber,
            sortCode,
            amountType,
            otherAmount.toDouble()
        )
    }

    fun toSetUpResponse(
        resultSetUp: SetupDirectDebitMutation.SetupDirectDebit?
    ): DDSetUpResponseData {
        // A null result throws NullPointerException. Only the two success statuses map to success,
        // and every other status, including unknown ones, maps to failure.
        return when (resultSetUp!!.status) {
            DirectDebitStatusKey.SUCCESS_WITHIN_PAYMENT_CYCLE -> DDSetUpResponseData.successWithinPaymentCycle
            DirectDebitStatusKey.SUCCESS_OUTSIDE_PAYMENT_CYCLE -> DDSetUpResponseData.successOutwithPaymentCycle
            else -> DDSetUpResponseData.failure
        }
    }
}
