package acquisition

import android.app.Activity
import android.content.Context
import android.content.Intent

/** The card-application (acquisition) screens as the navigator reaches them: onboarding and its reset. */
interface AcquisitionActivityProvider {
    fun isOnboardingRequired(activity: Activity): Boolean
    fun resetOnboarding(activity: Activity)
    fun onboardingIntent(context: Context): Intent?
    fun clear()
}
