/*
 * Holds one shared composable lambda that a lazy list can use as an item. It draws a drawable
 * resource centred in a full-width box, with a bottom padding taken from a dimension resource.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDimenIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDrawableIds

internal object ComposableSingletons {
    // List item showing the centred info card image.
    @JvmField
    val infoCardImageItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = dimensionResource(id = ObleZaDimenIds.infoCardImageBottomPadding)
                )
        ) {
            // Alignment.Center centres the image across the row because the Box fills the full
            // width.
            Image(
                painter = painterResource(id = ObleZaDrawableIds.infoCardImage),
                contentDescription = "",
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
