package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.theme.colorSix

/**
 * Horizontal pager which offers the following functionality:
 *      - snapping to the closest item
 *   - each item inside of the pager will be scaled down by 0.7f for better appearance
 *   - the card which is in the middle will be the one which is selected
 *   - with more than one page, a dots indicator is shown below the pager
 */
@Composable
fun ViewPager(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    content: @Composable (Int) -> Unit
) {

    // With zero pages nothing is drawn, not even the bottom spacer.
    if (pagerState.pageCount > 0) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 80dp side padding leaves neighbouring pages partly visible at the edges, where
            // the scale and alpha below shrink and fade them.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 80.dp)
            ) {
                Box(
                    Modifier
                        .graphicsLayer {
                            // INFO: Calculate the absolute offset for the current page from the
                            // scroll position. We use the absolute value which allows us to mirror
                            // any effects for both directions
                            val pageOffset =
                                ((pagerState.currentPage - it) + pagerState.currentPageOffsetFraction).absoluteValue

                            // INFO: The below custom transformation makes the page shrink by up to 0.7f
                            // the further it is from being the main page.
                            val scale = lerp(
                                start = 0.7f,
                                stop = 1f,
                                fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            )
                            // Example: an offset of 0.5 gives fraction 0.5, so scale 0.85 and
                            // alpha 0.75. Any offset of 1 or more clamps to scale 0.7 and alpha
                            // 0.5.
                            scaleX = scale
                            scaleY = scale

                            // INFO: We animate the alpha between 0.5f and 1f.
                            alpha = lerp(
                                start = 0.5f,
                                stop = 1f,
                                fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            )
                        }, contentAlignment = Alignment.Center
                ) {
                    content(it)
                }
            }

            // A single page shows no dots and no spacer above them, but the bottom spacer is still
            // added.
            if (pagerState.pageCount > 1) {
                // INFO: Add spacing between the pager composable and the indicator.
                Spacer(
                    modifier = Modifier
                        .padding(horizontal = 0.dp, vertical = 8.dp)
                )

                // INFO: Calculate the index of card which is now selected.
                val selectedIndex = pagerState.currentPage

                // INFO: Scope used to scroll to a page when a dot is clicked.
                val coroutineScope = rememberCoroutineScope()

                // Dots follow currentPage, so the highlight moves during a swipe, not only after
                // it settles.
                DotsIndicator(
                    totalDots = pagerState.pageCount,
                    selectedIndex = selectedIndex,
                    selectedColor = colorResource(id = R.color.nd_blue),
                    unSelectedColor = colorSix,
                    onClickAction = { index ->
                        coroutineScope.launch {
                            // animateScrollToPage suspends, so it runs in the composition's scope
                            // and is cancelled if the pager leaves the composition.
                            pagerState.animateScrollToPage(index)
                        }
                    }
                )
            }

            // INFO: Add spacing below the pager and the indicator.
            Spacer(
                modifier = Modifier
                    .padding(horizontal = 0.dp, vertical = 8.dp)
            )
        }
    }
}

// INFO: We can decide which length the pageCount to be
@Preview
@Composable
fun CreditCardPagerOneCardPreview() {
    // takeLast(4) returns the whole string when it is shorter than four characters.
    CardPreviewOne().let { firstCard ->

        val paymentAccountText =
            "\u2022\u2022\u2022\u2022 " + firstCard.cardNumber.takeLast(4)

        // The lambda returns the page count, so with one page no dots are shown.
        ViewPager(rememberPagerState { 1 }) {
            CreditCardImage(
                textColor = firstCard.textColor,
                text = paymentAccountText,
            )
        }
    }
}

@Preview
@Composable
fun CreditCardPagerTwoCardsPreview() {
    CardPreviewTwo().let { firstCard ->

        val paymentAccountText =
            "\u2022\u2022\u2022\u2022 " + firstCard.cardNumber.takeLast(4)

        // Two pages show the dots. Both pages draw the same card because the page index is
        // ignored.
        ViewPager(rememberPagerState { 2 }) {
            CreditCardImage(
                textColor = firstCard.textColor,
                text = paymentAccountText,
            )
        }
    }
}
