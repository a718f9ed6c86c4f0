/*
 * Shows the inbox screen. onCreate asks the shared view model to load messages before setting the
 * Compose content, then draws the inbox navigation host inside the injected theme.
 */
package uk.co.alviro.creditcard.feature_inbox.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.feature_inbox.navigation.InboxNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

@AndroidEntryPoint
class InboxActivity : InboxHiltBase() {

    @Inject
    lateinit var theme: NewDayThemeProvider

    private val viewModel: InboxViewModel by viewModels()

    fun usesDefaultBehaviour(): Boolean = false

    // InboxHiltBase injects the screen through the Hilt component, not through dagger.android.
    override fun shouldInjectDagger(): Boolean = usesDefaultBehaviour()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so recreating the activity starts a fresh load even though
        // the view model and its last state survive.
        viewModel.loadMessages()
        setContent {
            ComposableTheme(theme) {
                InboxNavHost(viewModel = viewModel)
            }
        }
    }
}
