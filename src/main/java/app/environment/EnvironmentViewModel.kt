/*
 * Keeps the selectable environment configurations, tracks which one is staged and which one is
 * committed, and saves the choice. selectEnvQuietly only moves currentConfig, while selectEnv also
 * runs commitConfig. commitConfig saves URLs and headers to the repository and BrandConfig, points
 * the GraphQL client at the chosen BFF URL, and only then updates activeConfig. updateConfig and
 * reapplyCurrentConfig both go through applyOverrides, which edits the mutable CUSTOM entry at the
 * end of the list in place and saves settings, flags and text. The headers, extraHeaders and
 * bffRestUrl properties are seeded from BrandConfig at construction and are what commitConfig
 * saves.
 */
package app.environment

import accounts.model.EnvDetails
import app.config2.BrandConfig
import app.config2.EnvConfigs
import uk.co.alviro.graphql.GraphQLClientProvider
import okhttp3.Headers.Companion.toHeaders
import uk.co.alviro.creditcard.core.model.data.Env
import uk.co.alviro.creditcard.core.repo.LayoutChangeListener
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class EnvironmentViewModel(
    private val appRepository: LayoutChangeListener,
    private val remoteConfig: BrandConfig,
    private val graphQLClientProvider: GraphQLClientProvider,
) : BaseViewModel() {
    // Preset environments, with the editable CUSTOM entry last.
    private val environments = listOf(
        EnvConfigs.sitConfig,
        EnvConfigs.mockConfig,
        EnvConfigs.uatConfig,
        EnvConfigs.s1Config,
        EnvConfigs.s2Config,
        EnvConfigs.prodConfig,
        EnvDetails(
            Env.CUSTOM,
            "https://portal-mobile.uat.example/api/",
            "v6/",
            "https://portal.uat.example/",
            "https://portal-mobile.uat.example/api/",
            "v6/",
            "https://mobile.uat.example/api/",
            "",
            "",
            "https://mobile.mock.example/graphql",
            "https://www.apply-uat.example/apply/retrieve",
            "SANDBOX",
        ),
    )
    /**
     * Starts on whatever entry configFor returns for UAT, regardless of what was saved, while
     * activeConfig starts from BrandConfig, so the two can differ until the first commit.
     */
    var currentConfig = configFor(Env.UAT)
        private set
    var activeConfig = remoteConfig.getEnvDetails()
        private set
    var headers = remoteConfig.getOverrideMap()
    /**
     * Each value is turned into a string with toString; the property is null when getSettingsMap
     * returns null.
     */
    var extraHeaders: Map<String, String>? = remoteConfig.getSettingsMap()?.mapValues { it.value.toString() }
    var bffRestUrl: String? = remoteConfig.getQuery()

    private fun configFor(env: Env): EnvDetails {
        // An env with no matching entry falls back to index 1, mockConfig; the list has seven
        // entries, so that index always exists.
        return environments.firstOrNull { it.env == env } ?: environments[1]
    }

    private fun applyOverrides(
        mobileAPIBaseURL: String,
        webBaseURL: String,
        mobileAPIVersion: String,
        acquisitionAPIBaseURL: String,
        bffUrl: String,
        acquisitionAPIVersion: String,
        settings: Map<String, String>?,
        flags: Map<String, String>?,
        text: String?,
        bffRestUrl: String,
    ) {
        // last() is the CUSTOM entry because it is listed last, and it is changed in place, so
        // currentConfig or activeConfig see the new values at once whenever they reference that
        // entry.
        environments.last().mobileAPIBaseURL = mobileAPIBaseURL
        environments.last().webBaseURL = webBaseURL
        environments.last().mobileAPIVersion = mobileAPIVersion
        environments.last().acquisitionAPIBaseURL = acquisitionAPIBaseURL
        environments.last().acquisitionAPIVersion = acquisitionAPIVersion
        environments.last().bffURL = bffUrl
        environments.last().bffRestAPIBaseURL = bffRestUrl
        // These go straight to BrandConfig; the view model's headers, extraHeaders and bffRestUrl
        // properties are not updated here.
        remoteConfig.saveSettings(settings)
        remoteConfig.saveFlags(flags)
        remoteConfig.saveText(text)
    }

    fun reapplyCurrentConfig() {
        // Copies the staged env's URLs into the CUSTOM entry and re-saves the current header
        // properties; nothing is committed and the GraphQL client is left as it was.
        applyOverrides(
            mobileAPIBaseURL = currentConfig.mobileAPIBaseURL,
            webBaseURL = currentConfig.webBaseURL,
            mobileAPIVersion = currentConfig.mobileAPIVersion,
            acquisitionAPIBaseURL = currentConfig.acquisitionAPIBaseURL,
            bffUrl = currentConfig.bffURL,
            acquisitionAPIVersion = currentConfig.acquisitionAPIVersion,
            settings = headers,
            flags = extraHeaders,
            text = bffRestUrl,
            bffRestUrl = currentConfig.bffRestAPIBaseURL,
        )
    }

    fun isCustomEnv(): Boolean {
        // Compares with equals against the CUSTOM entry; currentConfig is only ever assigned from
        // configFor.
        return currentConfig == configFor(Env.CUSTOM)
    }

    fun selectEnv(env: Env) {
        currentConfig = configFor(env)
        // currentConfig must be set first, because commitConfig reads every value from it.
        commitConfig()
    }

    fun updateConfig(
        mobileAPIBaseURL: String,
        webBaseURL: String,
        mobileAPIVersion: String,
        acquisitionAPIBaseURL: String,
        acquisitionAPIVersion: String,
        bffUrl: String,
        settings: Map<String, String>?,
        flags: Map<String, String>?,
        text: String?,
        bffRestUrl: String,
    ) {
        // A later commitConfig re-saves the headers, extraHeaders and bffRestUrl properties
        // through the same BrandConfig calls, so it persists those properties rather than these
        // settings, flags and text.
        applyOverrides(
            mobileAPIBaseURL = mobileAPIBaseURL,
            webBaseURL = webBaseURL,
            mobileAPIVersion = mobileAPIVersion,
            acquisitionAPIBaseURL = acquisitionAPIBaseURL,
            bffUrl = bffUrl,
            acquisitionAPIVersion = acquisitionAPIVersion,
            settings = settings,
            flags = flags,
            text = text,
            bffRestUrl = bffRestUrl,
        )
    }

      /** Saves the current config to the repository and remote config, and reconfigures the GraphQL client. */
      fun commitConfig() {
      appRepository.saveEnvironment(
          currentConfig.mobileAPIBaseURL + currentConfig.mobileAPIVersion,
          currentConfig.bffRestAPIBaseURL,
          currentConfig.acquisitionAPIBaseURL + currentConfig.acquisitionAPIVersion,
          headers,
      )
      remoteConfig.saveEnvDetails(currentConfig)
      remoteConfig.saveSettings(headers)
      remoteConfig.saveFlags(extraHeaders)
      remoteConfig.saveText(bffRestUrl)

      val base = mapOf(
          "X-App-Brand" to "ExampleBrand",
          "X-App-Platform" to "Android",
          "X-App-Version" to appRepository.appVersion,
      )
      // In the map plus, the right side wins, so a header in headers named like a base key
      // replaces it; with null headers only the three base headers are sent. toHeaders throws
      // IllegalArgumentException on characters invalid in a header name or value.
      graphQLClientProvider.configure(currentConfig.bffURL, (base + (headers?.toMap() ?: emptyMap())).toHeaders())
      // Set last, so an exception in an earlier step leaves activeConfig on the previous env;
      // afterwards both properties reference the same entry.
      activeConfig = currentConfig
    }

    fun selectEnvQuietly(env: Env) {
        // Saves nothing and leaves activeConfig unchanged; a later commitConfig or
        // reapplyCurrentConfig acts on this staged entry.
        currentConfig = configFor(env)
    }

}
