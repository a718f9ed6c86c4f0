package acquisition

import android.app.Activity
import android.content.Context
import android.content.Intent

/** No card application runs inside this app: onboarding is never required and has no screen. */
class AcquisitionActivityProviderImpl : AcquisitionActivityProvider {
    override fun isOnboardingRequired(activity: Activity): Boolean = false
    override fun resetOnboarding(activity: Activity) {}
    override fun onboardingIntent(context: Context): Intent? = null
    override fun clear() {}
}
