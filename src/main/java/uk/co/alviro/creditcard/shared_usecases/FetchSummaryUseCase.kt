/*
 * Forwards the boolean to SettingsRepository's SMS opt-in setter. Through invoke, the instance can
 * be called like a function.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.SettingsRepository

class FetchSummaryUseCase(
    private val repo: SettingsRepository,
) {
    suspend fun fetchSummary(isEnable: Boolean) = repo.setSmsOptIn(isEnable)

    suspend operator fun invoke(isEnable: Boolean) = fetchSummary(isEnable)
}
