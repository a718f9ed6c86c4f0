package inputs

import com.apollographql.apollo3.api.Optional
import money.CurrencyAmount
import uk.co.alviro.creditcard.graphql.directdebit.type.BankDetailsName
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitOption

/** The setupDirectDebit input: the bank details, the amount option and, for a fixed amount, the amount. */
data class DirectDebitInput(
    val bankDetails: List<BankDetailsField>,
    val option: DirectDebitOption,
    val otherAmount: Optional<CurrencyAmount> = Optional.Absent,
)

/** One bank detail: which it is and its value. */
data class BankDetailsField(
    val name: BankDetailsName,
    val value: String,
)
