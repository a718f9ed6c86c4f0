/*
 * Declares setters and getters for biometrics, for all toggles at once, and for token storage.
 */
package permission

/** Implemented by FeatureToggles. */
interface FeatureToggles {
    fun setBiometrics(enabled: Boolean)
    fun isBiometricsEnabled(): Boolean
    fun setAllEnabled(enabled: Boolean)
    fun getTokenStorageToggle(): Boolean
}
