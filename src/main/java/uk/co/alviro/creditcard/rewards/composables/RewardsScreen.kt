/*
 * Renders a rewards summary screen in Compose from a caller-supplied RewardsUiState. The layout is
 * a toolbar, then a scrollable section with three white label/value rows (available points,
 * expiring points, voucher value), then a button group, all inside a pull-to-refresh box. The
 * screen holds no state of its own besides scroll and pull positions: refreshing is passed back
 * through onRefresh, and each button passes a fixed Action to openUrlAction. Every value row shows
 * its real figure only when screenState is SUCCESS_SCREEN, and a shared unavailable string
 * otherwise.
 */
package uk.co.alviro.creditcard.rewards.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import rewardsresources.RewardsColors
import rewardsresources.RewardsUrls
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The opt-in is required because the pullrefresh APIs used below are marked with
 * ExperimentalMaterialApi.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RewardsScreen(state: RewardsUiState,
                  onRefresh: () -> Unit,
                  onBackAction: () -> Unit,
                  openUrlAction: (action: Action) -> Unit) {

    // The spinner is shown only while screenState is LOADING. Pulling just calls onRefresh, so the
    // caller must move the state to LOADING and then out of it for the indicator to appear and
    // then disappear.
    val pullRefreshState = rememberPullRefreshState(state.screenState == ScreenState.LOADING, onRefresh)

    // A Box is used so the refresh indicator can be drawn over the column. The pullRefresh
    // modifier receives the drag from the inner scrolling column through nested scrolling.
    Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The outer column stacks toolbar, scroll section and buttons top to bottom on a white
        // background.
        Column(Modifier
                .fillMaxSize()
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally) {

            // Toolbar
            Toolbar(
                title = stringResource(id = RewardsUrls.rewardsTitle),
                action = onBackAction
            )
            // weight(1f, true) makes this section take all height left between the toolbar and the
            // button group, which keeps the buttons pinned at the bottom. verticalScroll lets the
            // rows overflow that height.
            Column(Modifier
                .fillMaxHeight()
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .weight(1f, true)
                .background(color = colorResource(id = RewardsColors.boxBackgroundColor))){

                // The top padding leaves a 16dp strip of boxBackgroundColor above the first row
                // group, because padding on the divider shows the parent background.
                Divider(modifier = Modifier
                    .padding(top = 16.dp),
                    color = colorResource(id = RewardsColors.dividerColor), thickness = 1.dp)

                // Label and value rows share one pattern: the label's weight takes all spare
                // width, and the unweighted value sizes to its text at the end.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Available Points Label
                    Text(text = stringResource(id = RewardsUrls.availablePointsLabel),
                        modifier = Modifier
                            .weight(2f, true)
                            .padding(
                                start = 16.dp,
                                bottom = 12.dp,
                                top = 12.dp
                            ),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start)

                    // Available Points Value
                    Text(text = when (state.screenState == ScreenState.SUCCESS_SCREEN) {
                        // Points are shown with plain toString and no grouping; for example, 2100
                        // appears as "2100".
                        true -> state.availablePoints.toString()
                        false -> stringResource(id = RewardsUrls.valueUnavailable)
                    },
                        modifier = Modifier
                            .padding(start = 12.dp, bottom = 12.dp, end = 16.dp, top = 12.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.End)
                }

                // This divider closes the first group. The next padded divider opens the second
                // group after another 16dp gap.
                Divider(color = colorResource(id = RewardsColors.dividerColor), thickness = 1.dp)
                Divider(Modifier
                    .padding(top = 16.dp),
                    color = colorResource(id = RewardsColors.dividerColor), thickness = 1.dp)

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Last Expiry Date Label
                    Text(text = stringResource(id = RewardsUrls.expiringPointsLabel),
                        modifier = Modifier
                            .weight(2f, true)
                            .padding(
                                start = 16.dp,
                                bottom = 12.dp,
                                top = 12.dp
                            ),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start)

                    // Last Expiry Date Value
                    Text(text = when(state.screenState != ScreenState.SUCCESS_SCREEN) {
                        // In any state other than success, the placeholder is shown whatever
                        // expiredPoints holds.
                        true -> stringResource(id = RewardsUrls.valueUnavailable)
                        else -> when (state.expiredPoints) {
                            // Zero gets its own message. Any other count is put into a format
                            // string; for example, 150 is passed as the format argument.
                            0 -> stringResource(id = RewardsUrls.noExpiringPoints)
                            else -> stringResource(id = RewardsUrls.expiringPointsFormat, state.expiredPoints)
                        }
                    },
                        modifier = Modifier
                            .padding(start = 12.dp, bottom = 12.dp, end = 16.dp, top = 12.dp),
                        color = when (state.expiredPoints) {
                            // The text colour depends only on expiredPoints, not on screenState.
                            // So a non-zero count paints even the unavailable placeholder in
                            // colorButton.
                            0 -> Color.Black
                            else -> colorResource(id = RewardsColors.colorButton)
                        },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End)
                }
                // The third row has no padded divider before it, so it sits directly under the
                // second group and shares this divider as its top edge.
                Divider(color = colorResource(id = RewardsColors.dividerColor), thickness = 1.dp)

                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color.White),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically) {
                    // Digital Voucher Value Label
                    Text(text = stringResource(id = RewardsUrls.voucherValueLabel),
                        modifier = Modifier
                            .weight(2f, true)
                            .padding(
                                start = 16.dp,
                                bottom = 12.dp,
                                top = 12.dp
                            ),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Start)

                    // Digital Voucher Value Value
                    Text(text = when (state.screenState == ScreenState.SUCCESS_SCREEN) {
                        // voucherValue is widened to Double for formatCurrency; the preview's 42F
                        // becomes 42.0 before formatting.
                        true -> formatCurrency(state.voucherValue.toDouble())
                        false -> stringResource(id = RewardsUrls.valueUnavailable)
                    },
                        modifier = Modifier
                            .padding(start = 12.dp, bottom = 12.dp, end = 16.dp, top = 12.dp),
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.End)
                }
                // This closes the last group. Any spare height below it shows the section's
                // boxBackgroundColor.
                Divider(color = colorResource(id = RewardsColors.dividerColor), thickness = 1.dp)
            }

            // Each button maps to one fixed Action. Turning that Action into a URL is left
            // entirely to openUrlAction.
            RewardsButtonGroup(
                openHowToConvert = { openUrlAction(Action.HOW_TO_CONVERT_POINTS) },
                openViewDigitalVoucher = { openUrlAction(Action.YOUR_DIGITAL_VOUCHER) },
                openHowToEarn = { openUrlAction(Action.HOW_TO_EARN_POINTS)}
            )
        }
        // The indicator is declared after the column, so it draws on top of it, centred at the top
        // edge.
        PullRefreshIndicator(
            refreshing = state.screenState == ScreenState.LOADING,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * for previews
 */
@Composable
@Preview
fun RewardsScreenPreview() {
    // The preview uses the success state with expiredPoints 0. It therefore shows 2100 points, the
    // no-expiring-points message in black, and the formatted value of 42.
    ComposableTheme(themeFor()) {
        RewardsScreen(
            state = RewardsUiState(availablePoints = 2100, expiredPoints = 0, voucherValue = 42F, screenState = ScreenState.SUCCESS_SCREEN),
            onRefresh = { },
            onBackAction = { },
            openUrlAction = { }
        )
    }
}
