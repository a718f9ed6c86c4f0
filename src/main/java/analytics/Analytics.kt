/*
 * Declares the analytics calls an implementation must supply, which are those with no body.
 * Beneath them are default methods that only forward to one of those, under the names callers use.
 * Default argument values, such as a null tag or bundle, are fixed here; overriding
 * implementations inherit them and may not restate them.
 */
package analytics

import android.net.Uri
import android.os.Bundle
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * The app's analytics sink. FirebaseAnalyticsTracker is the implementation.
 */
interface Analytics {
    fun logScreenView(screenName: String)
    fun logScreenViewForScreen(screenName: AnalyticsScreenName)
    fun logScreenViewWithParams(screenName: AnalyticsScreenName, vararg params: Pair<String, Any?>)
    fun logServerResponseSuccess(url: String)
    fun logServerResponseFail(url: String, exception: Exception)
    fun logButtonClick(screenName: AnalyticsScreenName, buttonName: AnalyticsButtonName)
    fun logButtonClickByName(screenName: String, buttonName: String)
    fun logButtonClickWithValue(screenName: AnalyticsScreenName, buttonName: AnalyticsButtonName, value: String)
    fun logButtonClickWithParams(screenName: AnalyticsScreenName, buttonName: AnalyticsButtonName, vararg params: Pair<String, String?>)
    fun logButtonClickWithBundle(screenName: String, buttonName: String, bundle: Bundle)
    fun logButtonClickWithExtras(buttonName: AnalyticsButtonName, extras: Bundle? = null)
    fun logInAppRatingFailure(value: String?)
    fun logMessage(logType: LogType, message: String?, tag: String? = null)
    fun logException(e: Exception, tag: String? = null)
    fun logNamedEvent(eventName: String, bundle: Bundle? = null)
    fun logAppRatingRequested()
    fun logCampaign(uri: Uri)
    fun initialize()
    fun reset()
    fun serverDownEventName(): String

    // The names the app's callers use for the members above.
    fun trackScreen(screenName: String) = logScreenView(screenName)
    fun trackScreen(screenName: AnalyticsScreenName) = logScreenViewForScreen(screenName)
    /**
     * The single pair reaches logScreenViewWithParams as a one-element vararg.
     */
    fun trackScreen(screenName: AnalyticsScreenName, properties: Pair<String, Any?>) = logScreenViewWithParams(screenName, properties)
    /**
     * No bundle is passed, so logNamedEvent gets its default null.
     */
    fun trackEvent(category: String) = logNamedEvent(category)
    /**
     * This method, trackAction, the two-string trackClick and the two-string logEvent all pass
     * category or screen as screenName and action as buttonName to logButtonClickByName.
     */
    fun trackEvent(category: String, action: String) = logButtonClickByName(category, action)
    fun trackAction(category: String, action: String) = logButtonClickByName(category, action)
    fun trackClick(screenName: String, buttonName: String) = logButtonClickByName(screenName, buttonName)
    fun trackClick(screen: AnalyticsScreenName, button: AnalyticsButtonName) = logButtonClick(screen, button)
    /**
     * eventName becomes the click's value argument.
     */
    fun track(screenName: AnalyticsScreenName, buttonName: AnalyticsButtonName, eventName: String) =
        logButtonClickWithValue(screenName, buttonName, eventName)
    /**
     * The spread operator hands the caller's pairs on unchanged and in order.
     */
    fun trackButtonClick(screen: AnalyticsScreenName, button: AnalyticsButtonName, vararg params: Pair<String, String?>) =
        logButtonClickWithParams(screen, button, *params)
    /** The More menu's form: the screen and button by name, no parameters. */
    fun trackButtonClick(screenName: AnalyticsScreenName, buttonName: AnalyticsButtonName) = logButtonClick(screenName, buttonName)
    fun trackButton(screen: AnalyticsScreenName, button: AnalyticsButtonName, vararg properties: Pair<String, String?>) =
        logButtonClickWithParams(screen, button, *properties)
    /**
     * A call with exactly one pair resolves here, because Kotlin prefers a non-vararg overload to
     * the vararg one above; both reach logButtonClickWithParams alike.
     */
    fun trackButton(screen: AnalyticsScreenName, button: AnalyticsButtonName, properties: Pair<String, String?>) =
        logButtonClickWithParams(screen, button, properties)
    fun trackButton(button: AnalyticsButtonName, extras: Bundle?) = logButtonClickWithExtras(button, extras)
    /**
     * This one is abstract, unlike the two-string logEvent below, so every implementation must
     * provide it.
     */
    fun logEvent(eventName: String, bundle: Bundle? = null)
    fun logEvent(screenName: String, buttonName: String) = logButtonClickByName(screenName, buttonName)
    fun log(logType: LogType, message: String?, tag: String? = null) = logMessage(logType, message, tag)
    /**
     * message goes to logException as its tag.
     */
    fun logError(e: Exception, message: String?) = logException(e, message)
    /**
     * Forwards to serverDownEventName and returns that String.
     */
    fun serverErrorEvent() = serverDownEventName()
}
