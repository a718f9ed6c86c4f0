/*
 * Hosts the brand-closed screen: after the base activity's setup it colours the status bar and
 * shows BrandClosedScreen inside the injected theme.
 */
package uk.co.alviro.creditcard.feature_start_up.closure

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import app.viewmodel.ColorIds
import javax.inject.Inject
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

class ClosureActivity : ClosureBaseActivity() {
    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar colour set below only shows when the window draws system bar backgrounds,
        // so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColor(ColorIds.STATUS_BAR)
        setContent {
            ComposableTheme(theme = theme) {
                BrandClosedScreen()
            }
        }
    }
}
