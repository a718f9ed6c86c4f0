/*
 * Static setters that write each injected dependency straight into a field of a BaseApplication,
 * one method per field. Each takes the target instance first and does no checks, so a null
 * argument is stored as is and a later call replaces the earlier value. Method names and field
 * names do not line up one to one: for example, injectLogger writes a ChatProvider to chatManager.
 * Match each method by its parameter type.
 */
package uk.co.alviro.creditcard.app;

import chat.ChatProvider;

import dagger.android.DispatchingAndroidInjector;

import app.config.BuildConfigInfoProvider;

import analytics.Analytics;

import support.MarketingPushNotifications;

import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager;
import uk.co.alviro.ico_consent.events.OnboardingEventTracker;

public abstract class NewDayAppMembersInjector {

    /**
     * Takes an Analytics value, whatever the parameter name says, and stores it in the analytics
     * field.
     */
    public static void injectSessionManager(BaseApplication instance, Analytics sessionManager) {
        instance.analytics = sessionManager;
    }

    /**
     * Only assigns the AppLifecycleObserver; this method does not register it for any callbacks.
     */
    public static void injectActivityLifecycleCallbacks(BaseApplication instance, AppLifecycleObserver appLifecycleObserver) {
        instance.appLifecycleObserver = appLifecycleObserver;
    }

    public static void injectPreferences(BaseApplication instance, BuildConfigInfoProvider preferences) {
        instance.buildConfigInfoProvider = preferences;
    }

    public static void injectCallSignManager(BaseApplication instance, CallSignManager callSignManager) {
        instance.callSignManager = callSignManager;
    }

    public static void injectLogger(BaseApplication instance, ChatProvider chatProvider) {
        instance.chatManager = chatProvider;
    }

    public static void injectActivityInjector(BaseApplication instance, DispatchingAndroidInjector<Object> injector) {
        instance.dispatchingActivityInjector = injector;
    }

    public static void injectRepository(BaseApplication instance, MarketingPushNotifications marketingPushNotifications) {
        instance.marketingPushNotifications = marketingPushNotifications;
    }

    public static void injectNotificationManagerProvider(BaseApplication instance, NotificationManagerProvider notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectOnboardingEventTracker(BaseApplication instance, OnboardingEventTracker onboardingEventTracker) {
        instance.onboardingEventTracker = onboardingEventTracker;
    }
}
