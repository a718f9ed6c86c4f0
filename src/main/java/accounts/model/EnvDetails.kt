/*
 * Holds one environment's endpoints and settings, and joins each API base URL with its version
 * into a full URL.
 */
package accounts.model

import uk.co.alviro.creditcard.core.model.data.Env

data class EnvDetails(
        val env: Env,
        var mobileAPIBaseURL: String,
        var mobileAPIVersion: String,
        var webBaseURL: String,
        var acquisitionAPIBaseURL: String,
        var acquisitionAPIVersion: String,
        var bffRestAPIBaseURL: String,
        val chatAppId: String,
        val chatBrandId: String,
        var bffURL: String,
        val onBoardingDocsUrl: String,
        val checkoutEnv: String
) {

    /**
     * Computed once at construction by plain concatenation with no separator, so reassigning
     * mobileAPIBaseURL or mobileAPIVersion later leaves this value stale.
     */
    val mobileAPIUrl: String = "$mobileAPIBaseURL$mobileAPIVersion";
    val acquisitionAPIUrl: String = "$acquisitionAPIBaseURL$acquisitionAPIVersion";

    /** The More menu's name for [env]. */
    fun getEnvironment(): Env = env

}
