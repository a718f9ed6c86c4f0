/*
 * Keeps app-wide counters, timestamps and flags in a private SharedPreferences file, each behind
 * its own setter and getter. When opening the file throws, the preferences field stays null: every
 * getter then returns its default (0, -1 or false) and every setter does nothing. Increment
 * methods read through the matching getter and write the result plus one, so they depend on the
 * getter's default for a missing key. clear() wipes every key at once.
 */
package uk.co.alviro.creditcard.core.repo.data.local

import android.content.Context
import android.content.SharedPreferences
import uk.co.alviro.creditcard.core.utils.putPreference

class AppPreferences(context: Context) {
    /**
     * Nullable so that a failure to open the file leaves the class usable, with defaults in place
     * of stored values, rather than failing construction.
     */
    private val preferences: SharedPreferences? =
        try {
            context.getSharedPreferences("test_prefs", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }

    /**
     * With a stored count of 3 this writes 4; with no key yet the getter yields 0, so the first
     * call writes 1.
     */
    fun incrementLoginCount() {
        preferences?.putPreference(
            LOGIN_COUNT_KEY,
            getLoginCount() + 1,
        )
    }

    fun getLoginCount(): Int = preferences?.getInt(LOGIN_COUNT_KEY, 0) ?: 0

    /**
     * Any Long is accepted; the getter treats -1 as the "never set" marker.
     */
    fun setBackgroundTimestamp(timeStamp: Long) {
        preferences?.putPreference(BACKGROUND_TIME_STAMP, timeStamp)
    }

    /**
     * Returns -1 when no timestamp has been stored or the preferences could not be opened.
     */
    fun getBackgroundTimestamp(): Long = preferences?.getLong(BACKGROUND_TIME_STAMP, -1) ?: -1

    /**
     * -1 means no rating request has been recorded yet.
     */
    fun getLastRatingRequestTime(): Long {
        return preferences?.getLong(LAST_RATING_REQUEST_TIME_KEY, -1) ?: -1
    }

    /**
     * Records the current wall-clock time in epoch milliseconds; no argument is taken, so the time
     * is always "now".
     */
    fun setLastRatingRequestTime() {
        preferences?.putPreference(LAST_RATING_REQUEST_TIME_KEY, System.currentTimeMillis())
    }

    /**
     * Same read-then-write pattern as the login count: missing key counts as 0.
     */
    fun incrementBiometricCancelCount() {
        preferences?.putPreference(BIOMETRIC_CANCEL_COUNT_KEY, getBiometricCancelCount() + 1)
    }

    /**
     * Writes an explicit 0, which reads back the same as a missing key.
     */
    fun resetBiometricCancelCount() {
        preferences?.putPreference(BIOMETRIC_CANCEL_COUNT_KEY, 0)
    }

    fun getBiometricCancelCount(): Int {
        return preferences?.getInt(BIOMETRIC_CANCEL_COUNT_KEY, 0) ?: 0
    }

    /**
     * Only ever sets true; in this class the flag goes back to false only through clear().
     */
    fun setDeviceBound() {
        preferences?.putPreference(IS_DEVICE_BOUND_KEY, true)
    }

    fun isDeviceBound(): Boolean {
        return preferences?.getBoolean(IS_DEVICE_BOUND_KEY, false) ?: false
    }

    fun setAccountSummaryBannerScrolled(value: Boolean) {
        preferences?.putPreference(ACCOUNT_SUMMARY_BANNER_SCROLLED_KEY, value)
    }

    /**
     * Defaults to false for a missing key.
     */
    fun isAccountSummaryBannerScrolled(): Boolean = preferences?.getBoolean(ACCOUNT_SUMMARY_BANNER_SCROLLED_KEY, false) ?: false

    fun setAccountSummaryBannerAnimatedInSession(value: Boolean) {
        preferences?.putPreference(ACCOUNT_SUMMARY_BANNER_ANIMATED_IN_SESSION_KEY, value)
    }

    fun isAccountSummaryBannerAnimatedInSession(): Boolean {
        return preferences?.getBoolean(ACCOUNT_SUMMARY_BANNER_ANIMATED_IN_SESSION_KEY, false) ?: false
    }

    fun setCardDetailsPromoInterstitialShown(value: Boolean) {
        preferences?.putPreference(CARD_DETAILS_PROMO_INTERSTITIAL_SHOWN_KEY, value)
    }

    fun isCardDetailsPromoInterstitialShown(): Boolean = preferences?.getBoolean(CARD_DETAILS_PROMO_INTERSTITIAL_SHOWN_KEY, false) ?: false

    fun setHasSeenOffersAndDiscountsInterstitial(value: Boolean) {
        preferences?.putPreference(HAS_SEEN_OFFERS_AND_DISCOUNTS_INTERSTITIAL_KEY, value)
    }

    fun hasSeenOffersAndDiscountsInterstitial(): Boolean = preferences?.getBoolean(HAS_SEEN_OFFERS_AND_DISCOUNTS_INTERSTITIAL_KEY, false) ?: false

    /**
     * Like setDeviceBound, this can only turn the flag on; clear() is the only way back.
     */
    fun setHasSeenCreditCoachSteps() {
        preferences?.putPreference(HAS_SEEN_CREDIT_COACH_STEPS_KEY, true)
    }

    fun hasSeenCreditCoachSteps(): Boolean {
        return preferences?.getBoolean(HAS_SEEN_CREDIT_COACH_STEPS_KEY, false) ?: false
    }

    fun setCreditCoachStepsFirstTimeVisit(value: Boolean) {
        preferences?.putPreference(CREDIT_COACH_STEPS_FIRST_TIME_VISIT_KEY, value)
    }

    fun isCreditCoachStepsFirstTimeVisit(): Boolean {
        return preferences?.getBoolean(CREDIT_COACH_STEPS_FIRST_TIME_VISIT_KEY, false) ?: false
    }

    fun setCreditCoachBannerAnimatedInSession(value: Boolean) {
        preferences?.putPreference(CREDIT_COACH_BANNER_ANIMATED_IN_SESSION_KEY, value)
    }

    /**
     * Removes every key in this file, so all getters return their defaults afterwards; apply
     * updates memory at once and writes to disk in the background.
     */
    fun clear() {
        preferences?.edit()?.clear()?.apply()
    }

    /**
     * Key names as stored on disk; changing one makes values saved under the old name unreachable,
     * and its getter falls back to the default.
     */
    private companion object {
        private const val LOGIN_COUNT_KEY = "loginCount"
        private const val LAST_RATING_REQUEST_TIME_KEY = "lastRatingRequestTime"
        private const val BACKGROUND_TIME_STAMP = "backgroundTimestamp"
        private const val BIOMETRIC_CANCEL_COUNT_KEY = "biometricCancelCount"
        private const val IS_DEVICE_BOUND_KEY = "isDeviceBound"
        private const val ACCOUNT_SUMMARY_BANNER_SCROLLED_KEY = "accountSummaryBannerScrolled"
        private const val ACCOUNT_SUMMARY_BANNER_ANIMATED_IN_SESSION_KEY = "accountSummaryBannerAnimatedInSession"
        private const val CARD_DETAILS_PROMO_INTERSTITIAL_SHOWN_KEY = "cardDetailsPromoInterstitialShown"
        private const val HAS_SEEN_OFFERS_AND_DISCOUNTS_INTERSTITIAL_KEY = "hasSeenOffersAndDiscountsInterstitial"
        private const val HAS_SEEN_CREDIT_COACH_STEPS_KEY = "hasSeenCreditCoachSteps"
        private const val CREDIT_COACH_STEPS_FIRST_TIME_VISIT_KEY = "creditCoachStepsFirstTimeVisit"
        private const val CREDIT_COACH_BANNER_ANIMATED_IN_SESSION_KEY = "creditCoachBannerAnimatedInSession"
    }
}
