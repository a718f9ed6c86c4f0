package rating

import android.app.Activity
import analytics.Analytics

/**
 * Asks the app store for its in-app review prompt. No store runs beside this app (a plain
 * stand-in): the request is logged and no prompt shows.
 */
class InAppRater(private val analytics: Analytics) {

    fun requestReview(activity: Activity) {
        analytics.logAppRatingRequested()
    }
}
