/*
 * Suspending callback that takes a coroutine scope and navigates to the success-notice route.
 */
package uk.co.alviro.creditcard.direct_debit.navigation

import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope

private class NavigateToSuccessNotice(
    private val navController: NavHostController
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not read, and nothing here suspends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        navController.navigate(NavigationStep.SuccessNoticeStep.route)
    }

}
