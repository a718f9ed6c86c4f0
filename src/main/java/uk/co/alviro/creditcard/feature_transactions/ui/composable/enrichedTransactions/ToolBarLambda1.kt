/*
 * Composable toolbar icon that draws the feature's toolbar drawable with a localized content
 * description, 10 dp padding on every side and a single colour tint.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_transactions.Drawables
import uk.co.alviro.creditcard.feature_transactions.Strings

internal val ToolBarLambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(Drawables.toolbarIcon),
        contentDescription = stringResource(Strings.toolbarIconDescription),
        modifier = Modifier.padding(10.dp),
        colorFilter = ColorFilter.tint(Color.Companion.a()),
    )
}
