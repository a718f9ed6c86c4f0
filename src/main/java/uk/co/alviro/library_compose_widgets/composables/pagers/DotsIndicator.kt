/*
 * Draws a horizontal row of small circular dots that marks which page of a pager is shown. The
 * caller passes the dot count, the selected index and a click callback. Each dot gets a test tag
 * and a content description built from the tag prefix. Only the unselected dots react to clicks.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.colorSix

/**
 * The indicator holds no state, so the caller must pass a new selectedIndex after onClickAction
 * fires. An index outside 0 until totalDots leaves every dot unselected, and a totalDots of zero
 * gives an empty row.
 */
@Composable
fun DotsIndicator(
    modifier: Modifier = Modifier,
    totalDots: Int,
    selectedIndex: Int,
    selectedColor: Color = MaterialTheme.colors.onSurface,
    unSelectedColor: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.2f),
    onClickAction: (Int) -> Unit,
    tag: String = "DotIndicator"
) {
    LazyRow(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth(),
    ) {
        // Each index emits one dot, followed by a gap for every dot except the last.
        items(totalDots) { index ->
            if (index == selectedIndex) {
                // Test tags are zero-based, descriptions are one-based
                Box(
                    modifier = Modifier
                        .testTag("$tag${index}_selected")
                        .semantics { contentDescription = "$tag${index + 1}_selected" }
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(selectedColor)
                )
            } else {
                // Only unselected dots are clickable, so tapping the selected dot does nothing.
                // For example, with tag "Level" and index 2 the test tag is "Level2" and the
                // description is "Level3".
                Box(
                    modifier = Modifier
                        .testTag("$tag$index")
                        .semantics { contentDescription = "$tag${index + 1}" }
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(unSelectedColor)
                        .clickable { onClickAction.invoke(index) }
                )
            }
            // The last dot gets no spacer, so four dots give three gaps. Each gap is 8dp wide,
            // from 4dp of padding on both sides.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 4.dp))
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun previewDotsIndicator() {
    // Shows four dots with the first one selected, using tags such as "Level0_selected" and
    // "Level1".
    DotsIndicator(
        totalDots = 4,
        selectedIndex = 0,
        selectedColor = colorResource(id = R.color.nd_blue),
        unSelectedColor = colorSix,
        onClickAction = { },
        tag = "Level"
    )
}
