/*
 * Starts process-wide services when the application is created, using lateinit fields filled by
 * injection. onCreate runs the subclass hooks for analytics, chat and onboarding in that order.
 * Between them it registers the lifecycle observer and resets the call sign. Marketing push
 * notifications start only when they report themselves enabled. Last, it asks Firebase for the
 * installation id without waiting, and a failed lookup is logged through analytics as a warning.
 * Every field must be set before onCreate reaches it, since reading an unset lateinit field
 * throws.
 */
package uk.co.alviro.creditcard.app

import analytics.Analytics
import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import chat.ChatProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import app.config.BuildConfigInfoProvider
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import support.MarketingPushNotifications
import uk.co.alviro.creditcard.core.NotificationManagerProvider
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.ico_consent.events.OnboardingEventTracker

abstract class BaseApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Any>
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver
    @Inject
    lateinit var marketingPushNotifications: MarketingPushNotifications
    @Inject
    lateinit var chatManager: ChatProvider
    @Inject
    lateinit var notificationManager: NotificationManagerProvider
    @Inject
    lateinit var onboardingEventTracker: OnboardingEventTracker
    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var buildConfigInfoProvider: BuildConfigInfoProvider

    @Inject
    lateinit var callSignManager: CallSignManager

    /**
     * The same observer is added to the process lifecycle and to the activity callbacks, so it
     * gets both app-level and per-activity events.
     */
    private fun registerLifecycleObservers() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        this.registerActivityLifecycleCallbacks(this.appLifecycleObserver)
    }

    private fun initCallSign() {
        this.callSignManager.reset()
    }

    /**
     * Logs only when the task failed, and a successful lookup is ignored. The message is a fixed
     * prefix plus the exception's string form, which reads "null" if the task holds no exception.
     */
    private fun logInstanceIdFailure(app: BaseApplication, task: Task<String>) {
        if (!task.isSuccessful) {
            val builder = StringBuilder()
            builder.append("getInstanceId failed, ")
            builder.append(task.exception)
            app.analytics.logMessage(AnalyticConstants.LogType.WARN, builder.toString())
        }
    }

    /**
     * Hands Dagger the injected dispatcher, so the dispatcher must be set before anything asks for
     * it.
     */
    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return this.dispatchingActivityInjector
    }

    abstract fun initAnalytics()

    abstract fun initChat()

    abstract fun initOnboarding()

    override fun onCreate() {
        super.onCreate()
        // Analytics is initialised first, before the Firebase listener can log a failure through
        // it.
        this.initAnalytics()
        this.registerLifecycleObservers()
        this.initChat()
        this.initOnboarding()
        this.initCallSign()
        if (this.marketingPushNotifications.isEnabled) {
            this.marketingPushNotifications.initialize()
        }
        // Any exception thrown while requesting the id is caught and dropped, so startup carries
        // on.
        try {
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                this?.logInstanceIdFailure(this, task)
            }
        } catch (ex: Exception) {
        }

    }
}
