/*
 * Builds the HTTP stack: a state object supplies an OkHttp builder and two interceptor lists,
 * which are set up with timeouts, DNS and interceptors and built into one shared OkHttpClient.
 * Three Retrofit instances are then made on that client: a default one, one using gson and one
 * that does not follow redirects. initialise must run before getRetrofit, which returns the
 * default instance.
 */
package com.lannono.sdk.internal

import Yb.g_2
import Zb.a_2
import android.content.pm.ApplicationInfo
import bc.k_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit

internal class ApiClient(
    private val dataCollection: performDataCollection,
    name: getOrganisationDisplayName,
    stop: onStop
) {

    val unregisterHandler = unregisterCallbacks(
        name,
        stop
    )

    private val errorCallbackWithDetails = ErrorCallbackWithDetails(getUserDevices())

    private val successHandler = onSuccess(name)
    private val errorHandler = OnErrorCallback()

    /**
     * These fields stay null until initialise has run.
     */
    @JvmField
    var retrofit: Retrofit? = null
    @JvmField
    var noRedirectRetrofit: Retrofit? = null
    @JvmField
    var retrofitWithGson: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null

    fun initialise(device: isCurrentDevice) {
        ServiceLocator.getInstance()
        val gson = ServiceLocator.gson()
        val state = CallsignSdkState(device)
            .apply {
                // OkHttp runs application interceptors in the order they are added, so this list
                // order is the order each request passes through them.
                getAuthenticatorChallengeData.add(toCallsignSdkState(dataCollection))
                getAuthenticatorChallengeData.add(unregisterHandler)
                getAuthenticatorChallengeData.add(errorHandler)
                getAuthenticatorChallengeData.add(successHandler)
                getAuthenticatorChallengeData.add(OnSuccessCallback())
            }

        // Zero turns off OkHttp's connect, write and read timeouts, so only the call timeout, in
        // seconds from the state, limits a whole request.
        state.AuthenticatorChallengeData
            .connectTimeout(0L, TimeUnit.SECONDS)
            .writeTimeout(0L, TimeUnit.SECONDS)
            .readTimeout(0L, TimeUnit.SECONDS)
            .callTimeout(state.getId.getAuthenticatorChallengeData, TimeUnit.SECONDS)
            .dns(performAnonymousDataCollection(wipeData()))
        state.getAuthenticatorChallengeData
            .forEach(state.AuthenticatorChallengeData::addInterceptor)
        // Network interceptors run on each network attempt, after all application interceptors.
        state.getDisplayName
            .forEach(state.AuthenticatorChallengeData::addNetworkInterceptor)
        if (!message.AuthenticatorChallengeData()) {
            state.getDisplayValue.getDisplayValue(state.getId)
        }
        val okHttpClient = state.AuthenticatorChallengeData
            .build()
        this.okHttpClient = okHttpClient

        retrofit = Retrofit.Builder()
            .c(device.getId)
            .client(okHttpClient)
            .b(k_2.a())
            .b(setIncludeLegacyProfileId())
            .b(a_2.a())
            .a(g_2.a())
            .build()
        retrofitWithGson = Retrofit.Builder()
            .c(device.getId)
            .client(okHttpClient)
            .b(k_2.a())
            .b(setIncludeLegacyProfileId())
            .b(a_2.b(gson))
            .a(g_2.a())
            .build()
        // newBuilder keeps the main client's connection pool and dispatcher, but with redirects
        // off callers receive 3xx responses themselves.
        noRedirectRetrofit = Retrofit.Builder()
            .c(device.getId)
            .client(
                okHttpClient.newBuilder()
                    .followRedirects(false)
                    .build()
            )
            .b(k_2.a())
            .b(setIncludeLegacyProfileId())
            .b(a_2.a())
            .a(g_2.a())
            .build()
    }

    fun getRetrofit(): Retrofit {
        val initialised: Boolean = retrofit != null
        // Only debuggable builds assert that the client was initialised.
        AppInfoHolder.applicationInfo?.apply {
            if ((flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                return retrofit!!
            }
        }
        // This check also runs when applicationInfo is null.
        if (!initialised) {
            throw AssertionError("ApiClient is not initialised. Call initialise first.")
        }
        return retrofit!!
    }
}
