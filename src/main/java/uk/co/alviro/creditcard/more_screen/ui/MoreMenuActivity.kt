/*
 * Hosts the More menu as a Compose screen: a themed Scaffold with a titled back toolbar over
 * MoreMenuScreenRoute.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material.Scaffold
import androidx.compose.ui.res.stringResource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.more_screen.R
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

@AndroidEntryPoint
internal class MoreMenuActivity : MoreMenuHiltActivity() {

    @Inject
    internal lateinit var theme: AppThemeProvider

    //region Overrides

    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Every composable below draws with the injected theme.
            ComposableTheme(theme) {
                // The toolbar action goes through onBackPressedDispatcher, so registered back
                // callbacks run before the default finish.
                Scaffold(
                    topBar = {
                        Toolbar(
                            title = stringResource(R.string.more),
                            action = { onBackPressedDispatcher.onBackPressed() }
                        )
                    },
                    content = {
                        MoreMenuScreenRoute()
                    }
                )
            }

        }
    }

    //endregion Overrides

}
