/*
 * Hosts the bound passcode flow: once Hilt has injected the theme provider, the activity sets
 * Compose content that wraps BoundAuthenticationNavHost in ComposableTheme.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.feature_authentication_compose.bound_authentication.enter_passcode.navigation.BoundAuthenticationNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

@AndroidEntryPoint
class BoundAuthenticationActivity : HiltBoundAuthenticationActivity() {

    override fun shouldInjectDagger(): Boolean = false

    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(
                theme = theme
            ) {
                BoundAuthenticationNavHost()
            }
        }
    }
}
