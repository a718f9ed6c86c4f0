package uk.co.alviro.creditcard.credit_coach.usecase

import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences

/** Whether the customer has opened the Credit Coach steps before, kept on the device. */
class FirstTimeVisitUseCase(private val preferences: AppPreferences) {
    suspend fun hasVisited(): Boolean = preferences.isCreditCoachStepsFirstTimeVisit()

    suspend fun setVisited(visited: Boolean) = preferences.setCreditCoachStepsFirstTimeVisit(visited)
}
