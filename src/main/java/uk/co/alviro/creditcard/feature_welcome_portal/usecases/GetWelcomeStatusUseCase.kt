package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * Use case to fetch widget details
 */
class GetWelcomeStatusUseCase (
    private val welcomeRepository: WidgetRepository
) {
    /**
     * The Unit argument is ignored; the repository's result is returned unchanged.
     */
    suspend fun execute(type: Unit) = welcomeRepository.fetchWidgets()
}
