/*
 * Holds one composable lambda, created once with the object, that draws the line item label from a
 * string resource.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.StringIds

internal object ComposableSingletonsUniversalLineItem {
    /**
     * Unlike the label in the icon variant, this one has no vertical padding and takes its colour
     * from MaterialTheme.colors, not a colour resource.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.lineItemLabel),
            modifier = Modifier.padding(horizontal = 8.dp),
            color = MaterialTheme.colors.g(),
            style = MaterialTheme.typography.o()
        )
    }
}
