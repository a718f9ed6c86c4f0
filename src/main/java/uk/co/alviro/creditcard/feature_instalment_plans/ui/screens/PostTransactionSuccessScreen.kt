/*
 * Defines a composable screen and a preview that renders it inside ComposableTheme, using the
 * theme returned by themeFor() called with no arguments.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun PostTransactionSuccessScreen() {

}

@Preview
@Composable
private fun PostTransactionSuccessPreview() {
    ComposableTheme(
        theme = themeFor(),
        content = {
            PostTransactionSuccessScreen()
        }
    )
}
