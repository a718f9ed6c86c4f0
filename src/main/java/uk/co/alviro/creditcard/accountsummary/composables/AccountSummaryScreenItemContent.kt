/*
 * Shows a full-width column with a horizontal pager of banner notifications taken from the state,
 * plus a dots indicator when there is more than one banner. The pager's page count is read from
 * state.notifications each time it is queried. Each current-page change is passed to
 * scrollToBannerAction. Each banner writes its measured height into shared state, which sets the
 * minimum height of every page. Tapping a dot animates the pager to that page, and that page
 * change reaches scrollToBannerAction through the same current-page flow.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import accounts.model.ActionNotification
import accountsummary.samples.createPagerSpacing
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.theme.colorSix

@OptIn(ExperimentalFoundationApi::class)
@Composable
@Suppress("LongMethod", "LongParameterList")
internal fun LazyItemScope.AccountSummaryScreenItemContent(
    state: AccountSummaryState,
    scrollToBannerAction: (Int) -> Unit,
    onDismissBannerNotification: (String) -> Unit,
    onBannerClick: (String, ActionNotification?) -> Unit,
) {
    Column(
        modifier = Modifier.fillParentMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The page count is a lambda, so the pager picks up changes in the notification list's
        // size without a new pager state.
        val pagerState = rememberPagerState(pageCount = { state.notifications.size })
        // Tallest measured banner height in px, used so all pages share the same minimum height
        var minBannerHeight by remember { mutableStateOf(0) }
        // The scale passed to createPagerSpacing is 0.9 for two or more notifications and 0.98
        // otherwise, which also covers an empty list.
        val paymentBannerItemScaleFactor = if (state.notifications.size > 1) {
            0.9f
        } else {
            0.98f
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Keyed on pagerState, so one collector runs for the life of this pager state.
        // snapshotFlow emits the starting page, then each distinct new page, so the callback gets
        // 0 on first composition.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }
                .collect { scrollToBannerAction(it) }
        }
        // pageContent indexes state.notifications by page, which relies on page staying below the
        // count returned by the pageCount lambda.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 12.dp),
            pageSize = createPagerSpacing(paymentBannerItemScaleFactor),
            pageSpacing = 16.dp,
            verticalAlignment = Alignment.Top,
            pageContent = { page ->
                val notification = state.notifications[page]
                AccountSummaryBanner(
                    notification.title.orEmpty(),
                    notification.content.orEmpty(),
                    { onBannerClick(notification.bannerId, notification.actionLink) },
                    if (notification.isDismissible) {
                        { onDismissBannerNotification(notification.bannerId) }
                    } else {
                        // A null dismiss action marks the banner as not dismissible, so no dismiss
                        // callback is given for it.
                        null
                    },
                    "BannerNotificationTag ${notification.bannerId}",
                    Modifier
                        .heightIn(min = with(LocalDensity.current) { minBannerHeight.toDp() })
                        .onSizeChanged { minBannerHeight = it.height },
                )
            },
        )
        // With zero or one notification there is nothing to page between, so no indicator or
        // coroutine scope is created.
        if (state.notifications.size > 1) {
            // The scope is tied to this composition, so a scroll launched from a dot tap is
            // cancelled if the indicator leaves composition.
            val coroutineScope = rememberCoroutineScope()
            // For example, tapping dot 2 animates to page 2. The snapshotFlow collector then sees
            // the new currentPage and calls scrollToBannerAction(2).
            DotsIndicator(
                Modifier.padding(top = 12.dp),
                state.notifications.size,
                pagerState.currentPage,
                MaterialTheme.colors.onPrimary,
                colorSix,
                { index -> coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            )
        }

        Spacer(modifier = Modifier.height(12.dp))
    }
}
