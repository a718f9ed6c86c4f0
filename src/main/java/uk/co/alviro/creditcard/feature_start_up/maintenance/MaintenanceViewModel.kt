/*
 * Logs the fixed screen name mvp_preauth_interstitial through the Analytics passed to the
 * constructor.
 */
package uk.co.alviro.creditcard.feature_start_up.maintenance

import analytics.Analytics
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class MaintenanceViewModel(
    private val analytics: Analytics
) : BaseViewModel() {

    fun trackInterstitialView() {
        analytics.logScreenView(
            "mvp_preauth_interstitial"
        )
    }
}
