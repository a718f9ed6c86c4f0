/*
 * Presents the SCA passcode entry screen: the activity slides up from the bottom when opened,
 * renders EnterPasscodeScreenScaRoute inside the injected theme, and slides back down when it
 * finishes.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.feature_authentication_compose.sca_authentication.enter_passcode.ui.EnterPasscodeScreenScaRoute
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

@AndroidEntryPoint
class ScaAuthenticationActivity : HiltScaAuthenticationActivity() {

    override fun shouldInjectDagger(): Boolean = false

    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter animation slides this screen up while the screen underneath does not move.
        overridePendingTransition(res.AnimRes.anim_slide_in_from_bottom, res.AnimRes.anim_no_animation)
        setContent {
            ComposableTheme(
                theme = theme
            ) {
                EnterPasscodeScreenScaRoute()
            }
        }
    }

    override fun finish() {
        // Mirrors the entry animation: this screen slides down while the one beneath stays still.
        overridePendingTransition(res.AnimRes.anim_no_animation, res.AnimRes.anim_slide_out_to_bottom)
        super.finish()
    }
}
