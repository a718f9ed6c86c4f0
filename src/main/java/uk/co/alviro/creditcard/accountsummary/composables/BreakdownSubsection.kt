/*
 * Stacks a caller-supplied list of composable rows into one full-width column on the theme's
 * surface colour, with a 1dp divider drawn between neighbouring rows.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import uk.co.alviro.library_compose_widgets.composables.other.Divider

@Composable
fun BreakdownSubsection(
    modifier: Modifier = Modifier,
    breakdownList: List<@Composable () -> Unit>,
) {
    // The caller's modifier comes first, so the full width and the surface background are added
    // after anything it already sets.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface),
    ) {
        // An empty list draws nothing; with three entries, dividers follow only indices 0 and 1,
        // because lastIndex is 2.
        breakdownList.forEachIndexed { index, composable ->
            composable()
            // Dividers only between entries, not after the last one
            if (index != breakdownList.lastIndex) {
                Divider(
                    modifier = Modifier.height(1.dp),
                )
            }
        }
    }
}
