/*
 * Shows a pull-to-refresh list of instalment plans, grouped under status headers and ending in a
 * FAQ footer, plus a preview that feeds it sample plans. The caller supplies a map whose keys are
 * string resource ids and whose values are the plans in each group. Each entry becomes one header
 * item followed by one tappable row per plan. The caller owns the refresh state: isRefreshing
 * drives the indicator and hides the footer, and onRefresh is handed to the pull-refresh state.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import model.InstalmentPlan
import model.InstalmentPlanItem
import theme.AppColors
import plans.mapping.InstalmentPlanMapper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.data.model.PlanStatus
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanListItem
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlansStatusHeader
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Map iteration order sets section order, and each key is resolved as a string resource for both
 * the header and every row in that group. An empty map gives a list holding only the footer, or
 * nothing while refreshing.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InstalmentPlanListScreen(
    map: Map<Int, List<InstalmentPlanItem>>,
    isRefreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    onFaqsClickAction: () -> Unit = {},
    onCancelClick: (InstalmentPlanItem) -> Unit = {},
    onBackAction: () -> Unit = {}
) {
    // The state follows the isRefreshing argument, so the spinner stops only once the caller
    // passes false after onRefresh has run.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
    )

    // The pullRefresh modifier sits on the outer Box, so a pull anywhere inside it, including on
    // the toolbar, can start a refresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.background())
            .pullRefresh(pullRefreshState, enabled = true)
    ) {
        Column {
            Toolbar(
                title = stringResource(InstalmentPlansStringResourceIds.instalment_plans_title),
                action = onBackAction)

            LazyColumn(modifier = Modifier.fillMaxSize().background(AppColors.background())) {
                // Each entry adds a header item, then one item per plan, all in the same
                // LazyColumn so headers scroll with their rows.
                map.forEach { (statusRes, plans) ->
                    item {
                        PlansStatusHeader(stringResource(statusRes))
                    }

                    // Rows get no explicit key, so they are tracked by position. Two plans sharing
                    // a planId would get the same test tag. Tapping anywhere on the row passes
                    // that plan to onCancelClick, and the cancel label is announced as the click
                    // action.
                    items(plans) { plan ->
                        Column(modifier = Modifier
                            .testTag(plan.planId)
                            .clickable(
                                onClickLabel =
                                    stringResource(InstalmentPlansStringResourceIds.plan_item_cancel),
                                onClick = { onCancelClick(plan) }
                            )) {
                            // The status text comes from the group's key, not from a field on the
                            // plan, so a row always shows its section's label.
                            PlanListItem(
                                planUiModel = plan,
                                planStatus = stringResource(statusRes)
                            )
                        }
                    }
                }

                // The footer is left out while a refresh is running, so it reappears only after
                // the list settles.
                if(!isRefreshing) {
                    // Footer item (at the very end)
                    item {
                        Column(modifier = Modifier.clickable(onClick = { onFaqsClickAction() })) {
                            Text(
                                text = stringResource(InstalmentPlansStringResourceIds.footer_text),
                                color = AppColors.textLink(),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(20.dp),
                                textAlign = TextAlign.Center,
                                lineHeight = 22.sp
                            )
                        }
                    }
                }
            }
        }

        // The indicator is declared after the Column in the Box, so it draws over the toolbar and
        // list at the top centre.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Preview
@Composable
fun PreviewInstalmentPlanListScreen() {

    // The sample has two ACTIVE plans, one COMPLETE and one CANCELLED, so groupPlans receives
    // plans under three statuses.
    val plans = listOf(
        InstalmentPlan(
            planId = "1",
            status = PlanStatus.ACTIVE,
            planLength = 12,
            planInterestPercentage = 10.5,
            monthlyRepayment = 110.0,
            remainingBalance = 360.0,
            totalAmountRepaid = 450.0,
            currentAPR = 11.2,
            applicationDate = "2022-06-06"
        ),
        InstalmentPlan(
            planId = "2",
            status = PlanStatus.ACTIVE,
            planLength = 9,
            planInterestPercentage = 11.5,
            monthlyRepayment = 80.0,
            remainingBalance = 250.0,
            totalAmountRepaid = 550.0,
            currentAPR = 9.0,
            applicationDate = "2022-06-07"

        ),
        InstalmentPlan(
            planId = "3",
            status = PlanStatus.COMPLETE,
            planLength = 6,
            planInterestPercentage = 12.5,
            monthlyRepayment = 120.0,
            remainingBalance = 370.0,
            totalAmountRepaid = 650.0,
            currentAPR = 10.00,
            applicationDate = "2022-06-08"

        ),
        InstalmentPlan(
            planId = "4",
            status = PlanStatus.CANCELLED,
            planLength = 3,
            planInterestPercentage = 13.5,
            monthlyRepayment = 130.0,
            remainingBalance = 450.0,
            totalAmountRepaid = 750.0,
            currentAPR = 7.00,
            applicationDate = "2022-06-09"

        ),
    )

    // Only the map is passed, so the defaults apply: not refreshing, so the footer shows, and
    // every callback does nothing.
    InstalmentPlanListScreen(map =  InstalmentPlanMapper.groupPlans(plans))
}
