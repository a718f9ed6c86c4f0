/*
 * Shows a three-page horizontal carousel inside an interstitial scaffold whose toolbar title
 * follows the current page. One call-to-action button moves on a page at a time and, on the last
 * page, calls viewTCsAction instead. Back presses, the back arrow and the dismiss text all call
 * skipAction. The pager state is the single source of the current page: it picks the header,
 * drives the dots indicator and feeds a snapshotFlow that reports each page shown through
 * logScreen. Each page's strings and image are chosen by index and drawn by the private page
 * composable.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import resources.Drawables
import resources.R
import resources.StringIds
import uk.co.alviro.library_compose_widgets.composables.interstitials.InterstitialScaffold
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.colorSeven
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Entry screen of the carousel; returnedFromTCs decides whether the pager opens on the first page
 * or the last.
 */
@Composable
fun DetailsScreen(
    viewTCsAction: () -> Unit,
    skipAction: () -> Unit,
    returnedFromTCs: Boolean,
    logScreen: (eventName: String) -> Unit,
) {
    val carouselPageCount = 3
    // With carouselPageCount 3, returnedFromTCs true gives initialPage 2, so the user comes back
    // to the page whose button opened the T&Cs.
    val carouselState: PagerState = rememberPagerState(
        initialPage = if (returnedFromTCs) carouselPageCount - 1 else 0,
        pageCount = { carouselPageCount }
    )
    // Page 0 and page 2 have their own headers and page 1 uses the middle one, so this mapping
    // must change if carouselPageCount does.
    val currentTitleId = when (carouselState.currentPage) {
        0 -> StringIds.firstPageHeader
        2 -> StringIds.lastPageHeader
        else -> StringIds.middlePageHeader
    }
    // Reading currentPage here makes the screen recompose when the page changes, so the CTA lambda
    // and the dots get the latest page.
    val currentPage: Int = carouselState.currentPage
    val scope: CoroutineScope = rememberCoroutineScope()
    InterstitialScaffold(
        toolbarTitle = stringResource(currentTitleId),
        ctaText = stringResource(id = StringIds.buttonText),
        onCtaClick = {
            // The last page opens the T&Cs, the others move on to the next page
            if (currentPage == carouselPageCount - 1) {
                viewTCsAction()
            } else {
                // animateScrollToPage suspends, so it runs in the composition's coroutine scope,
                // which is cancelled when the screen leaves composition; from page 1 this scrolls
                // to page 2.
                scope.launch { carouselState.animateScrollToPage(carouselState.currentPage + 1) }
            }
        },
        onBackClick = skipAction,
        dismissText = stringResource(id = StringIds.skipText),
        onDismissClick = skipAction
    ) { paddingValues ->

        BackHandler(onBack = skipAction)

        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Keyed on the pager state, so the collector starts once and is not restarted on
            // recomposition; snapshotFlow emits the starting page and then only changed values, so
            // opening from the T&Cs logs the page 2 event straight away.
            LaunchedEffect(carouselState) {
                snapshotFlow { carouselState.currentPage }.collect { page ->
                    when (page) {
                        0 -> logScreen("TorroTra_IntroPage")
                        1 -> logScreen("TorroTra_DetailsPage1")
                        2 -> logScreen("TorroTra_DetailsPage2")
                    }
                }
            }

            // weight(1f) gives the pager all the column height left after the dots, so the dots
            // stay at the bottom of the content.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // The horizontal content padding insets each page by 16dp, so neighbouring pages
                // can show at the edges.
                HorizontalPager(
                    state = carouselState,
                    contentPadding = PaddingValues(horizontal = 16.dp),
                ) { page: Int ->
                        PagerPageComponent(
                            page,
                            title = when (page) {
                                // The else branches in these choices cover page 2 and any index
                                // past it.
                                0 -> stringResource(id = StringIds.firstPageTitle)
                                1 -> stringResource(id = StringIds.secondPageTitle)
                                else -> stringResource(id = StringIds.thirdPageTitle)
                            },
                            body1 = when (page) {
                                0 -> stringResource(id = StringIds.firstPageBody1)
                                1 -> stringResource(id = StringIds.secondPageBody1)
                                else -> stringResource(id = StringIds.thirdPageBody1)
                            },
                            body2 = when (page) {
                                0 -> stringResource(id = StringIds.firstPageBody2)
                                1 -> stringResource(id = StringIds.secondPageBody2)
                                else -> stringResource(id = StringIds.thirdPageBody2)
                            },
                            imageId = when (page) {
                                0 -> Drawables.firstPageImage
                                1 -> Drawables.secondPageImage
                                else -> Drawables.thirdPageImage
                            }
                        )
                    }
                }
                // Tapping a dot animates straight to that index, skipping the pages in between.
                DotsIndicator(
                    Modifier,
                    totalDots = carouselPageCount,
                    selectedIndex = currentPage,
                    selectedColor = colorResource(R.color.lightTeal),
                    unSelectedColor = colorSeven,
                    onClickAction = { page ->
                        scope.launch { carouselState.animateScrollToPage(page) }
                    }
                )
            }
        }
    }

/**
 * One page of the carousel: its illustration, title and two paragraphs, scrolling when they are
 * taller than the page.
 */
@Composable
private fun PagerPageComponent(page: Int, title: String, body1: String, body2: String, imageId: Int) {
    // Each page keeps its own scroll position, and the test tag carries the index, for example
    // "TorroTra_Page_1" for the middle page.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .testTag("TorroTra_Page_$page"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description marks the illustration as decorative, so screen readers skip
        // it.
        Image(
            painter = painterResource(imageId),
            contentDescription = null,
            modifier = Modifier.padding(top = 24.dp, bottom = 16.dp)
        )
        Text(
            text = title,
            modifier = Modifier.padding(8.dp),
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold),
            textAlign = TextAlign.Center
        )
        Text(text = body1, modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
        Text(text = body2, modifier = Modifier.padding(8.dp), style = MaterialTheme.typography.body1, textAlign = TextAlign.Center)
    }
}

/**
 * Opens on page 0 because returnedFromTCs is false; the callbacks do nothing, so the buttons only
 * change pages inside the preview.
 */
@Preview
@Composable
fun PageOnePreview() {
    ComposableTheme(themeFor()) {
        DetailsScreen(
            viewTCsAction = {},
            skipAction = {},
            returnedFromTCs = false,
            logScreen = {}
        )
    }
}
