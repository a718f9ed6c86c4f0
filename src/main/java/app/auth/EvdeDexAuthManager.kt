/*
 * Public entry point that asks its factory for a request and starts it at once. Nothing is
 * returned, so results reach the caller only through the callback passed in.
 */
package app.auth

import android.content.Context
import com.evdedex.infra.auth.LPAuthenticationParams
import app.auth.cache.AuthParamsCache
import app.auth.callback.AuthCallback
import callbacks.MonitoringCallback
import app.auth.model.MonitoringParams

class EvdeDexAuthManager(
    private val brandId: String,
    private val context: Context,
    private val paramsCache: AuthParamsCache,
) {
    private var authFactory = EvdeDexAuthFactory(brandId, context, paramsCache)

    fun authenticate(
        params: LPAuthenticationParams?,
        actionDetails: List<*>?,
        monitoringParams: MonitoringParams?,
        callback: AuthCallback
    ) {
        (
            params?.let {
                authFactory.authenticate(
                    it,
                    actionDetails,
                    monitoringParams,
                    callback,
                )
            } ?: authFactory.startFlow(
                actionDetails,
                monitoringParams,
                callback
            )
        ).start()
    }

    fun startMonitoring(
        actionDetails: List<*>?,
        monitoringParams: MonitoringParams?,
        callback: MonitoringCallback
    ) {
        // The arguments are swapped here to match the factory's parameter order.
        authFactory.startMonitoring(
            monitoringParams,
            actionDetails,
            callback
        ).start()
    }
}
