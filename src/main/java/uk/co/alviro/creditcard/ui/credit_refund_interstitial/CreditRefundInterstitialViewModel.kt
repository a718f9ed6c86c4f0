package uk.co.alviro.creditcard.ui.credit_refund_interstitial

import android.content.Context
import logging.Logger
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

/** Backs the credit-refund interstitial: its button takes the customer on to the home screen. */
class CreditRefundInterstitialViewModel(
    private val navigator: AppNavigator,
    private val logger: Logger,
) : BaseViewModel() {

    fun onCtaClick(context: Context) {
        logger.log("Credit refund interstitial: continue")
        navigator.navigateTo(context, AppNavigator.Destination.HOME_ACTIVITY)
    }
}
