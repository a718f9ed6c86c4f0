// Stand-ins for the links of the chat vendor SDK's authentication chain (a sign-in service, not rebuilt): the
// domain look-up, the sign-in step, its retry, and the hand-back to the consumer's or the monitoring callback.
package app.auth.request

import android.content.Context
import app.auth.AuthRequest
import app.auth.cache.AuthParamsCache
import app.auth.callback.AuthCallback
import app.auth.model.MonitoringParams
import callbacks.MonitoringCallback
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.auth.LPAuthenticationType
import com.evdedex.monitoring.sdk.callbacks.MonitoringErrorType
import monitoring.MonitoringManager

internal fun fail(callback: Any?, exception: Exception) = when (callback) {
    is AuthCallback -> callback.onAuthFailed(exception)
    is MonitoringCallback -> callback.onError(MonitoringErrorType.REQUEST_ERROR, exception)
    else -> Unit
}

/** Keeps the brand's domain and goes on; a brand without one fails the chain. */
class CsdsDomainRequest(
    private val brandId: String,
    private val domain: String?,
    private val cache: AuthParamsCache,
    private val previous: AuthRequest?,
    private val callback: Any?,
    next: AuthRequest?,
) : AuthRequest(next) {
    override fun start() {
        if (domain.isNullOrEmpty()) return fail(callback, IllegalStateException("No domain for brand $brandId"))
        cache.putDomain(brandId, domain)
        proceed()
    }
}

/** Signs in: an authenticated sign-in needs its key; the parameters are kept for the brand. */
class AuthStepHandler(
    private val brandId: String,
    private val params: LPAuthenticationParams,
    private val cache: AuthParamsCache,
    private val callback: AuthCallback,
    next: AuthRequest?,
) : AuthRequest(next) {
    override fun start() {
        if (params.authType == LPAuthenticationType.AUTH && params.authKey.isNullOrEmpty()) {
            return fail(callback, IllegalArgumentException("No authentication key"))
        }
        cache.putParams(brandId, params)
        proceed()
    }
}

/** Goes on with the brand's cached parameters when it has them, else with the ones given. */
class AuthRetryHandler(
    private val brandId: String,
    private val context: Context,
    private val params: LPAuthenticationParams,
    private val cache: AuthParamsCache,
    private val callback: AuthCallback,
    next: AuthRequest?,
) : AuthRequest(next) {
    override fun start() {
        cache.putParams(brandId, cache.getParams(brandId) ?: params)
        proceed()
    }
}

/** Tells the consumer that the sign-in succeeded. */
class ConsumerAuthListener(
    private val context: Context,
    private val actionDetails: List<*>?,
    private val monitoringParams: MonitoringParams?,
    private val callback: AuthCallback,
) : AuthRequest(null) {
    override fun start() = callback.onAuthSuccess()
}

/** Asks the monitoring service for the engagements of the monitoring parameters. */
class AuthSessionHandler(
    private val context: Context,
    private val actionDetails: List<*>?,
    private val monitoringParams: MonitoringParams?,
    private val callback: MonitoringCallback,
) : AuthRequest(null) {
    override fun start() = MonitoringManager.send(context, emptyList(), monitoringParams ?: MonitoringParams(), callback)
}
