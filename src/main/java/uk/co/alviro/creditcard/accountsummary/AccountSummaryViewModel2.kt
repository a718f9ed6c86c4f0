/*
 * Exposes account-summary navigation as one-shot destination events and sends analytics for
 * notification-permission answers. A caller passes a section to navigateToSection, which picks a
 * URL and posts a DestinationFragment to destinationEvent for the screen to observe;
 * onPermissionsResult takes the map from a permission request.
 */
package uk.co.alviro.creditcard.accountsummary

import analytics.Analytics
import android.Manifest
import androidx.lifecycle.ViewModel
import permission.PermissionsProvider
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.model.data.SectionItem

class AccountSummaryViewModel2(
    private val remoteConfig: RemoteConfig,
    private val permissions: PermissionsProvider,
    private val analytics: Analytics,
) : ViewModel() {

    val destinationEvent: SingleLiveEvent<DestinationFragment> = SingleLiveEvent()

    private fun trackPushPermission(isAccepted: Boolean) {
        analytics.trackEvent(if (isAccepted) "globaldevice_push_acceptance" else "globaldevice_push_refusal")
    }

    /**
     * With a section, its own url is used; with null, the URL is built from remote config, so the
     * fallback destination's section is always null.
     */
    fun navigateToSection(options: SectionItem?) {
        val destination = options?.let { DestinationFragment(it.url, it) } ?:
        let {
            // The feature flag decides whether buildUrl gets the remote-config value or the fixed
            // "account_summary" key.
            val preference = if (permissions.isUseNewUrlAccountSummaryEnabled()) remoteConfig.getAccountSummaryUrl() else "account_summary"
            DestinationFragment(remoteConfig.buildUrl(preference), options)
        }
        destinationEvent.setValue(destination)
    }

    /**
     * The parameter shadows the permissions field; only the POST_NOTIFICATIONS entry triggers
     * tracking and every other entry is ignored.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissions.forEach { (permission: String, isPermissionGranted: Boolean) ->
            when (permission) {
                Manifest.permission.POST_NOTIFICATIONS -> trackPushPermission(isPermissionGranted)
            }
        }
    }

    data class DestinationFragment(val url: String, val section: SectionItem?)
}
