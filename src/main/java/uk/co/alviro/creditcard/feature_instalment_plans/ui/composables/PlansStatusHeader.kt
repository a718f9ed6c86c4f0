/*
 * Shows a plan-status section heading as bold 13sp text in headerTextColor, padded from the start
 * and top. It carries a fixed test tag so UI tests can find it.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import palette.headerTextColor

/**
 * replaceFirstChar changes only a leading lowercase letter, so "active plans" becomes "Active
 * plans", and an empty string passes through unchanged.
 */
@Composable
internal fun PlansStatusHeader(
    text: String,
) =
    Text(
        text = text.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() },
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 17.dp,
                bottom = 5.dp,
            )
            .testTag(tag = "testTagPlansStatusHeader"),
        fontSize = 13.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 18.sp,
        color = headerTextColor,
    )
