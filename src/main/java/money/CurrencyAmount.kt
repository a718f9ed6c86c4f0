package money

import java.math.BigDecimal
import java.util.Currency

/** An amount of money in a currency, as the GraphQL input type carries it. */
data class CurrencyAmount(val currency: Currency, val amount: BigDecimal)
