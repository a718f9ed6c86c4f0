/*
 * Keeps boolean toggles in a private preferences file named after the package and reports keys
 * that are not stored as null, so callers can fall back to another source. If opening either file
 * throws, its field stays null, so reads give null or false and writes do nothing.
 */
package app.config2

import android.content.Context
import android.content.SharedPreferences
import uk.co.alviro.creditcard.core.utils.putPreference

class FeatureToggles(
    context: Context
) : permission.FeatureToggles {

    private val togglePrefs: SharedPreferences? =
        try {
            context.getSharedPreferences("${context.packageName}.featureToggles", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }

    private val fingerprintPrefs: SharedPreferences? =
        try {
            context.getSharedPreferences("fingerprint", Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }

    override fun setBiometrics(enabled: Boolean) {
        togglePrefs?.putPreference("BIOMETRICS", enabled)
    }

    override fun isBiometricsEnabled(): Boolean {
        // The absence of BIOMETRICS triggers the copy below, not its value. The legacy value is
        // stored, or false if unset, and the fingerprint file is cleared, so later calls read the
        // key directly.
        val containsKey = togglePrefs?.contains("BIOMETRICS") ?: false
        val oldValue = fingerprintPrefs
            ?.getBoolean("fingerprintConfirmation", false)
            ?: false

        // One-time migration of the legacy fingerprint setting
        if (!containsKey) {
            togglePrefs?.putPreference("BIOMETRICS", oldValue)
            fingerprintPrefs?.edit()?.clear()?.apply()
        }

        return togglePrefs?.getBoolean("BIOMETRICS", false) ?: false
    }

    fun getToggle(key: String): Boolean? {
        val prefs = togglePrefs
        // contains is checked first because getBoolean would return false for a missing key and
        // hide that no override exists.
        return if (prefs != null && prefs.contains(key)) {
            prefs.getBoolean(key, false)
        } else {
            null
        }
    }

    /** Whether the refresh token is kept on the device; off until the toggle is set. */
    override fun getTokenStorageToggle(): Boolean = getToggle("TOKEN_STORAGE") ?: false

    fun clearToggles() {
        togglePrefs?.edit()?.clear()?.apply()
    }

    fun setToggle(key: String, value: Boolean) {
        togglePrefs?.putPreference(key, value)
    }

    /** Switches every toggle that is stored on or off. */
    override fun setAllEnabled(enabled: Boolean) {
        togglePrefs?.all?.forEach { (key, value) -> if (value is Boolean) togglePrefs.putPreference(key, enabled) }
    }

    companion object
}
