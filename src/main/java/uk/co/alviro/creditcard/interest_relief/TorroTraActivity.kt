/*
 * Hosts the flow in Compose: onCreate wraps the navigation host in the injected theme and feeds it
 * the view model's state as it changes. The host gets the view model's methods as callbacks, and
 * the two that need an activity get this one passed in.
 */
package uk.co.alviro.creditcard.interest_relief

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.obroto.TorroTraScreenState
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.interest_relief.composables.navigation.TorroTraNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

/** The interest relief journey: its status, details, terms and opt-in, on TorroTraViewModel. */
class TorroTraActivity : ViewModelActivity() {

    /**
     * Filled by TorroTraThemeInjector.injectTheme; it must be set before the first composition
     * reads it, or lateinit throws.
     */
    lateinit var theme: ThemeProvider

    private val viewModel: TorroTraViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(theme = theme) {
                // Until the LiveData emits, the screen draws from a default TorroTraScreenState.
                val state by viewModel.state.observeAsState(TorroTraScreenState())
                TorroTraNavHost(
                    state = state,
                    loadStatusAction = viewModel::checkTorroTraOfferStatus,
                    clearStateAction = viewModel::resetStatus,
                    dismissAction = { viewModel.finishToHome(this) },
                    optInAction = viewModel::optIn,
                    openWebView = { url, title -> viewModel.openWebView(url, title, this) },
                    logScreen = viewModel::trackScreen,
                )
            }
        }
    }
}
