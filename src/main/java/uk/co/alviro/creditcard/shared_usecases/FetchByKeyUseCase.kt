/*
 * Suspend pass-through that reads one setting value from SettingsRepository by its key.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.SettingsRepository

class FetchByKeyUseCase(
    private val repo: SettingsRepository
) {
    suspend fun fetchByKey(key: String) = repo.fetchSettingValue(key)
}
