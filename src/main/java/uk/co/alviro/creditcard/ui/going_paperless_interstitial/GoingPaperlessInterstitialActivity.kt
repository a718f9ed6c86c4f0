/*
 * Shows a Compose screen telling the user about going paperless, built from an intent that carries
 * an interstitial ID and an optional email address. Its button asks the view model to dismiss the
 * interstitial by ID, then finishes and opens the home screen with a fade.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import resources.R
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables.GoingPaperlessScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

class GoingPaperlessInterstitialActivity : ViewModelActivity() {
    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    companion object IntentFactory {
        fun createIntent(context: Context, interstitialID: String, emailAddress: String?) =
            Intent(context, GoingPaperlessInterstitialActivity::class.java).apply {
                putExtra("Key_Interstitial_ID", interstitialID)
                putExtra("Key_EmailAddress", emailAddress)
            }
    }

    @Inject
    lateinit var theme: NewDayThemeProvider

    private val viewModel: GoingPaperlessInterstitialViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // A missing email becomes an empty string for display, while a missing ID stays null, and
        // the view model then skips the dismissal request.
        val emailAddress = intent.extras?.getString("Key_EmailAddress") ?: ""
        val interstitialId = intent.extras?.getString("Key_Interstitial_ID")

        setContent {
            ComposableTheme(theme = theme) {
                GoingPaperlessScreen(emailAddress) {
                    dismissAndNavigateHome(interstitialId)
                }
            }
        }
    }

    /**
     * The dismissal is started before finish, and the view model runs it non-cancellable so it
     * outlives this screen; navigation and the fade transition follow.
     */
    private fun dismissAndNavigateHome(interstitialId: String?) {
        viewModel.dismissNotification(interstitialId)
        finish()
        navigator.navigateTo(
            context = this, destination = AppNavigator.Destination.HOME_ACTIVITY
        )
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
}
