/*
 * Shows a full-screen spinner while the state is loading, and otherwise turns the state into one
 * of the caller's callbacks. An INITIALISED status asks for the status to be loaded. Any other
 * status is routed inside an effect keyed on the state, and an error takes precedence over the
 * status. Back presses are consumed throughout.
 */
package uk.co.alviro.creditcard.interest_relief.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.obroto.TorroTraScreenState
import uk.co.alviro.creditcard.interest_relief.model.TorroTraStatus
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

@Composable
fun CheckTorroTraStatusScreen(
    state: TorroTraScreenState,
    loadStatusAction: () -> Unit,
    viewOfferAction: () -> Unit,
    showInvalidAction: () -> Unit,
    showInitiatedAction: () -> Unit,
    showAcceptedAction: () -> Unit,
    showErrorAction: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // Back presses are swallowed while the status is being resolved.
        BackHandler {}

        if (state.loading) {
            FullScreenLoadingSpinner(0f)
        }
        else {
            if(state.status == TorroTraStatus.INITIALISED) {
                // This is called from the composition body rather than from an effect, so it runs
                // on each recomposition while the state is not loading and is still INITIALISED.
                loadStatusAction()
            }
            else LaunchedEffect(state) {
                // An error wins over any status: an error alongside AVAILABLE still goes to the
                // error action.
                if (state.error != null) {
                    showErrorAction()
                } else {
                    // Any status not listed here triggers no action, and the box stays empty.
                    when (state.status) {
                        TorroTraStatus.AVAILABLE -> viewOfferAction()
                        TorroTraStatus.INVALID -> showInvalidAction()
                        TorroTraStatus.INITIATED -> showInitiatedAction()
                        TorroTraStatus.ACCEPTED -> showAcceptedAction()
                        else -> {}
                    }
                }
            }
        }
    }
}
