/*
 * Holds one composable lambda, created once with the object, that draws the line item label text
 * using string and colour resources.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import resources.ColorIds
import resources.StringIds

internal object ComposableSingletonsLineItemWithIcon {
    /**
     * Padding is 8dp on the left and right and 4dp on the top and bottom. Text, colour and style
     * are read during composition from resources and the current MaterialTheme.
     */
    val lambda1: @Composable () -> Unit = {
        Text(
            text = stringResource(StringIds.lineItemLabel),
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = colorResource(ColorIds.lineItemLabel),
            style = MaterialTheme.typography.o()
        )
    }
}
