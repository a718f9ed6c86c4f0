/*
 * Turns pager page changes into calls of the scroll callback.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow

@OptIn(ExperimentalFoundationApi::class)
internal class PageScrollEffect(
    private val pagerState: PagerState,
    private val scrollToBannerAction: (Int) -> Unit,
) {
    /**
     * This never returns on its own, because snapshotFlow does not complete. A page reaches the
     * callback only when it differs from the last page emitted.
     */
    suspend fun collectPages() {
        snapshotFlow(CurrentPageProvider(pagerState))
            .collect(
                PageChangeCollector(
                    scrollToBannerAction,
                    pagerState
                )
            )
    }
}
