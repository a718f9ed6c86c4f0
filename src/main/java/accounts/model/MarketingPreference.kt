package accounts.model

/** One alert type's channels: push (what the preferences screen switches), email, SMS and inbox. */
data class MarketingPreference(val enabled: Boolean, val email: Boolean, val sms: Boolean, val inbox: Boolean)
