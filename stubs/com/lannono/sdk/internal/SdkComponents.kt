package com.lannono.sdk.internal

import com.lannono.sdk.initialization.Configuration
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Stand-in for the Callsign SDK's component registry (vendor code that can't be had): the members
 * its bundled files call. Once the SDK holds a configuration (SdkRepository), [collectData] hands
 * out the request signer for that configuration; its HTTP client reaches the gateway stand-in in
 * this process (see [GatewayInterceptor]), never the network.
 */
class SdkComponents private constructor() {
    private val repository = SdkRepository.getInstance()
    private var signer: RequestSigner? = null
    private var signerConfiguration: Configuration? = null

    fun dataHolder(): ValueHolder<Configuration?> = ValueHolder(repository.configuration)

    private val callerLogger = CallerLogger()

    /** The key id and challenge id store, and the biometric store, that ChallengeFetcher works over. */
    val challengeStorage = ChallengeStorage()
    val biometricStore = BiometricStore()

    private val eventTracker = EventTracker()

    /** The digest algorithm the key store's token is hashed with. */
    fun hashing(): String = ButtonConfigProvider.getInstance().getValue()

    fun logger(): InternalLogger = InternalLogger.getInstance()

    fun getEventTracker(): EventTracker = eventTracker

    /** The logger the SDK's dialogs note their callers with. */
    internal fun getLogger(): CallerLogger = callerLogger

    /** The request signer of the current configuration, or null while the SDK is not initialised. */
    @Synchronized
    fun collectData(): RequestSigner? {
        val configuration = repository.configuration ?: return null
        if (signer == null || signerConfiguration !== configuration) {
            signer = createSigner(configuration)
            signerConfiguration = configuration
        }
        return signer
    }

    /** Drops the signer, so the next request builds one for the configuration then current. */
    @Synchronized
    fun refresh() {
        signer = null
        signerConfiguration = null
    }

    private fun createSigner(configuration: Configuration): RequestSigner {
        val retrofit = Retrofit.Builder()
            .baseUrl(configuration.endpoint.trimEnd('/') + "/")
            .client(OkHttpClient.Builder().addInterceptor(GatewayInterceptor()).build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        val activation = ActivationFlow(ActivationClient(), UsernameAvailability(0), SdkEventBus(), RegistrationFlow())
        return RequestSigner(
            LogoutUser(retrofit),
            ResultHandler(),
            activation,
            RequestSigner.ClientConfig(configuration, SDK_VERSION, ""),
            { null },
            { ValueHolder(repository.deviceId) }
        )
    }

    /** Answers the SDK's HTTP calls from CallsignGatewayStandIn: events are stored, anything else is not found. */
    class GatewayInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val segments = request.url.pathSegments
            val isEvent = request.method == "POST" && segments.size >= 2 && segments[segments.size - 2] == "event"
            if (isEvent) {
                val body = Buffer().also { request.body?.writeTo(it) }.readUtf8()
                CallsignGatewayStandIn.getInstance().storeKeystrokes(body)
            }
            return Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(if (isEvent) 200 else 404)
                .message(if (isEvent) "OK" else "Not Found")
                .body((if (isEvent) "{}" else "").toResponseBody("application/json".toMediaType()))
                .build()
        }
    }

    companion object {
        const val SDK_VERSION = "2.2.0"
        private val INSTANCE = SdkComponents()
        private val LOGGER = EventLogger()

        @JvmStatic
        fun getInstance() = INSTANCE

        @JvmStatic
        fun getLogger(): EventLogger = LOGGER

        @JvmStatic
        fun <T : Any> createSubject(): Subject<T> = PublishSubject.create<T>().toSerialized()
    }
}
