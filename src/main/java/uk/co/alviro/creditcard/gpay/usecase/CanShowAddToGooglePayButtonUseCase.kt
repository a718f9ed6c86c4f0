package uk.co.alviro.creditcard.gpay.usecase

import accounts.model.GooglePayEligibilityInput
import permission.PermissionsProvider

/**
 * Whether the add-to-Google-Pay button is offered: Google Pay is on, the account has no fraud or
 * block code, and it has an active main card that is not frozen (or, with instant spend on, a
 * card issued for instant spend).
 */
class CanShowAddToGooglePayButtonUseCase(private val permissions: PermissionsProvider) {
    fun canShow(input: GooglePayEligibilityInput): Boolean =
        permissions.isGooglePayEnabled() && input.matchesFraudOrBlockCode != true &&
            (input.hasNonFrozenActivePrimaryCard == true ||
                (input.idiq == true && permissions.isDigitalWalletLoadInstantSpendEnabled()))
}
