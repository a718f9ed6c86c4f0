/*
 * Hosts the pay-online screens: on creation it sets Compose content that wraps the navigation host
 * in the theme held by the theme property.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import uk.co.alviro.creditcard.feature_pay_online.navigation.PayOnlineNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

class PayOnlineActivity : PayOnlineComponentActivity() {

    /**
     * Must be assigned before the content first composes, or reading this lateinit property
     * throws.
     */
    lateinit var theme: ThemeProvider

    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposableTheme(theme = theme) {
                PayOnlineNavHost()
            }
        }
    }
}
