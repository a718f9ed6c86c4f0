/*
 * Holds a stored composable lambda that draws the shared icon drawable, with a content description
 * taken from a string resource.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds

/**
 * The lambda calls painterResource and stringResource, so it can only run inside a composition.
 */
@Suppress("ktlint:standard:property-naming")
internal val ContractualMinimumLearnMoreDialogLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = DrawableIds.icon),
        contentDescription =
            stringResource(
                id =
                    PaymentsStringIds.iconContentDescription,
            ),
    )
}
