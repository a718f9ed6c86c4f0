package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.creditcard.core.repo.NotificationRepository

/**
 * Use case to fetch notification setting data
 */
class LoadCardsUseCase (
    private val cardsRepository: NotificationRepository
) {
    /**
     * The Unit argument is ignored; the repository's result is returned as is.
     */
    suspend fun execute(type: Unit) = cardsRepository.fetchNotificationSettings()
}
