package cardtype

import uk.co.alviro.creditcard.core.repo.PreferencesStore

/** Reads the account's card type from the stored preferences; AppState holds it. */
class GetAccountCardTypeUseCase(private val specialPrefs: PreferencesStore)
