/*
 * Builds the account summary screen as a pull-to-refresh scrolling column: card art, a balance
 * card with a pay banner, banner notifications, and recent transactions. A logo toolbar fades in
 * once the list has scrolled past its first item, and an error dialog can appear on top of
 * everything. All data comes from one AccountSummaryState, and every user action goes back out
 * through a callback parameter. The only state held locally is the scroll position and the
 * pull-refresh gesture. A preview renders the screen with callbacks that do nothing.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import accounts.model.ActionNotification
import accountsummary.samples.buildPayBannerText
import accountsummary.samples.pickBannerStyle
import uk.co.alviro.creditcard.accountsummary.ColorIds
import uk.co.alviro.creditcard.accountsummary.DrawableIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.library_compose_widgets.composables.dialogs.ThemeAlertDialog
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Stateless screen: it reads everything from state and reports every interaction through its
 * lambdas, so the caller owns all changes. The pay banner title and subtitle are worked out here
 * on each composition and handed down to BalanceInformationCard.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun AccountSummaryScreen(
    state: AccountSummaryState,
    onDismissBannerNotification: (String) -> Unit,
    scrollToBannerAction: (Int) -> Unit,
    onBannerClick: (String, ActionNotification) -> Unit,
    onTransactionClick: (StatementTransaction) -> Unit,
    onCardArtClick: () -> Unit,
    onBalanceInfoClick: () -> Unit,
    onPayInfoClick: () -> Unit,
    onPayBannerButtonClick: () -> Unit,
    onShowMore: () -> Unit,
    onPullRefresh: () -> Unit,
    dismissError: () -> Unit,
    openCashback: () -> Unit,
    modifier: Modifier = Modifier,
) {

    val context = LocalContext.current

    // pickBannerStyle returns a string resource id chosen from the overdue flag and the
    // no-balance-due flag. The id is resolved here because stringResource can only be called
    // during composition.
    val payBannerTitle = stringResource(
        id = pickBannerStyle(
            isOverdue = state.hasOverdueBalance,
            isPaid = state.accountBalance.hasNoBalanceDue
        )
    )

    // The subtitle is built from the banner and payment-hiding flags plus the account summary,
    // using the current Android context.
    val payBannerSubtitle = buildPayBannerText(
        showBanner = state.hasBanner,
        hidePayment = state.hidePaymentBanner,
        payBanner = state.accountSummary,
        context = context
    )

    // refreshing follows state.isRefreshing, so the spinner stops only when the state reports the
    // refresh as finished. onPullRefresh only starts a refresh.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onPullRefresh
    )

    // This list state lives outside the LazyColumn so the toolbar below can watch the scroll
    // position.
    val lazyColumState = rememberLazyListState()

    // derivedStateOf makes readers recompose only when the Boolean flips, not on every scroll
    // offset. For example, index 0 (card art still first) gives false, and index 1 or more gives
    // true.
    val isShowToolbar by remember {
        derivedStateOf { lazyColumState.firstVisibleItemIndex > 0 }
    }

    // Opens the cashback screen once on first composition when the state marks it as pending.
    LaunchedEffect(Unit) {
        if (state.isCashbackPending) {
           openCashback()
        }
    }

    // The Box stacks its children in order: the list, then the toolbar, then the refresh
    // indicator. Each later child is drawn over the earlier ones. pullRefresh sits on the Box so
    // it picks up nested-scroll overscroll from the list.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .background(colorResource(id = ColorIds.BACKGROUND))
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = lazyColumState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item {
                AnimatedCardArtLogo(state = state) {
                    onCardArtClick()
                }
            }

            item {
                BalanceInformationCard(
                    state = state,
                    onBalanceClicked = onBalanceInfoClick,
                    payBannerTitle = payBannerTitle,
                    payBannerSubtitle = payBannerSubtitle,
                    onPayBannerButtonClick = onPayBannerButtonClick,
                    onPayBannerButtonInfoClick = onPayInfoClick
                )
            }

            item {
                // An item is placed in this slot whether or not there are notifications. When
                // there are none, a zero-height spacer with a test tag stands in, so tests can
                // check the empty case.
                if (state.notifications.isNotEmpty()) {
                    // Banner clicks whose action is null are dropped here. Only clicks with a
                    // non-null action reach onBannerClick.
                    AccountSummaryScreenItemContent(
                        state = state,
                        scrollToBannerAction = scrollToBannerAction,
                        onDismissBannerNotification = onDismissBannerNotification,
                        onBannerClick = { bannerId, action -> action?.let { onBannerClick(bannerId, it) } },
                    )
                } else {
                    Spacer(
                        modifier = Modifier
                            .testTag("CONTAINER_PAY_BANNER_EMPTY")
                            .height(0.dp)
                            .fillMaxWidth()
                    )
                }
            }

            // recentTransactions is called directly in the LazyColumn scope, so it adds its own
            // items. When the list is empty, a single ScreenItem takes its place.
            if (state.recentTransactions.isNotEmpty()) {
                recentTransactions(
                    transactions = state.recentTransactions,
                    showMoreAction = onShowMore,
                    onTransactionClick = onTransactionClick
                )
            } else {
                item { ScreenItem() }
            }
        }

        AnimatedVisibility(
            visible = isShowToolbar,
            enter = fadeIn() + slideInVertically(),
            exit = fadeOut() + slideOutVertically()
        ) {
            // A fixed 56dp bar pinned to the top and filled with the theme background, so list
            // content scrolling beneath it is hidden.
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .height(56.dp)
                          .fillMaxWidth()
                          .background(MaterialTheme.colors.background),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painterResource(DrawableIds.toolbarLogo),
                    null
                )
            }
        }


        // Composed last so the indicator draws above both the toolbar and the list.
        PullRefreshIndicator(
            refreshing = state.isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )

    }

    // The dialogs sit outside the Box, so they overlay the whole screen. If hasError is true but
    // error is null, nothing is shown. A Connection error gets a titled no-connection dialog. Any
    // other error gets a generic body-only message. Both dismiss through dismissError.
    if (state.hasError) {
        when (val error = state.error) {
            is Connection -> ThemeAlertDialog(
                title = stringResource(id = StringIds.connectionErrorTitle),
                body = stringResource(id = StringIds.errorNoConnection),
                negativeButtonText = stringResource(id = StringIds.dialogDismiss),
                onNegativeButton = dismissError
            )

            null -> Unit

            else -> ThemeAlertDialog(
                body = stringResource(id = StringIds.errorGeneric),
                negativeButtonText = stringResource(id = StringIds.dialogDismiss),
                onNegativeButton = dismissError
            )
        }
    }

}

/**
 * Renders the screen inside ComposableTheme for each state the parameter provider supplies. Every
 * callback is empty, so taps in the preview do nothing.
 */
@Preview
@Composable
fun AccountSummaryScreenPreview(
    @PreviewParameter(AccountSummaryModelProviderNonShutteredState::class) state: AccountSummaryState,
) = ComposableTheme(themeFor()) {
    AccountSummaryScreen(
        state = state,
        onDismissBannerNotification = {},
        onBannerClick = { s: String, actionNotification: ActionNotification -> },
        onTransactionClick = {},
        onCardArtClick = {},
        onBalanceInfoClick = {},
        onPayInfoClick = {},
        onPayBannerButtonClick = {},
        onShowMore = {},
        onPullRefresh = {},
        dismissError = {},
        scrollToBannerAction = { },
        openCashback = { }
    )
}
