/*
 * Hosts the retailers discounts interstitial in the app theme and wires its two actions.
 * Continuing starts RetailersDiscountsActivity, tagged with the interstitial source, and closes
 * this activity. Skipping asks the view model to navigate home and then closes this activity. The
 * view model also records that the interstitial was shown.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.interstitial

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsActivity
import uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsInterstitialViewModel
import uk.co.alviro.creditcard.navigation.IntentExtras
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme

/**
 * Activity for Interstitial Screen.
 *
 */
@AndroidEntryPoint
class RetailersDiscountsInterstitialActivity : RetailersDiscountsInterstitialBaseActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is set before setContent reads it.
     */
    @Inject lateinit var theme: AppThemeProvider

    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ComposableTheme(theme) {
                // The view model is scoped to this activity, so recompositions reuse the same
                // instance.
                val viewModel = hiltViewModel<RetailersDiscountsInterstitialViewModel>()

                RetailersDiscountsInterstitialScreen(
                    onGoToRetailersDiscountsClick = {
                        startActivity(Intent(this, RetailersDiscountsActivity::class.java).apply {
                            // Tells the launched activity that the user arrived from the
                            // interstitial.
                            putExtra(
                                "source_type",
                                IntentExtras.OffersDiscounts.SOURCE_NAME.INTERSTITIAL.value
                            )
                        })
                        finish()
                    },
                    onSkipClick = {
                        viewModel.navigateToHome(this)
                        finish()
                    }
                )

                // This call runs in the composition body, so it fires on the first composition and
                // again whenever this block recomposes.
                viewModel.markInterstitialShown()
            }
        }
    }

}
