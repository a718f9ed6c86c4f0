/*
 * Shows a statement-preferences screen in Compose: a full-screen spinner while options load, then
 * the preferences screen once the view model reports them loaded. The content is set before
 * loading is requested, so the first frame always shows the loading state. Saving hands the chosen
 * preference to the view model. Success closes the activity with RESULT_OK, while an error keeps
 * it open and shows the exception in a dialog. Back closes it with RESULT_CANCELED.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import state.EStatementComposeState.Loaded as Success
import state.EStatementComposeState.Loading as Uninitialized
import uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.screens.StatementPreferencesScreen
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

class EStatementComposeActivity : EStatementComposeActivityBase() {

    override fun shouldInjectDagger(): Boolean
        = false

    private val viewModel: EStatementComposeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Until the LiveData emits, the initial value is the Loading state, so the spinner
            // branch is shown first.
            val options by viewModel.options.observeAsState(Uninitialized)

            when (options) {
                Uninitialized -> FullScreenLoadingSpinner()
                is Success -> {

                    // The error is held only while the loaded branch is composed. Each callback
                    // resets it to null before acting, so an old error dialog does not stay up.
                    var showExceptionDialog: Exception? by remember { mutableStateOf(null) }
                    // The cast repeats the when check because a delegated property is not
                    // smart-cast, so preferences may still be null and is passed as such.
                    val preferences = (options as? Success)?.invoke()?.preferences
                    val currentSelection = showExceptionDialog

                    StatementPreferencesScreen(
                        onBackPressed = {
                            showExceptionDialog = null
                            viewModel.onBackClicked()
                            setResultAndFinish(RESULT_CANCELED)
                        },
                        onSaveClicked = { selectedPref ->
                            showExceptionDialog = null
                            viewModel.onSaveAndContinueClicked(selectedPref,
                                onSuccess = {
                                    setResultAndFinish(
                                        RESULT_OK
                                    )
                                },
                                onError = { error ->
                                    showExceptionDialog = error
                                })
                        },
                        preSelected = preferences,
                        onMoreInfoClicked = viewModel::onFindMoreClicked,
                        showExceptionDialog = currentSelection
                    )
                }
                else -> {
                }
            }
        }

        viewModel.loadEStatementOptions()
    }

    private fun setResultAndFinish(resultCode: Int) {
        // The empty Intent carries no extras, so the caller gets only the result code.
        setResult(resultCode, Intent())
        finish()
    }

}
