/*
 * Shows the card-details promo full screen, marks it as shown on creation, and routes both buttons
 * through the view model after finishing itself.
 */
package uk.co.alviro.creditcard.ui.card_details_promo_interstitial

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseComposeActivity
import uk.co.alviro.creditcard.ui.card_details_promo_interstitial.composables.CardDetailsPromoScreen
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

class CardDetailsPromoInterstitialActivity : BaseComposeActivity() {

    @Inject
    lateinit var theme: ThemeProvider

    override val hasToolbar: Boolean
        get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewModel by viewModels<CardDetailsPromoInterstitialViewModel>()
        // Accessing viewModel creates it lazily; the shown flag is written on every onCreate,
        // recreation included.
        viewModel.markInterstitialShown()

        setContent {
            ComposableTheme(theme) {
                // Each callback finishes this activity before navigating, using it as the Context,
                // so the promo does not stay behind the destination.
                CardDetailsPromoScreen(
                    onViewNowClick = {
                        finish()
                        viewModel.trackViewNowAndOpenCardTab(this)
                    },
                    onCloseClick = {
                        finish()
                        viewModel.openHome(this)
                    }
                )
            }
        }
    }
}
