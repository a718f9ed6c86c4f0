/*
 * Draws a one-line bold label on a rounded primary-coloured background, then emits a 4.dp spacer
 * so content placed after it sits apart from it.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resources.DirectDebitDefaults

@Composable
fun NewBadge(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so any size or placement it sets wraps the background and
    // padding. RoundedCornerShape takes percentages here, so each corner is 16% of the shorter
    // side, not a fixed dp. A long label is cut with an ellipsis on one line.
    Text(
        text = stringResource(DirectDebitDefaults.newBadgeLabel),
        modifier = modifier
            .background(
                MaterialTheme.colors.primary,
                RoundedCornerShape(16, 16, 16, 16)
            )
            // 8.dp at start and end, no vertical padding
            .padding(8.dp, 0.dp, 8.dp, 0.dp)
            .testTag("OffersAndDiscountsListItem_New_Offer_Emblem_"),
        textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        color = MaterialTheme.colors.onPrimary,
        fontSize = 12.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
    // The spacer is a sibling emitted into the caller's layout and ignores the passed modifier.
    Spacer(
        Modifier
            .width(4.dp)
            .testTag("OffersAndDiscountsListItem_New_Offer_Emblem_Spacer")
    )
}
