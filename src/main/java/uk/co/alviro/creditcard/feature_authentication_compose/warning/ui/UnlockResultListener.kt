/*
 * Adapts a Compose activity-result launcher to IntentCallback, so each intent handed to onIntent
 * is started through that launcher.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.warning.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import callback.IntentCallback

class UnlockResultListener(
    private val unlockAccountLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : IntentCallback {

    override fun onIntent(intent: Intent) {
        unlockAccountLauncher.launch(intent)
    }

}
