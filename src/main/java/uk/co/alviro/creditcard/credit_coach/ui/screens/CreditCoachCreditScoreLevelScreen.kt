/*
 * Shows the user's credit score, a swipeable set of score-reason banners and five expandable cards
 * describing credit score levels, ordered from level 5 down to level 1.
 * CreditCoachCreditScoreLevelScreen takes everything it displays from a CreditCoachScreenState.
 * The summary's scoreReasonCodes drive the pager and its dot indicator, and creditScoreLevel
 * decides which level card starts expanded. Dot taps scroll the pager through a coroutine scope
 * remembered by the screen, and the pager's current page drives the selected dot. Two previews
 * render the screen, one with a rising score and one with a falling score.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import colors.AppColors

import kotlinx.coroutines.launch

import typography.AppTypography

import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCUserScoreInfo
import uk.co.alviro.library_compose_widgets.composables.banner.Banner
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * UI tests use these tags to locate the two section headings.
 */
private const val CC_CREDIT_SCORE_LEVELS_TITLE_TAG = "CC_Credit_Score_Levels_Title_Tag"
private const val CC_CREDIT_SCORE_REASONS_TITLE_TAG = "CC_Credit_Score_Reasons_Title_Tag"
/**
 * This is only a prefix, because the page index is appended to it. For example, the banner on page
 * 0 is tagged "CC_Credit_Score_Levels_Banner_0".
 */
private const val CC_CREDIT_SCORE_LEVELS_BANNER_TAG = "CC_Credit_Score_Levels_Banner_"

/**
 * The opt-in covers the pager APIs used below, rememberPagerState and HorizontalPager.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CreditCoachCreditScoreLevelScreen(
    state: CreditCoachScreenState,
    onBackAction: () -> Unit,
) {
    // animateScrollToPage is a suspend function, but the dot click callback is a plain lambda, so
    // the scroll is launched here. The scope is tied to this composition and is cancelled when the
    // screen leaves it.
    val scope = rememberCoroutineScope()
    // This is null when either the summary or its reason list is null. In that case the pager and
    // dots are skipped, while the headings and level cards still render.
    val creditCoachScoreReasonCodes = state
        .creditCoachCreditSummary
        ?.scoreReasonCodes
    Column(
        modifier = Modifier
            .background(
                color = AppColors.background(),
            )
            .fillMaxSize(),
    ) {
        Toolbar(
            title = stringResource(R.string.credit_coach_credit_score_levels_toolbar_title),
            action = onBackAction,
        )

        Divider()

        // The score header is placed outside ScrollableContent, so it is not part of the scrolled
        // block below.
        CCUserScoreInfo(
            currentCreditScore = state.currentCreditScore,
            ptsScore = state.ptsScore,
            hasScoreIncreased = state.hasScoreIncreased,
        )

        ScrollableContent {
            Column(
                modifier = Modifier
                    .padding(
                        bottom = 40.dp,
                    ),
            ) {

                // The reasons heading is always shown, even when there are no reason codes to page
                // through.
                StyleableText(
                    text = stringResource(R.string.credit_coach_credit_score_reasons_title),
                    modifier = Modifier
                        .testTag(
                            tag = CC_CREDIT_SCORE_REASONS_TITLE_TAG,
                        )
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            bottom = 8.dp,
                        ),
                    style = AppTypography.heading().copy(
                        color = AppColors.primaryTextColor(),
                    ),
                )

                // The smart cast to a non-null list holds inside this block because the value is a
                // local val.
                if (creditCoachScoreReasonCodes != null) {
                    // The page count is supplied as a lambda that reads the list size, so the
                    // pager follows the list's length. An empty list gives zero pages. The state
                    // is remembered, so the current page survives recomposition.
                    val pagerState = rememberPagerState(initialPage = 0) {
                        creditCoachScoreReasonCodes.size
                    }
                    // Each page is inset by 16dp on every side, and neighbouring pages are 8dp
                    // apart.
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier
                            .testTag("HorizontalPagerTag"),
                        contentPadding = PaddingValues(16.dp),
                        pageSpacing = 8.dp,
                    ) { pageIndex ->
                        val creditSummary = creditCoachScoreReasonCodes[pageIndex]
                        // The banner title is the reason's message text as it stands.
                        val message = creditSummary.message
                        // The positive flag picks the icon. True gives the positive reason icon,
                        // and false gives the negative one.
                        val icon = if (creditSummary.positive) {
                            R.drawable.ic_credit_coach_reason_positive
                        } else {
                            R.drawable.ic_credit_coach_reason_negative
                        }
                        Banner(
                            modifier = Modifier
                                .wrapContentHeight(),
                            title = message,
                            iconId = icon,
                            testTag = "$CC_CREDIT_SCORE_LEVELS_BANNER_TAG$pageIndex",
                        )
                    }

                    // The dots appear only when there are at least two reasons. A single reason,
                    // or an empty list, shows no indicator.
                    if (creditCoachScoreReasonCodes.size > 1) {
                        // selectedIndex reads pagerState.currentPage, so swiping recomposes the
                        // indicator and moves the highlighted dot.
                        DotsIndicator(
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .testTag("DotsIndicatorTag")
                                .align(Alignment.CenterHorizontally),
                            totalDots = creditCoachScoreReasonCodes.size,
                            selectedIndex = pagerState.currentPage,
                            unSelectedColor = colorResource(R.color.credit_coach_dot_unselected),
                            selectedColor = AppColors.activeIndicator(),
                            onClickAction = { banner ->
                                scope.launch {
                                    // The tapped dot's index is used directly as the target page.
                                    // For example, tapping the third dot animates to page 2.
                                    pagerState.animateScrollToPage(banner)
                                }
                            },
                        )
                    }
                }

                // This heading and the level cards below it are shown whatever the state of the
                // reason list.
                StyleableText(
                    text = stringResource(R.string.credit_coach_credit_score_levels_title),
                    modifier = Modifier
                        .testTag(CC_CREDIT_SCORE_LEVELS_TITLE_TAG)
                        .padding(
                            start = 16.dp,
                            top = 8.dp,
                            bottom = 16.dp,
                        ),
                    style = AppTypography.heading().copy(
                        color = AppColors.primaryTextColor(),
                    ),
                )

                // The level matching the user's current credit score level starts expanded.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                        ),
                    title = stringResource(R.string.credit_coach_credit_score_level_5_title),
                    body = stringResource(R.string.credit_coach_credit_score_level_5_body),
                    subTitle = stringResource(R.string.credit_coach_credit_score_level_5_summary),
                    isCardExpanded = state.creditScoreLevel == "5",
                )

                // Every card after the first adds 8dp of top padding to separate it from the card
                // above. Each card's isCardExpanded compares creditScoreLevel as a string with one
                // digit. A value outside "1" to "5" therefore leaves every card collapsed, while a
                // value such as "2" opens only the level 2 card.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                        )
                        .padding(
                            top = 8.dp,
                        ),
                    title = stringResource(R.string.credit_coach_credit_score_level_4_title),
                    body = stringResource(R.string.credit_coach_credit_score_level_4_body),
                    subTitle = stringResource(R.string.credit_coach_credit_score_level_4_summary),
                    isCardExpanded = state.creditScoreLevel == "4",
                )

                // The level 3 card repeats the same pattern and expands only for "3".
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                        )
                        .padding(
                            top = 8.dp,
                        ),
                    title = stringResource(R.string.credit_coach_credit_score_level_3_title),
                    body = stringResource(R.string.credit_coach_credit_score_level_3_body),
                    subTitle = stringResource(R.string.credit_coach_credit_score_level_3_summary),
                    isCardExpanded = state.creditScoreLevel == "3",
                )

                // The level 2 card expands in the first preview, which passes "2".
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                        )
                        .padding(
                            top = 8.dp,
                        ),
                    title = stringResource(R.string.credit_coach_credit_score_level_2_title),
                    body = stringResource(R.string.credit_coach_credit_score_level_2_body),
                    subTitle = stringResource(R.string.credit_coach_credit_score_level_2_summary),
                    isCardExpanded = state.creditScoreLevel == "2",
                )

                // The lowest level comes last. The negative preview passes "1", so this card
                // starts expanded there.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(
                            horizontal = 16.dp,
                        )
                        .padding(
                            top = 8.dp,
                        ),
                    title = stringResource(R.string.credit_coach_credit_score_level_1_title),
                    body = stringResource(R.string.credit_coach_credit_score_level_1_body),
                    subTitle = stringResource(R.string.credit_coach_credit_score_level_1_summary),
                    isCardExpanded = state.creditScoreLevel == "1",
                )
            }
        }
    }
}

/**
 * This preview shows a rising score, 560 with a gain of 35, and level "2", so the arrow state is
 * up and the level 2 card opens.
 */
@Preview
@Composable
fun CreditScoreLevelScreenPreview() {
    // Back is a no-op here because the preview has no navigation.
    CreditCoachCreditScoreLevelScreen(
        state = CreditCoachScreenState(
            currentCreditScore = 560,
            ptsScore = 35,
            hasScoreIncreased = true,
            creditScoreLevel = "2",
        ),
        onBackAction = {},
    )
}

/**
 * This preview uses a negative ptsScore of -4 with hasScoreIncreased set to false, so it shows the
 * falling-score display together with level "1".
 */
@Preview
@Composable
fun CreditScoreLevelScreenNegativePreview() {
    // The score of 130 is paired with level "1" in this preview.
    CreditCoachCreditScoreLevelScreen(
        state = CreditCoachScreenState(
            currentCreditScore = 130,
            ptsScore = -4,
            hasScoreIncreased = false,
            creditScoreLevel = "1",
        ),
        onBackAction = {},
    )
}
