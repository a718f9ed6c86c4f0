package rating

import android.app.Activity
import analytics.Analytics
import uk.co.alviro.creditcard.core.repo.data.local.AppPreferences
import java.util.concurrent.TimeUnit

/**
 * Asks a customer to rate the app after a job went well: once they have signed in a few times,
 * and not again until some time has passed since the last request.
 */
class AppRater(
    private val preferences: AppPreferences,
    private val inAppRater: InAppRater,
    private val analytics: Analytics
) {

    fun isEligible(now: Long = System.currentTimeMillis()): Boolean {
        val last = preferences.getLastRatingRequestTime()
        return preferences.getLoginCount() >= MIN_LOGINS && (last == -1L || now - last >= INTERVAL)
    }

    fun showIfEligible(activity: Activity) {
        if (!isEligible()) return
        preferences.setLastRatingRequestTime()
        inAppRater.requestReview(activity)
    }

    private companion object {
        const val MIN_LOGINS = 3
        val INTERVAL = TimeUnit.DAYS.toMillis(90)
    }
}
