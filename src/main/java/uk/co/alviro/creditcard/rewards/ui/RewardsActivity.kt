/*
 * Hosts the rewards screen in Compose, driven by the view model's LiveData state. Refresh, back
 * and link actions on the screen call back into the view model. A RewardsLink in the state opens a
 * web view once. Points are requested on creation, and the system back button goes home just as
 * the on-screen back action does.
 */
package uk.co.alviro.creditcard.rewards.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.rewards.composables.RewardsLinks
import uk.co.alviro.creditcard.rewards.composables.RewardsScreen
import uk.co.alviro.creditcard.rewards.composables.RewardsUiState
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

@AndroidEntryPoint
class RewardsActivity : BaseRewardsActivity() {

    private val viewModel: RewardsViewModel by viewModels()

    fun usesDefaultTheme(): Boolean = false

    @Inject
    lateinit var theme: NewDayThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Starts from a default RewardsUiState until the LiveData emits, so the screen can
            // draw before the first load ends.
            val state by viewModel.state.observeAsState(RewardsUiState())
            ComposableTheme(theme) {
                RewardsScreen(
                    state = state,
                    onRefresh = { viewModel.getPoints() },
                    onBackAction = { viewModel.goHome(this@RewardsActivity) },
                    openUrlAction = { viewModel.showInfoSheet(it) },
                )
            }
           // Checked only when the link changes, so a new RewardsLink calls
           // openWebView once; openWebView clears the link.
           val link = state.link
           LaunchedEffect(link) {
               if(link is RewardsLinks.RewardsLink){
                   viewModel.openWebView(link, this@RewardsActivity)
               }
           }
        }
        // Runs on every onCreate, so a recreated activity loads its points again.
        viewModel.getPoints()
        // This always-enabled callback, bound to the activity's lifecycle, replaces the default
        // back handling with goHome.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback( true ) {
            override fun handleOnBackPressed() {
                viewModel.goHome(this@RewardsActivity)
            }
        })
    }
}
