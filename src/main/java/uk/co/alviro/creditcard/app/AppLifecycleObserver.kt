package uk.co.alviro.creditcard.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import javax.inject.Inject
import uk.co.alviro.creditcard.model.AppState

/**
 * BaseApplication registers this one observer for both the process lifecycle and the activity
 * callbacks: the app going to the background records when, and coming back works out the sign-in
 * again (a session left long enough in the background lapses).
 */
class AppLifecycleObserver @Inject constructor(private val appState: AppState) : DefaultLifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    override fun onStart(owner: LifecycleOwner) = appState.refreshAuthState()

    override fun onStop(owner: LifecycleOwner) = appState.onEnterBackground()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
