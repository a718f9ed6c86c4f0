package callback

import android.content.Intent

/** Hands the caller the intent of a screen that it starts itself, e.g. through an activity-result launcher. */
fun interface IntentCallback {
    fun onIntent(intent: Intent)
}
