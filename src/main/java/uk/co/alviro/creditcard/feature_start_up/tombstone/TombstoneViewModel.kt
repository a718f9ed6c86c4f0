/*
 * A Hilt-injected view model that, when asked to go home, hands the remote-config website URL to
 * the navigator as an external link.
 */
package uk.co.alviro.creditcard.feature_start_up.tombstone

import android.content.Intent
import permission.RemoteConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

@HiltViewModel
class TombstoneViewModel @Inject constructor(
    private val navigator: AppNavigator,
    private val brandConfig: RemoteConfig
) : BaseViewModel() {

    /**
     * It opens the configured website as an external link in a new task, rather than moving to an
     * in-app screen.
     */
    fun navigateToHome() {
        navigator.openExternalLink(
            brandConfig.websiteUrl,
            listOf(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
