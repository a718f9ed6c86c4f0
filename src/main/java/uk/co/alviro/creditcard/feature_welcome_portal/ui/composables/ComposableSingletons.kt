/*
 * Holds two fixed composable lambdas in nested objects, so each is created once and the same
 * instance is reused wherever it is passed. Both draw one Text from a string resource.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_welcome_portal.AppColors
import uk.co.alviro.creditcard.feature_welcome_portal.StringIds

/**
 * Composable lambdas shown by the card items.
 */
internal object ComposableSingletons {
    object CardItemsKt {
        // Label inside the card item button
        val cardButtonLambda: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = StringIds.cardItemButton),
                color = colorResource(id = AppColors.cardItemButtonText)
            )
        }
        /**
         * Unlike the button label, this sets no colour, so the Text takes its default colour.
         */
        val cardTextLambda: @Composable () -> Unit = {
            Text(
                text = stringResource(id = StringIds.cardItemText)
            )
        }
    }
}
