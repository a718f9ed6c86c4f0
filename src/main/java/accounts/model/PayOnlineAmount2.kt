package accounts.model

import uk.co.alviro.creditcard.core.model.data.PayOnlineType

/** One payable amount of a faster payment, by its type (ApiResponseMapper builds these). */
data class PayOnlineAmount2(val amount: Double, val type: PayOnlineType)
