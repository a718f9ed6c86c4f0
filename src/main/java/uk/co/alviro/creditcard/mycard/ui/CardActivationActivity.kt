/*
 * Runs the card activation flow. The view model's LiveData state drives a Compose screen, and the
 * screen's callbacks send user input back to the view model. Pressing activate opens a passcode
 * screen through the result launcher, and activateCard runs only after that screen succeeds.
 */
package uk.co.alviro.creditcard.mycard.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.activity.result.contract.ActivityResultContracts
import uk.co.alviro.creditcard.mycard.composables.CardActivationGeneralScreen
import uk.co.alviro.creditcard.mycard.composables.CardActivationScreenState
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

class CardActivationActivity : CardActivationHiltActivity() {

    // Delegates
    val viewModel by viewModels<CardActivationViewModel>()
    /**
     * Registered as a property initializer so registration happens before the activity reaches
     * STARTED, which the Activity Result API requires. The callback calls activateCard only when
     * the passcode screen returns RESULT_OK.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.activateCard()
        }
    }

    // Base class
    override fun shouldInjectDagger() = false

    // Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // Until the LiveData emits, the screen shows a default CardActivationScreenState, and
            // it recomposes on each later emission.
            val screenState by viewModel.state.observeAsState(CardActivationScreenState())
            ComposableTheme(viewModel.theme) {
                // Only onBackAction is handled by the activity itself; every other callback
                // forwards to the view model, passing this activity and the launcher where needed.
                CardActivationGeneralScreen(
                    onBackAction = { onBackPressedDispatcher.onBackPressed() },
                    screenState = screenState,
                    onInputChanged = { cardNumber -> viewModel.onCardNumberChanged(cardNumber) },
                    onActivatePressed = { viewModel.launchPasscode(this, resultLauncher) },
                    onDismissAction = { viewModel.finishWithResultOk(this) },
                    retryAction = { viewModel.clearCardNumber() }
                )
            }
        }

        // Because it runs in onCreate, this call repeats whenever the activity is recreated, while
        // viewModels keeps the same view model across configuration changes.
        viewModel.loadCardsToActivate()
    }
}
