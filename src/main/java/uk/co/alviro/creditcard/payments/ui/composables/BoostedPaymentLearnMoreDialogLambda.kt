/*
 * Holds a stored composable lambda that draws the shared icon drawable as a Material Icon.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import uk.co.alviro.creditcard.payments.DrawableIds

/**
 * The null contentDescription marks the icon as decorative, so screen readers skip it.
 */
@Suppress("ktlint:standard:property-naming")
internal val BoostedPaymentLearnMoreDialogLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = DrawableIds.icon),
        contentDescription = null,
    )
}
