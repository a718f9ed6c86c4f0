package app.wallet

import uk.co.alviro.creditcard.core.repo.SessionRepository

/**
 * Refreshing only starts a session through the session repository.
 */
class WalletRefresher(private val walletRepository: SessionRepository) {
    fun refresh(param: Unit){
        walletRepository.startSession()
    }
}
