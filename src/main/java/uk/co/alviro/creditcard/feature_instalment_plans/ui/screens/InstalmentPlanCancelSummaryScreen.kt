/*
 * Shows the confirmation step for cancelling an instalment plan: a white header whose title
 * doubles as a back control, a scrollable summary paragraph with one phrase in bold, and a confirm
 * button below it. The screen never displays or reads cancelPlan. It only hands that value back
 * unchanged through onConfirmBtnClick when the button's action fires. Both callbacks default to
 * no-ops, so a caller such as the preview needs to pass only cancelPlan.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanCancelConfirmButton

@Composable
fun InstalmentPlanCancelSummaryScreen(
    onConfirmBtnClick: (String) -> Unit = {},
    cancelPlan: String,
    onBackPressClick: () -> Unit = {}
) {
    // Disabled clickable on the root keeps touches from reaching content underneath
    Box(modifier = Modifier.fillMaxSize().background(AppColors.surface()).clickable(enabled = false) { }) {
        // Merging descendants makes accessibility services treat the header, summary and button
        // texts as one combined node instead of separate focus stops.
        Column(modifier = Modifier.fillMaxHeight().semantics(mergeDescendants = true) { }) {
            Column(modifier = Modifier.background(Color.White).padding(16.dp)) {
                // Tapping this title calls onBackPressClick, and the click label gives
                // accessibility services a name for that action.
                Text(
                    text = stringResource(InstalmentPlansStringResourceIds.cancel_instalment_plan_title),
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 22.sp,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth()
                        .clickable(onClickLabel = stringResource(InstalmentPlansStringResourceIds.cancel_back_button_description)) {
                            onBackPressClick()
                        }
                )
                Text(
                    text = stringResource(InstalmentPlansStringResourceIds.instalment_plans),
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontSize = 22.sp,
                    lineHeight = 26.25.sp
                )
                Text(
                    text = stringResource(InstalmentPlansStringResourceIds.cancel_instalment_plan),
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 20.sp,
                    color = Color.Black,
                    modifier = Modifier.padding(top = 8.dp, bottom = 24.dp)
                )
            }
            // The weight of 1f gives this column whatever height the header and button leave
            // inside the fillMaxHeight parent. A long summary therefore scrolls here while the
            // button stays visible at the bottom.
            Column(modifier = Modifier
                .padding(16.dp)
                .weight(1f)
                .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The builder lambda runs inline during composition, which is what allows
                        // stringResource to be called inside it.
                        val originalString = stringResource(InstalmentPlansStringResourceIds.cancel_plan_summary)
                        val stringToHighlight = stringResource(InstalmentPlansStringResourceIds.instalment_plan_summary)
                        // Only the first occurrence is found. For example, highlighting "plan" in
                        // "Your plan ends" gives startIndex 5 and endIndex 9. When the phrase is
                        // absent, indexOf returns -1 and endIndex becomes length minus one.
                        val startIndex = originalString.indexOf(stringToHighlight)
                        val endIndex = startIndex + stringToHighlight.length
                        append(originalString)
                        // Bold the highlighted part only when it occurs in the text
                        if (startIndex >= 0) {
                            addStyle(SpanStyle(fontWeight = FontWeight.Bold), startIndex, endIndex)
                        }
                    },
                    fontWeight = FontWeight.Normal,
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    color = Color.Black
                )
            }
            // The label comes from a content-description resource. The action forwards the
            // caller's cancelPlan string so the caller decides what confirming does.
            PlanCancelConfirmButton(
                text = stringResource(InstalmentPlansStringResourceIds.cancel_confirm_button_content_description),
                onAction = {
                    onConfirmBtnClick(cancelPlan)
                }
            )
        }
    }
}

@Preview()
@Composable
fun PreviewSummaryScreen() {
    // Only cancelPlan is supplied, so tapping the title or the button in the preview does nothing.
    InstalmentPlanCancelSummaryScreen(cancelPlan = "Cancel Plan")
}
