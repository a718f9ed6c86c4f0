/*
 * Shows the result of an instalment plan cancellation request as a full-screen Compose layout
 * driven by one Boolean flag. The flag picks the icon, title, description, button text and finish
 * click label, and decides whether a second link-style option appears under the button. Clicks are
 * passed straight to the two callbacks, which default to no-ops so the screen can be rendered
 * without navigation wired up. Two previews render the success and failure states.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import theme.AppColors

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansDrawableResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansColorResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds

/**
 * Every piece of visible text is read from the feature's string resources on each composition, so
 * the screen has no state of its own and changes only when the flag or callbacks change.
 */
@Composable
fun InstalmentPlanCancelRequestStatusScreen(
    isPlanCancelledSuccessfully: Boolean,
    onFinishClick: () -> Unit = {},
    onSkipForNowClick: () -> Unit = {}
) {

    // Only the success state has its own finish message; yielding null on failure is what makes
    // the elvis fallback below pick the generic label.
    val finishMessage =
        if (isPlanCancelledSuccessfully) {
            stringResource(InstalmentPlansStringResourceIds.cancel_plan_success_finish_flow)
        } else {
            null
        }


    // Click label of the finish button; falls back to the generic label when the cancellation failed
    val finishLabel = finishMessage ?: stringResource(InstalmentPlansStringResourceIds.cancel_plan_content_desc)

    // For example, passing true shows cancel_plan_success_title and false shows
    // instalment_plan_cancel_failed_title, with the description and button text below chosen the
    // same way.
    val titleTitleToDisplay =
        when {
            isPlanCancelledSuccessfully -> stringResource(InstalmentPlansStringResourceIds.cancel_plan_success_title)
            else -> stringResource(InstalmentPlansStringResourceIds.instalment_plan_cancel_failed_title)
        }

    val descriptionTextToDisplay =
        when {
            isPlanCancelledSuccessfully -> stringResource(InstalmentPlansStringResourceIds.cancel_plan_success_description)
            else -> stringResource(InstalmentPlansStringResourceIds.instalment_plan_cancel_failed_description)
        }

    // The two button texts differ by state, but the button calls onFinishClick in both states.
    val buttonTextToDisplay =
        when {
            isPlanCancelledSuccessfully -> stringResource(InstalmentPlansStringResourceIds.cancel_plan_back_to_plans)
            else ->  stringResource(InstalmentPlansStringResourceIds.back_to_plans)
        }

    // Merges the descendants' semantics into this one node so a screen reader can announce the
    // title and description together, while the white background covers the whole screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .semantics(mergeDescendants = true) {},
        contentAlignment = Alignment.TopCenter
    ) {
        // The 100 dp top padding sets where the icon starts, and the 16 dp side padding keeps the
        // texts and button off the screen edges.
        Column(
            modifier = Modifier
                .padding(top = 100.dp, start = 16.dp, end = 16.dp)
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
            ) {
                // The icon has no content description and its semantics are cleared, so the state
                // is only spoken through the title and description; its test tag is the chosen
                // drawable id as a string, letting tests tell which icon is shown.
                Image(
                    painter = painterResource(
                        if (isPlanCancelledSuccessfully) {
                            InstalmentPlansDrawableResourceIds.ic_general_link_success_circle
                        } else {
                            InstalmentPlansDrawableResourceIds.ic_general_link_failure_circle
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(60.dp)
                        .testTag(
                            if (isPlanCancelledSuccessfully) {
                                InstalmentPlansDrawableResourceIds.ic_general_link_success_circle.toString()
                            } else {
                                InstalmentPlansDrawableResourceIds.ic_general_link_failure_circle.toString()
                            }
                        )
                        .clearAndSetSemantics {},
                    contentScale = ContentScale.Crop,
                )
            }
            // The 55 dp top padding sets the gap between the 60 dp icon and the title.
            Text(
                text = titleTitleToDisplay,
                fontSize = 22.sp,
                color = colorResource(InstalmentPlansColorResourceIds.charcoal900),
                textAlign = TextAlign.Center,
                lineHeight = 26.25.sp,
                fontWeight = FontWeight.W700,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 55.dp),
            )

            Text(
                text = descriptionTextToDisplay,
                fontSize = 15.sp,
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp,
                fontWeight = FontWeight.W400,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)

            )

            // Filling the remaining size and aligning the inner column to the bottom pushes the
            // button, and the optional link, to the bottom of the screen.
            Row(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                Column(
                    modifier = Modifier
                        .align(Alignment.Bottom)
                        .padding(bottom = 16.dp)
                ) {
                    // The TextButton's own onClick and the clickable modifier both call
                    // onFinishClick; the modifier carries finishLabel as the accessibility click
                    // label, and the "finish button" tag lets tests find the button.
                    TextButton(
                        onClick = { onFinishClick() },
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth()
                            .testTag("finish button")
                            .clickable(onClickLabel = finishLabel, onClick = { onFinishClick() }),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color.Black,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(vertical = 12.dp),
                    ){
                        Text(
                            text = buttonTextToDisplay,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.W500
                        )
                    }
                    // Only the failure state offers this second path, which calls
                    // onSkipForNowClick and has its own click label instead of reusing the finish
                    // label.
                    if (!isPlanCancelledSuccessfully) {
                        Text(
                            text = stringResource(InstalmentPlansStringResourceIds.plan_details_cta_navigate_to_plans),
                            fontSize = 17.sp,
                            color = AppColors.textLink,
                            fontWeight = FontWeight.W600,
                            textAlign = TextAlign.Center,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable(
                                    enabled = true,
                                    onClickLabel = stringResource(InstalmentPlansStringResourceIds.back_to_plans_skip_for_now),
                                    onClick = { onSkipForNowClick() }
                                )
                        )
                    }
                }
            }
        }
    }
}


/**
 * Renders the success state, with the green success icon and no skip link.
 */
@Preview(showBackground = true)
@Composable
fun previewCancelSuccessScreen() {
    InstalmentPlanCancelRequestStatusScreen(
        isPlanCancelledSuccessfully = true,
        onFinishClick = {},
        onSkipForNowClick = {},
    )
}

/**
 * Renders the failure state, showing the failure icon and the extra skip link; no preview
 * background is set, so the white comes from the screen's own Box.
 */
@Preview
@Composable
fun previewCancelFailureScreen() {
    InstalmentPlanCancelRequestStatusScreen(
        isPlanCancelledSuccessfully = false,
        onFinishClick = {},
        onSkipForNowClick = {},
    )
}
