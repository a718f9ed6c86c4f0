/*
 * Fills in the analytics, chat and onboarding hooks of NewDayApplicationBase. It creates a
 * notification channel only after the base onCreate returns. Chat setup runs in an IO coroutine,
 * so it may still be running after onCreate returns.
 */
package uk.co.alviro.creditcard.app

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewDayApp : NewDayApplicationBase() {

    /**
     * Any exception from creating the channel is caught and dropped, so it cannot stop startup.
     */
    private fun initNotificationManager() {
        try {
            this.notificationManager.createChannel(this)
        } catch (e: Exception) {
        }
    }

    override fun initChat() {
        // Runs off the main thread; the receiver is registered before the chat engine is initialised.
        CoroutineScope(Dispatchers.IO).launch {
            this@NewDayApp.chatManager.registerBroadcastReceiver()
            this@NewDayApp.chatManager.initialiseAuthChat()
        }
    }

    override fun initOnboarding() {
        this.onboardingEventTracker.track()
    }

    override fun initAnalytics() {
        this.analytics.initialize()
    }

    override fun onCreate() {
        super.onCreate()
        this.initNotificationManager()
    }
}
