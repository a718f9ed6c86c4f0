/*
 * Composable BoxScope content that shows the feature's dialogue message as text centred within the
 * enclosing box.
 */
package uk.co.alviro.creditcard.feature_transactions.navigation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.feature_transactions.Strings

/**
 * The BoxScope receiver is what makes Modifier.align available here, so this lambda can only be
 * invoked inside a Box-like scope.
 */
internal val TransactionsNavGraphSingletons: @Composable BoxScope.() -> Unit = {
    Text(
        text = stringResource(Strings.dialogueMessage),
        modifier = Modifier.align(Alignment.Center),
    )
}
