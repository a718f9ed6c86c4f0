/*
 * Passes each intent it receives straight to the given launcher, for starting card activation for
 * a result.
 */
package uk.co.alviro.creditcard.mycard.ui

import callback.IntentCallback
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher

class StepUpIntentCallback(
    private val launcher: ActivityResultLauncher<Intent>
) : IntentCallback {
    override fun onIntent(intent: Intent) {
        launcher.launch(intent)
    }
}
