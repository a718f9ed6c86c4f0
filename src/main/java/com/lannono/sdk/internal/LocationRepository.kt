/*
 * Resolves a device location and stores a subscriber id built from it on the given ResultCallback.
 * It first asks the fused location client for a single fix. If that fix is null or the tracker
 * does not judge it accurate, it subscribes to location updates on the main looper. It then takes
 * the first accurate update or, when the resolver's timeout fires, the tracker's last location.
 * Both stages share one BestLocationTracker and run inside withContext(dispatcher), so the
 * function suspends until every flow has closed.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.location.LocationServices
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.CompletableDeferred

internal class LocationRepository(
    private val context: Context,
    private val requestIdProvider: RequestIdProvider,
    private val dispatcher: CoroutineDispatcher
) {
    private val appContainer = AppContainer.Holder.instance
    private val locationTracker = BestLocationTracker(requestIdProvider)
    /**
     * The timeout resolver is sized from the same provider's interval, so update cadence and
     * timeout come from one source.
     */
    private val subscriberIdResolver = SubscriberIdResolver(requestIdProvider.getIntervalMillis())
    private val brandNavigator = LocationServices.getFusedLocationProviderClient(context)

    init {
        AppContainer.Holder.instance
    }

    private val biometricSource = ButtonVisibility.current().createBiometricSource()

    suspend fun resolveLocation(config: ResultCallback, apiKey: String): Deferred<ResultCallback> {
        withContext(dispatcher) {
            channelFlow<Location?> {
                // A single current fix; a missing or inaccurate fix is sent as null
                val onCurrentLocation: (Location?) -> Unit = { location ->
                    val result = if (location != null) {
                        // The fix is fed to the tracker before the accuracy check, so
                        // hasAccurateLocation reflects it and the fallback's lastLocation can
                        // already hold it.
                        locationTracker.onLocation(location)
                        if (locationTracker.hasAccurateLocation()) location else null
                    } else {
                        null
                    }
                    trySend(result)
                    close()
                }
                // The token always reports no cancellation, so this request ends only through its
                // success or failure listener.
                brandNavigator.b(100, object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener) = CancellationTokenSource().token

                    override fun isCancellationRequested() = false
                })
                    .addOnSuccessListener { location -> onCurrentLocation(location) }
                    .addOnFailureListener { e -> close(e) }
                // Keeps the producer open until one of the listeners calls close; without it the
                // flow would end before any fix is delivered.
                awaitClose()
            }.collect { location ->
                if (location != null) {
                    config.setResult(SubscriberIdBuilder.buildSubscriberId(location, apiKey, true, context))
                } else {
                    // Fall back to location updates until an accurate fix arrives or the timeout fires
                    channelFlow<Location?> {
                        // Inaccurate updates only refine the tracker; only an accurate one is
                        // sent, and it also closes the flow.
                        val callback = LocationUpdateCallback { update ->
                            if (update != null) {
                                locationTracker.onLocation(update)
                                if (locationTracker.hasAccurateLocation()) {
                                    trySend(locationTracker.lastLocation)
                                    close()
                                }
                            }
                        }
                        // Sends whatever the tracker holds when time runs out, which may be null
                        // if no update arrived.
                        subscriberIdResolver.onTimeout {
                            val best = locationTracker.lastLocation
                            Objects.toString(best)
                            BiometricSource.log()
                            trySend(best)
                            close()
                        }
                        brandNavigator.m(
                            requestIdProvider.getRequestToken(),
                            callback,
                            Looper.getMainLooper()
                        ).addOnFailureListener { e ->
                            close(e)
                        }
                        // Runs however the flow closes, including cancellation, so the update
                        // callback is always unregistered.
                        awaitClose {
                            brandNavigator.k(callback)
                        }
                    }.collect { update ->
                        config.setResult(SubscriberIdBuilder.buildSubscriberId(update, apiKey, true, context))
                    }
                }
            }
        }
        // Returned already completed, so awaiting it yields config at once.
        return CompletableDeferred(config)
    }
}
