package uk.co.alviro.creditcard.core.utils

import android.content.Context
import android.content.Intent

/** Builds the intent that a notification opens the app with. */
interface IntentFactory {
    fun createIntent(context: Context): Intent
}
