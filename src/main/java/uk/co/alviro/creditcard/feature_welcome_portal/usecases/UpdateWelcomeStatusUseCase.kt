/*
 * Passes the requested widget visibility flag straight to the widget repository and suspends until
 * its setter returns.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * Use case to update widget visibility status
 */
class UpdateWelcomeStatusUseCase (
    private val welcomeRepository: WidgetRepository
) {
    suspend fun execute(showWidget: Boolean): Unit {
            welcomeRepository.setWidgetVisibility(showWidget)
    }
}
