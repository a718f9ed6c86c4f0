/*
 * Holds a stored composable lambda that draws the shared image drawable, with an accessibility
 * label from a string resource.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds

/**
 * ColorFilter.tint defaults to the SrcIn blend mode, so the drawable's visible pixels turn blue
 * while its transparent areas stay clear.
 */
@Suppress("ktlint:standard:property-naming")
internal val ComposablesLambda: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = DrawableIds.image),
        contentDescription =
            stringResource(
                id = PaymentsStringIds.imageContentDescription,
            ),
        colorFilter = ColorFilter.tint(color = Color.Blue),
    )
}
