package app.config

/**
 * What the build and its brand say of the app: names, version, environment and the keys of the
 * services it signs in to.
 */
interface BuildConfigInfoProvider {
    val appVersion: String
    fun versionName(): String
    fun versionCode(): Int
    fun buildType(): String
    fun appName(): String
    fun appInfo(): String
    fun brand(): String
    fun getBrand(): String
    fun getBrandName(): String
    fun getDomain(): String
    fun getMarket(): String
    fun getEnvironmentName(): String
    fun entryPoint(): String
    fun sectionName(): String
    fun getPushToken(): String?
    fun getGooglePayServiceName(): String
    fun getCallSignGatewayKey(): String
    fun getCallSignApplication(): String
    fun getPersonalLoansBffUrl(): String
    fun shouldSecureWindow(): Boolean
}
