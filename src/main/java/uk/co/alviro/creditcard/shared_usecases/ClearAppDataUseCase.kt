/*
 * A single synchronous call that marks onboarding as done in the preferences store.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class ClearAppDataUseCase(
    private val appRepository: PreferencesStore
) {
    fun clearAppData(input: Unit) {
        appRepository.markOnboarded()
    }
}
