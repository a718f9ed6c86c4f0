/*
 * Hosts the unbound authentication flow by setting Compose content that runs AuthenticationNavHost
 * inside ComposableTheme, handing it the injected CallSignManager.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.feature_authentication_compose.unbound_authentication.navigation.AuthenticationNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

@AndroidEntryPoint
class UnboundAuthenticationActivity : HiltUnboundAuthenticationActivity() {

    @Inject
    lateinit var callSignManager: CallSignManager

    @Inject
    lateinit var theme: ThemeProvider

    /**
     * Returns false to the base class; callSignManager and theme are filled by Hilt during
     * super.onCreate, so both are ready before setContent reads them.
     */
    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposableTheme(theme) {
                AuthenticationNavHost(callSignManager)
            }
        }
    }

}
