package accounts.model

import uk.co.alviro.creditcard.core.model.data.Type

/** The account's marketing and alert preferences, each by its type, as the app sends them back. */
data class AccountUpdateRequest(val marketingPreferences: Map<Type, MarketingPreference>)
