package uk.co.alviro.creditcard.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import javax.inject.Inject

/**
 * BaseApplication registers this one observer for both the process lifecycle and the activity
 * callbacks; nothing in the app reads from it, so it takes no action of its own.
 */
class AppLifecycleObserver @Inject constructor() : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
