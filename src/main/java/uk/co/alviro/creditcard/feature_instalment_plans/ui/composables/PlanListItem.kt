/*
 * Renders one instalment plan as a list row: a logo, a reference and description line, an animated
 * progress bar, a payment and status line, and a divider underneath. PlanListItem takes every
 * visible value from the InstalmentPlanItem and passes the plan's completion to MyIndicator, which
 * eases the bar toward each new target. The whole row is merged into a single accessibility node,
 * whose description comes from InstalmentPlanMapper.formatPlanSummary using the status string and
 * the plan. A preview shows the row inside ComposableTheme with a sample plan.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.AppColors
import plans.mapping.InstalmentPlanMapper
import model.InstalmentPlanItem
import uk.co.alviro.creditcard.feature_instalment_plans.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * planStatus only feeds the accessibility summary; the status shown on screen comes from
 * planUiModel.statusText instead.
 */
@Composable
fun PlanListItem(
    planUiModel: InstalmentPlanItem,
    planStatus: String
) {
    // Kept with remember and no key, so it survives recomposition. If this item is later given a
    // different plan, the bar animates from the previous plan's value rather than from zero.
    var indicatorProgress by remember { mutableStateOf(0f) }
    // Read here because LocalContext.current needs a composable scope, and the semantics lambda
    // below is not one.
    val context = LocalContext.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Unspecified)
            .padding(end = 16.dp)
            .clearAndSetSemantics {
                contentDescription = InstalmentPlanMapper.formatPlanSummary(context, planStatus, planUiModel)
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row {
            Row(
                modifier = Modifier.padding(16.dp)
            ) {
                // Its description is null because the row's semantics replace it anyway. The test
                // tag joins the plan id and the logo resource id, so a test can check which logo
                // each plan got.
                Image(
                    painter = painterResource(id = planUiModel.getLogoResId()),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(32.dp)
                        .testTag("testTagPlanIcon.${planUiModel.id}-${planUiModel.getLogoResId()}")
                )
            }
            Column(
                modifier = Modifier.padding(top = 22.dp)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // With weight(1f) the reference takes whatever width is left after the
                    // description and its 10dp gap, so a long reference wraps instead of pushing
                    // the description out.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(
                                R.string.instalment_plan_list_item_plan_reference,
                                planUiModel.orderNumber,
                                planUiModel.vendor
                            ),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Start,
                            lineHeight = 22.sp
                        )
                    }
                    Column(
                        modifier = Modifier.padding(start = 10.dp)
                    ) {
                        Text(
                            text = stringResource(
                                R.string.instalment_plan_list_item_plan_description,
                                planUiModel.description
                            ),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            color = AppColors.primaryTextColor(),
                            lineHeight = 22.sp,
                            textAlign = TextAlign.End
                        )
                    }
                }
                Row(
                    modifier = Modifier.padding(top = 16.dp, bottom = 16.dp)
                ) {
                    // On the first pass this gets 0f. The write below changes state that this
                    // scope has already read, so Compose recomposes and MyIndicator then receives
                    // percentageComplete.
                    MyIndicator(
                        indicatorProgress = indicatorProgress
                    )
                    // The state starts at zero, so the bar animates up to the plan's progress.
                    indicatorProgress = planUiModel.percentageComplete
                }
                Row(
                    modifier = Modifier.padding(bottom = 8.dp)
                ) {
                    // Both columns in this row have weight(1f), so they split the width equally:
                    // the payment is aligned to the start and the status to the end.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(
                                R.string.instalment_plan_payment_details_single,
                                planUiModel.paymentAmount
                            ),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            lineHeight = 22.sp,
                            textAlign = TextAlign.Start,
                            color = AppColors.primaryTextColor(),
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = planUiModel.statusText,
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 15.sp,
                            color = AppColors.primaryTextColor(),
                            lineHeight = 22.sp,
                            textAlign = TextAlign.End,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
                // Placed inside the text column, so the 0.5dp line starts after the logo's space
                // rather than spanning the whole row.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = AppColors.primaryTextColor()
                )
            }
        }
    }
}

@Composable
fun MyIndicator(indicatorProgress: Float) {

    // On the first composition this starts at its initial target, 0f. When the target changes it
    // animates from the current value. For example, a percentageComplete of 0.4 moves the bar from
    // 0 to 0.4 of its width.
    val animatedProgress by animateFloatAsState(
        targetValue = indicatorProgress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec
    )

    // The 20dp corner clip rounds both the track and the filled part, giving the thin bar rounded
    // ends.
    LinearProgressIndicator(
        progress = animatedProgress,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .testTag("testTagPlansProgressBar"),
        backgroundColor = colorResource(id = R.color.insider_plans_progress_background),
        color = colorResource(id = R.color.insider_plans_progress_bar)
    )
}

@Preview(
    showBackground = true
)
/**
 * Wraps the row in ComposableTheme with themeFor() so the preview draws it under the app theme.
 */
@Composable
private fun PreviewPlanListItem() {
    ComposableTheme(
        themeFor()
    ) {
        // Only the vendor is overridden on the sample plan. "Future Plan" affects only the
        // accessibility description, not the visible text.
        PlanListItem(planUiModel = previewInstalmentPlanItem.copy(vendor = "Example Retailer"), planStatus = "Future Plan")
    }
}
