/*
 * Exposes a pager's current page as a lambda, read again on each call.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.pager.PagerState

internal class CurrentPageProvider(private val pagerState: PagerState) : () -> Int {
    override fun invoke() = pagerState.currentPage
}
