/*
 * Turns uncaught failures from the welcome view model's coroutine launches into a numeric error
 * code on that view model, and logs only failures that are not Connection.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import uk.co.alviro.creditcard.core.Connection

class WelcomePortalExceptionHandler(
    private val viewModel: WelcomePortalViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // A Connection failure also clears the busy flag and sets code 1. Any other throwable is
        // logged and sets code 2.
        when (exception) {
            is Connection -> {
                viewModel.setBusy(false)
                viewModel.setErrorCode(1)
            }

            else -> {
                viewModel.logger.logException(exception)
                viewModel.setErrorCode(2)
            }
        }
    }
}
