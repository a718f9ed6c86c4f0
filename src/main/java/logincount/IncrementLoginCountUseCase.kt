package logincount

import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences

/** Counts a sign-in: the app-rating prompt waits for enough of them. */
class IncrementLoginCountUseCase(private val preferences: AppPreferences) {
    fun execute(input: Unit) = preferences.incrementLoginCount()
}
