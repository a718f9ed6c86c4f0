/*
 * Hosts the offers and discounts Compose UI inside the app theme and wires its back action to
 * navigation and analytics. onCreate records a view event and sets the content, and onPostCreate
 * then asks the view model to fetch offers. The back callback reads the current nav route. On the
 * details route it logs a button event and pops back. On the home route or any other it leaves the
 * screen, going home when the launch intent marked an interstitial source and finishing otherwise.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import javax.inject.Inject
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.feature_retailers_discounts.navigation.RetailersDiscountsDestination
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables.OffersAndDiscounts
import uk.co.alviro.creditcard.feature_retailers_discounts.viewmodel.RetailersDiscountsViewModel
import uk.co.alviro.creditcard.navigation.IntentExtras.OffersDiscounts.SOURCE_NAME
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.AppThemeProvider

class RetailersDiscountsActivity : RetailersDiscountsBaseActivity() {

    @Inject
    lateinit var theme: AppThemeProvider

    /**
     * Scoped to this activity, so the composables and the back callback share one instance.
     */
    private val viewModel by viewModels<RetailersDiscountsViewModel>()

    override fun shouldInjectDagger(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing source_type extra becomes an empty string, which never matches, so back then
        // ends in finish.
        val isSourceFromInterstitial = ((intent.getStringExtra("source_type") ?: "") == SOURCE_NAME.INTERSTITIAL.value)
        viewModel.trackViewedOffersAndDiscounts()
        setContent {
            val navHostController = rememberNavController()
            ComposableTheme(theme) {
                OffersAndDiscounts(viewModel, navHostController) {
                    //Back Handling
                    when (navHostController.currentDestination?.route) {
                        (RetailersDiscountsDestination.RetailersDiscountsDetailsScreen.route + "/{offerId}") -> {
                            viewModel.trackButton(ButtonNames.OFFERS_AND_DISCOUNTS_DETAILS_BACK_PRESS)
                            navHostController.popBackStack()
                        }
                        (RetailersDiscountsDestination.RetailersDiscountsHomeScreen.route) -> {
                            viewModel.trackButton(ButtonNames.OFFERS_AND_DISCOUNTS_HOME_BACK_PRESS)
                            navigateOrFinish(isSourceFromInterstitial)
                        }

                        else -> navigateOrFinish(isSourceFromInterstitial)
                    }
                }
            }
        }

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        viewModel.fetchDiscountOffers()
    }

    /**
     * For example, a source_type equal to the interstitial value sends the user home through the
     * view model, and any other value just closes this activity.
     */
    private fun navigateOrFinish(isSourceFromInterstitial: Boolean) {
        if (isSourceFromInterstitial) {
            viewModel.navigateHome(this)
        } else {
            finish()
        }
    }
}
