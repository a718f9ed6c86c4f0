/*
 * Wraps StatementPreferenceSelection, passing all five parameters through by position, and adds a
 * system back handler that calls the same onBackPressed as the on-screen back action. Because the
 * arguments are positional, their order here must match StatementPreferenceSelection's parameter
 * order.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.screens

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.composables.StatementPreferenceSelection
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel

@Composable
fun StatementPreferencesScreen(
    onBackPressed: () -> Unit = {},
    onSaveClicked: (EStatementComposeViewModel.PreferenceType) -> Unit = {},
    preSelected: EStatementComposeViewModel.PreferenceType? = null,
    onMoreInfoClicked: () -> Unit = {},
    showExceptionDialog: Exception? = null
) {
    StatementPreferenceSelection(
        onBackPressed,
        onSaveClicked,
        preSelected,
        onMoreInfoClicked,
        showExceptionDialog
    )

    // While this screen is in composition, this handler takes system back presses; with the
    // default empty lambda, back is consumed and nothing happens.
    BackHandler {
        onBackPressed()
    }
}


@Composable
@Preview
fun StatementPreferencesScreenPreview() {
    StatementPreferencesScreen()
}
