/*
 * Suspend pass-through that fetches the widget layout from WidgetRepository. The Unit input is
 * unused, and invoke mirrors fetchWelcome.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.WidgetRepository

class FetchWelcomeUseCase(
    private val welcomeRepository: WidgetRepository
) {
    suspend fun fetchWelcome(input: Unit) =
        welcomeRepository.fetchWidgetLayout()

    suspend operator fun invoke(input: Unit) = fetchWelcome(input)
}
