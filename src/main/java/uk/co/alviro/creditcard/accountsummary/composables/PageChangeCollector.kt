package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.FlowCollector

// Reports the pager's page as read from the pager state, not the emitted value
@OptIn(ExperimentalFoundationApi::class)
internal class PageChangeCollector(
    private val onPageChanged: (Int) -> Unit,
    private val pagerState: PagerState,
) : FlowCollector<Int> {
    /**
     * Reading again at collection time passes on any change made since the value was emitted.
     */
    override suspend fun emit(value: Int) {
        onPageChanged(pagerState.currentPage)
    }
}
