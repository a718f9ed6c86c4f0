/*
 * Hosts the direct-debit flow. On creation it gives the view model the origin from the launching
 * intent, then renders the navigation host inside the theme and feeds it the view model's live
 * screen state. The nav host gets two callbacks that set the activity result to OK or cancelled
 * and then finish, which is how the flow reports its outcome to whoever launched it.
 */
package uk.co.alviro.creditcard.direct_debit.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.compose.rememberNavController
import navigation.DDOrigin
import uk.co.alviro.creditcard.direct_debit.navigation.DirectDebitNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

class DirectDebitActivity : HiltDirectDebitActivity() {

    lateinit var theme: ThemeProvider

    private fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
    private fun succeed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    private val viewModel: DirectDebitViewModel by viewModels()

    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to the settings origin when the intent has no extras or no dd_origin string.
        viewModel.setDdOrigin(
            (intent.extras?.getString("dd_origin")
                ?: DDOrigin.SETTINGS.value)!!
        )

        setContent {
            val screenState by viewModel.screenState.observeAsState(DirectDebitScreenState())
            ComposableTheme(theme) {
                DirectDebitNavHost(
                    screenState,
                    rememberNavController(),
                    viewModel,
                    ::succeed,
                    ::cancel
                )
            }
        }
    }
}
