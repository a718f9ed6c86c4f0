/*
 * Implements the Analytics interface, turning most calls into a Firebase event name plus a Bundle
 * of parameters that goes through logEvent. logEvent writes an INFO line through the file-level
 * logger, then hands the event to FirebaseAnalytics when an instance was supplied. Screen views
 * use Firebase's SCREEN_VIEW event. Every button click shares one "Button_Clicked" event whose
 * "Button_Name" joins the screen and button names with an underscore. logMessage and logException
 * only forward to the top-level functions in AnalyticsLogs.
 */
package app.analytics

import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import analytics.Analytics
import analytics.AnalyticsButtonName
import analytics.AnalyticsScreenName
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

/**
 * Holds no mutable state of its own and builds a fresh Bundle for each call, unless the caller
 * passes one in.
 */
class FirebaseAnalyticsTracker constructor(
    private val firebaseAnalytics: FirebaseAnalytics?
) : Analytics {

    override fun logScreenView(screenName: String) {
        val bundle = bundleOf(
            Pair(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        )
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun logScreenViewForScreen(screenName: AnalyticsScreenName) {
        val bundle = bundleOf(
            Pair(FirebaseAnalytics.Param.SCREEN_NAME, screenName.str())
        )
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * The vararg pairs follow SCREEN_NAME inside bundleOf, so a pair whose key is
     * FirebaseAnalytics.Param.SCREEN_NAME replaces the screen name.
     */
    override fun logScreenViewWithParams(screenName: AnalyticsScreenName, vararg params: Pair<String, Any?>) {
        val bundle = bundleOf(
            Pair(FirebaseAnalytics.Param.SCREEN_NAME, screenName.str()),
            *params
        )
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun logServerResponseSuccess(url: String) {
        val bundle = bundleOf(
            Pair("Url", url)
        )
        logEvent("Server_Response_Success", bundle)
    }

    override fun logServerResponseFail(url: String, exception: Exception) {
        val bundle = Bundle()
        // For url "cards/list" and an InternalServerError, Response becomes
        // "cards/list_InternalServerError". Only InternalServerError and Unknown also add a
        // Reason, taken from their msg.
        bundle.putString("Response", "${url}_${exception.javaClass.simpleName}")
        val internalServerError = exception as? InternalServerError
        if (internalServerError != null || exception is Unknown) {
            bundle.putString("Reason", internalServerError?.msg ?: (exception as? Unknown)?.msg)
        }
        logEvent("Server_Response_Fail", bundle)
    }

    override fun logButtonClick(screenName: AnalyticsScreenName, buttonName: AnalyticsButtonName) {
        val bundle = bundleOf(
            Pair("Button_Name", "${screenName.str()}_${buttonName.str()}")
        )
        logEvent("Button_Clicked", bundle)
    }

    override fun logButtonClickByName(screenName: String, buttonName: String) {
        val bundle = bundleOf(
            Pair("Button_Name", "${screenName}_${buttonName}")
        )
        logEvent("Button_Clicked", bundle)
    }

    override fun logButtonClickWithValue(
        screenName: AnalyticsScreenName,
        buttonName: AnalyticsButtonName,
        value: String
    ) {
        val bundle = bundleOf(
            Pair("Button_Name", "${screenName.str()}_${buttonName.str()}"),
            Pair("Value", value)
        )
        logEvent("Button_Clicked", bundle)
    }

    override fun logButtonClickWithParams(
        screenName: AnalyticsScreenName,
        buttonName: AnalyticsButtonName,
        vararg params: Pair<String, String?>
    ) {
        val bundle = bundleOf(
            Pair("Button_Name", "${screenName.str()}_${buttonName.str()}")
        )
        // Each pair is put after Button_Name, so a pair keyed "Button_Name" overrides it, and a
        // null second value is stored as a null string.
        for (pair in params) {
            bundle.putString(pair.first, pair.second)
        }
        logEvent("Button_Clicked", bundle)
    }

    override fun logButtonClickWithBundle(screenName: String, buttonName: String, bundle: Bundle) {
        // The caller's bundle is changed in place before it is sent, so it still holds the
        // Button_Name entry afterwards.
        bundle.putString("Button_Name", "${screenName}_${buttonName}")
        logEvent("Button_Clicked", bundle)
    }

    override fun logButtonClickWithExtras(buttonName: AnalyticsButtonName, extras: Bundle?) {
        val bundle = bundleOf(
            Pair("Button_Name", buttonName.str())
        )
        // putAll runs after Button_Name is set, so an extras entry with that key wins. A null
        // extras leaves only the button name.
        extras?.let { bundle.putAll(extras) }
        logEvent("Button_Clicked", bundle)
    }

    override fun logInAppRatingFailure(value: String?) {
        val bundle = bundleOf(
            Pair(FirebaseAnalytics.Param.VALUE, value)
        )
        logEvent("InAppRatingFailure", bundle)
    }

    /**
     * The call is qualified with the package name because an unqualified call here would resolve
     * to this member and recurse.
     */
    override fun logMessage(logType: LogType, message: String?, tag: String?) {
        app.analytics.logMessage(logType, message, tag)
    }

    override fun logException(e: Exception, tag: String?) {
        app.analytics.logException(e, tag)
    }

    override fun logNamedEvent(eventName: String, bundle: Bundle?) {
        // A null bundle becomes an empty one here, whereas logEvent passes null straight on to
        // Firebase.
        logEvent(eventName, bundle ?: Bundle())
    }

    override fun logEvent(eventName: String, bundle: Bundle?) {
        // This log line is written whether or not Firebase is available, before Firebase takes the
        // bundle (its own thread reads and changes it while the line is built).
        logMessage(LogType.INFO, "MI Event: $eventName, $bundle")
        // The safe call skips Firebase when no instance was supplied, and the event then exists
        // only in the log line above.
        firebaseAnalytics?.logEvent(eventName, bundle)
    }

    override fun logAppRatingRequested() {
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_ID, "DID_ASK_FOR_APP_RATING")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "DID_ASK_FOR_APP_RATING")
            putString(FirebaseAnalytics.Param.CONTENT_TYPE, "AppRating")
        }
        logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
    }

    override fun logCampaign(uri: Uri) {
        val utmSource = uri.getQueryParameter("utm_source")
        val utmMedium = uri.getQueryParameter("utm_medium")
        val utmCampaign = uri.getQueryParameter("utm_campaign")
        val utmContent = uri.getQueryParameter("utm_content")
        // The campaign event is sent only when utm_source is present; medium, campaign and content
        // are added even when null. For "?utm_source=mail&utm_medium=x", the CAMPAIGN and CONTENT
        // entries hold null.
        utmSource?.let {
            logNamedEvent(
                FirebaseAnalytics.Event.CAMPAIGN_DETAILS, bundleOf(
                    Pair(FirebaseAnalytics.Param.SOURCE, it),
                    Pair(FirebaseAnalytics.Param.MEDIUM, utmMedium),
                    Pair(FirebaseAnalytics.Param.CAMPAIGN, utmCampaign),
                    Pair(FirebaseAnalytics.Param.CONTENT, utmContent)
                )
            )
        }
    }

    /** Switches event collection on when the app starts. */
    override fun initialize() {
        firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
    }

    override fun reset() {
        // Nothing to do for this tracker
    }

    /**
     * Returns a fixed event name for other code to use; nothing in this class logs it.
     */
    override fun serverDownEventName(): String {
        return "server_down"
    }
}
