package uk.co.alviro.creditcard.gpay.usecase

import accounts.model.GooglePayEligibilityInput
import permission.PermissionsProvider
import uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl

/**
 * Whether the add-to-Google-Pay button is offered: Google Pay is on, the account has no fraud or
 * block code, and it has an active main card that is not frozen (or, with instant spend on, a
 * card issued for instant spend). A caller that gives no card state (the prompt after sign-in, the
 * welcome portal) leaves it to the account's cards, read again from the server when it forces an update.
 */
class CanShowAddToGooglePayButtonUseCase(
    private val permissions: PermissionsProvider,
    private val cards: MyCardRepositoryImpl
) {
    suspend fun canShow(input: GooglePayEligibilityInput): Boolean {
        if (!permissions.isGooglePayEnabled() || input.matchesFraudOrBlockCode == true) return false
        val account = if (input.hasNonFrozenActivePrimaryCard == null) cards.getScreenData(input.isForceUpdate) else null
        val activeMainCard = input.hasNonFrozenActivePrimaryCard
            ?: account?.cardsList.orEmpty().any { it.isPrimary && it.isActive && !it.isFrozen }
        return activeMainCard || ((input.idiq ?: account?.idiq) == true && permissions.isDigitalWalletLoadInstantSpendEnabled())
    }
}
