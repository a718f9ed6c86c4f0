/*
 * Declares postTransactionPlanSummaryScreen and a preview that wraps it in ComposableTheme, using
 * the theme returned by a themeFor() call with no arguments.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
internal fun postTransactionPlanSummaryScreen() {

}

@Preview
@Composable
private fun showPostTransactionPlanSummaryPreview() {
    ComposableTheme(themeFor()) {
        postTransactionPlanSummaryScreen()
    }
}
