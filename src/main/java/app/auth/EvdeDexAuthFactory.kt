/*
 * Builds the request chains that the auth manager starts, one per entry point. Each method
 * constructs its handlers innermost first, because each outer handler takes the previous one as
 * its last constructor argument. Every chain ends in a CsdsDomainRequest, built with the brand,
 * the domain resolved for that brand, the shared params cache, the caller's callback and the first
 * handler. The returned request is not started here; EvdeDexAuthManager calls start() on it.
 */
package app.auth

import android.content.Context
import com.evdedex.infra.auth.LPAuthenticationParams
import app.auth.cache.AuthParamsCache
import app.auth.callback.AuthCallback
import callbacks.MonitoringCallback
import app.auth.csds.CsdsDomainResolver
import app.auth.model.MonitoringParams
import app.auth.request.CsdsDomainRequest
import app.auth.request.AuthRetryHandler
import app.auth.request.AuthSessionHandler
import app.auth.request.AuthStepHandler
import app.auth.request.ConsumerAuthListener

internal class EvdeDexAuthFactory(
    private val brandId: String,
    private val context: Context,
    private val paramsCache: AuthParamsCache
) {
    /**
     * The full chain: the CSDS request hands off to AuthStepHandler, then AuthRetryHandler, then
     * ConsumerAuthListener, and each of them reports to the same callback.
     */
    fun authenticate(
        lpAuthenticationParams: LPAuthenticationParams,
        actionDetails: List<*>?,
        monitoringParams: MonitoringParams?,
        callback: AuthCallback
    ): AuthRequest {
        val authSessionHandler = ConsumerAuthListener(
            context,
            actionDetails,
            monitoringParams,
            callback,
        )

        val authRetryHandler = AuthRetryHandler(
            brandId,
            context,
            lpAuthenticationParams,
            paramsCache,
            callback,
            authSessionHandler
        )

        val authStepHandler = AuthStepHandler(
            brandId,
            lpAuthenticationParams,
            paramsCache,
            callback,
            authRetryHandler
        )

        // The domain is looked up when the request is built, so each call resolves it afresh for
        // this brand.
        return CsdsDomainRequest(
            brandId,
            CsdsDomainResolver.getCsdsDomain(context, brandId),
            paramsCache,
            null,
            callback,
            authStepHandler,
        )
    }

    /**
     * Monitoring skips the step and retry handlers and gives the request an AuthSessionHandler
     * that reports to a MonitoringCallback; note that monitoringParams comes before actionDetails
     * here.
     */
    fun startMonitoring(
        monitoringParams: MonitoringParams?,
        actionDetails: List<*>?,
        callback: MonitoringCallback
    ): AuthRequest {
        val authSessionHandler = AuthSessionHandler(
            context,
            actionDetails,
            monitoringParams,
            callback
        )

        return CsdsDomainRequest(
            brandId,
            CsdsDomainResolver.getCsdsDomain(context, brandId),
            paramsCache,
            null,
            callback,
            authSessionHandler,
        )
    }

    /**
     * Used when the caller has no authentication params: the request passes straight to
     * ConsumerAuthListener, without step or retry handlers.
     */
    fun startFlow(
        actionDetails: List<*>?,
        monitoringParams:MonitoringParams?,
        callback: AuthCallback,
    ): AuthRequest {
        val consumerAuthListener = ConsumerAuthListener(
            context,
            actionDetails,
            monitoringParams,
            callback,
        )

        val destination = CsdsDomainResolver
            .getCsdsDomain(context, brandId)

        return CsdsDomainRequest(
            brandId,
            destination,
            paramsCache,
            null,
            callback,
            consumerAuthListener,
        )
    }
}
