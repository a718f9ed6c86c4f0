package uk.co.alviro.creditcard.gpay.usecase

import accounts.model.GooglePayEligibilityInput
import uk.co.alviro.creditcard.core.repo.WalletCardHandler

/**
 * Whether the Google Wallet prompt is shown after sign-in: the card may be added to Google Pay
 * and the device's wallet does not hold it yet.
 */
class CanShowGoogleWalletPromptUseCase(
    private val wallet: WalletCardHandler,
    private val canShowAddToGooglePayButtonUseCase: CanShowAddToGooglePayButtonUseCase
) {
    suspend fun execute(input: GooglePayEligibilityInput): Boolean =
        !wallet.isCardInWallet() && canShowAddToGooglePayButtonUseCase.canShow(input)
}
