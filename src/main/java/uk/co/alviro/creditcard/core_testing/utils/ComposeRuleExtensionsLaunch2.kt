/*
 * Builds an Intent for the base Activity class from the application context; the context argument
 * is ignored.
 */
package uk.co.alviro.creditcard.core_testing.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider

object ComposeRuleExtensionsLaunch2 : (Context) -> Intent {
    override fun invoke(it: Context): Intent {
        val context = ApplicationProvider.getApplicationContext<Context>()
        return Intent(
            context,
            Activity::class.java
        )
    }
}
