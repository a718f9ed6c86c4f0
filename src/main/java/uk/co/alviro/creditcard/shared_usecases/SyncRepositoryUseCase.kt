/*
 * Passes the logged-in flag to SessionRepository as the timeout-enabled value.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.SessionRepository

class SyncRepositoryUseCase(private val repository: SessionRepository) {
    suspend fun syncRepository(isLoggedIn: Boolean)= repository.setTimeoutEnabled(isLoggedIn)
}
