package uk.co.alviro.creditcard.feature_welcome_portal.usecases

import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.repo.WidgetRepository

/**
 * Use case to save widget data to memory
 */
class SaveWidgetUseCase (
    private val welcomeRepository: WidgetRepository
) {
    /**
     * A null widget is passed through; the repository decides what happens then.
     */
    suspend fun execute(widget: SingleWidget?): Unit {
        return welcomeRepository.saveWidget(widget)
    }
}
