/*
 * Shows a two-page going-paperless interstitial: a horizontal pager with a dot indicator, inside a
 * scaffold whose toolbar title follows the current page. One pager state is shared by the toolbar
 * title, the call-to-action, the pager and the dots, so all of them stay on the same page. The
 * primary call-to-action moves from page 0 to page 1, and on page 1 it closes the screen. Page
 * scrolls run in a remembered coroutine scope because scrolling suspends.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.R
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.theme.colorSix
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Suppress("CyclomaticComplexMethod")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GoingPaperlessScreen(emailAddress: String, dismissAction: () -> Unit) {
    // The page count of 2 must match totalDots below and the page-0-or-else branch in the pager;
    // change all three together.
    val pagerState = rememberPagerState { 2 }
    val coroutineScope = rememberCoroutineScope()
    // This is read on each recomposition, so the title, the call-to-action lambda and the dots all
    // use the same page value.
    val currentPage = pagerState.currentPage

    // Page 1 gets the second title; page 0, the only other page, gets the first.
    val titleText = if (currentPage == 1) R.string.going_paperless_screen_title_2
    else R.string.going_paperless_screen_title_1

    InterstitialScaffold(
        modifier = Modifier,
        toolbarTitle = stringResource(titleText),
        dismissText = stringResource(R.string.going_paperless_screen_negative_cta),
        onDismissClick = dismissAction,
        ctaText = stringResource(R.string.going_paperless_screen_positive_cta),
        onCtaClick = {
            if (currentPage == 1) {
                // Page 1 is the last page, so the positive call-to-action ends the flow just like
                // the dismiss button.
                dismissAction()
            } else {
                // animateScrollToPage suspends, so it cannot run directly in the click callback;
                // from page 0 it scrolls to 0 + 1 = 1.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(currentPage + 1)
                }
            }
        },
        onBackClick = dismissAction
    ) {
        // Back presses are swallowed while this screen is shown
        BackHandler {}
        // The padding from the scaffold content is applied first, so the pager and dots stay clear
        // of the toolbar and buttons.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Weight 1 gives the pager all the height the dots leave, which keeps the indicator at
            // the bottom.
            Box(modifier = Modifier.weight(1f)) {
                HorizontalPager(
                    state = pagerState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) { page ->
                    if (page == 0) FirstGoingPaperlessScreen()
                    else SecondGoingPaperlessScreen(emailAddress = emailAddress)
                }
            }
            // Tapping dot i animates to page i; the highlighted dot follows currentPage.
            DotsIndicator(
                totalDots = 2,
                selectedIndex = currentPage,
                unSelectedColor = MaterialTheme.colors.onSurface,
                selectedColor = colorSix,
                onClickAction = {
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(it)
                    }
                }
            )
        }
    }
}

@Preview
@Composable
fun GoingPaperlessScreenPreview() {
    ComposableTheme(themeFor()) {
        // The preview uses a sample address and a no-op dismiss.
        GoingPaperlessScreen("sample.user@mail.example", {})
    }
}

/** The first page: what going paperless means. */
@Composable
fun FirstGoingPaperlessScreen() {
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp)) {
        Text(stringResource(R.string.going_paperless_page_1_body), style = MaterialTheme.typography.body1)
    }
}

/** The second page: where the statements will go, the customer's [emailAddress]. */
@Composable
fun SecondGoingPaperlessScreen(emailAddress: String) {
    // The address goes under the explanatory text in a stronger style.
    Column(Modifier.fillMaxSize().padding(vertical = 16.dp)) {
        Text(stringResource(R.string.going_paperless_page_2_body), style = MaterialTheme.typography.body1)
        Text(emailAddress, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.subtitle1)
    }
}
