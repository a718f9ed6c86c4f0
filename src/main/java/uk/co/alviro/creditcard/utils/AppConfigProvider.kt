package uk.co.alviro.creditcard.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import app.config.BuildConfigInfoProvider
import app.config2.EnvConfigs
import uk.co.alviro.creditcard.core.repo.LayoutChangeListener

/**
 * What this build says of itself: the version, brand and tenant literals that the app's clients
 * send (AppModule), the label and debug flag of the installed package, and the environment the
 * app runs against.
 */
class AppConfigProvider(private val context: Context) : BuildConfigInfoProvider, LayoutChangeListener {

    private val debuggable: Boolean
        get() = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

    override val appVersion: String get() = VERSION_NAME
    override fun versionName(): String = VERSION_NAME
    override fun versionCode(): Int = VERSION_CODE
    override fun buildType(): String = if (debuggable) "debug" else "release"
    override fun appName(): String = context.applicationInfo.loadLabel(context.packageManager).toString()
    override fun appInfo(): String = "${appName()} $VERSION_NAME ($VERSION_CODE)"
    override fun brand(): String = BRAND
    override fun getBrand(): String = BRAND
    override fun getBrandName(): String = BRAND
    override fun getDomain(): String = TENANT
    override fun getMarket(): String = MARKET
    override fun getEnvironmentName(): String = EnvConfigs.active().env.name
    override fun entryPoint(): String = context.packageName
    override fun sectionName(): String = TENANT
    /** No push token is known until the messaging service hands one to its listeners. */
    override fun getPushToken(): String? = null
    override fun getGooglePayServiceName(): String = "Google Pay"
    override fun getCallSignGatewayKey(): String = TENANT
    override fun getCallSignApplication(): String = context.packageName
    override fun getPersonalLoansBffUrl(): String = EnvConfigs.active().webBaseURL + "loans"
    /** Screens are kept out of screenshots and the recents preview except in debug builds. */
    override fun shouldSecureWindow(): Boolean = !debuggable

    /** The environment switcher's choice: the servers' addresses and the extra headers, kept in the app's preferences. */
    override fun saveEnvironment(mobileApiUrl: String, bffRestUrl: String, acquisitionApiUrl: String, headers: Map<String, String>?) {
        context.getSharedPreferences(ENVIRONMENT_PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("mobile_api_url", mobileApiUrl)
            .putString("bff_rest_url", bffRestUrl)
            .putString("acquisition_api_url", acquisitionApiUrl)
            .putStringSet("headers", headers?.map { "${it.key}: ${it.value}" }?.toSet())
            .apply()
    }

    private companion object {
        const val VERSION_NAME = "2024.38.1"
        const val ENVIRONMENT_PREFERENCES = "environment"
        const val VERSION_CODE = 2011053121
        const val BRAND = "Opus"
        const val TENANT = "examplecards"
        const val MARKET = "UK"
    }
}
