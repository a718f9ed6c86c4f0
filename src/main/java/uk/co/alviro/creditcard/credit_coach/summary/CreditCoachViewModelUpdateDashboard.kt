/*
 * Refreshes the credit score summary after TCs, only for registered users.
 */
package uk.co.alviro.creditcard.credit_coach.summary

internal suspend fun CreditCoachViewModel.updateDashboardAfterTCs(isUserRegistered: Boolean) {
    if (isUserRegistered) getCreditScoreSummary()
}
