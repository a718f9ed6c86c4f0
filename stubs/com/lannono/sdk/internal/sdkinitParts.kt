package com.lannono.sdk.internal

import android.content.Context
import android.content.pm.PackageManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.initialization.Configuration
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import retrofit2.Retrofit

// Stand-in: the Callsign SDK's initialization parts that SdkInitializer names (vendor code that can't be had).
/*
 * Stand-ins and joins for the Callsign SDK parts (vendor code that can't be had) that SdkInitializer names. A typealias
 * or an extension joins a name to the built class it stands for; the classes below are those that no file holds.
 */

/** The injector the initializer reaches its parts through is the SDK's service locator. */
typealias SdkInjector = ServiceLocator

/** The gateway's address, pinned hashes and call timeout are the domain the HTTP client is built on. */
typealias ConnectionSettings = DomainInfo

/** The initializer's request and network settings, and the holder of its Retrofit client, are the SDK's ApiClient. */
internal typealias RequestSettings = ApiClient
internal typealias ClientHolder = ApiClient

/** The Retrofit interfaces under the names the initializer gives them. */
typealias SdkApiService = CallsignService
typealias AppDataService = ServiceDiscoveryApi
typealias PushRegistrationService = PushTokenApi

/** The service-discovery client, under the name the initializer gives it. */
typealias AuthUiData = ServiceDiscoveryClient

/** Retrofit's create under its obfuscated name. */
fun <T> Retrofit.b(service: Class<T>): T = create(service)

/** The client's settings take a domain; none leaves the client as it is. */
internal fun ApiClient.setConnectionSettings(connectionSettings: ConnectionSettings?) {
    connectionSettings?.let { initialise(it) }
}

/** The headers every request carries are set on the client's header interceptor. */
internal val ApiClient.headers: HeaderInterceptor get() = unregisterHandler

internal fun ApiClient.getClient(): Retrofit = getRetrofit()

fun HeaderInterceptor.setLocale(locale: Locale) = setLanguage(locale)

fun HeaderInterceptor.setVersionName(versionName: String) = setHostAppVersion(versionName)

fun HeaderInterceptor.setVersionCode(versionCode: String) = setBuildVersion(versionCode)

/** A service-discovery request names the SDK key (the SDN) and the gateway's domain. */
val ActivityResponse.sdkKey: String get() = sdn

val ActivityResponse.connectionSettings: ConnectionSettings get() = domainInfo

val UsernameAvailability.Companion.defaultState: CallsignSdkState get() = UsernameAvailability.DEFAULT_STATE

/** The string decoders' cursor: its position, and the characters it reads and read last. */
var ExternalAuthenticatorFactory.index: Int
    get() = position
    set(value) {
        position = value
    }

var ExternalAuthenticatorFactory.current: Char
    get() = currentChar
    set(value) {
        currentChar = value
    }

var ExternalAuthenticatorFactory.previous: Char
    get() = previousChar
    set(value) {
        previousChar = value
    }

/** Logs the settings an initialization starts with (none where the SDK is found through service discovery). */
internal fun LogEvent.Companion.forInitialization(request: InitRequest): LogEvent =
    request.configuration?.let { fromSettings(SdkSettings(it)) } ?: LogEvent(1000, "Initialization through service discovery")

/** What the SDK is initialized from: a service-discovery request, or a configuration the app gives. */
class InitRequest private constructor(
    @JvmField val response: ActivityResponse?,
    @JvmField val configuration: Configuration?,
) {
    constructor(response: ActivityResponse) : this(response, null)

    constructor(configuration: Configuration) : this(null, configuration)
}

/** The service configuration as the crypto module stores it: the JSON form of a Configuration. */
data class ConfigurationData(
    val sdkKey: String = "",
    val endpoint: String = "",
    val pinningCertHashes: List<String> = emptyList(),
    val callTimeout: Int = Configuration.DEFAULT_CALL_TIMEOUT,
) {
    constructor(configuration: Configuration) : this(
        configuration.sdkKey,
        configuration.endpoint,
        configuration.pinningCertHashes,
        configuration.callTimeout,
    )
}

/** The crypto module's store, and the channel the SDK instance keeps its data under. */
class SdkStorage(@JvmField val repository: isSuitableForDynamicLinking, @JvmField val scope: Int)

/** The secure session with the gateway: valid while the crypto module's key exchange stands and no one dropped it. */
class ConnectionSession(private val cryptoModule: Mechanism, private val channel: Int) {
    @Volatile
    private var invalidated = false

    fun isValid(): Boolean = !invalidated && cryptoModule.isInitializationComplete(channel)

    fun invalidate() {
        invalidated = true
    }
}

/** The SDK's HTTP client, and the session it runs in. */
internal class ApiProvider(@JvmField val clientHolder: ClientHolder, @JvmField val sessionTracker: SessionTracker)

/** Moves the SDK's state on as its initialization ends or it is restored from the stored state. */
class SessionTracker(private val stateHolder: UsernameAvailability) {
    fun onInitialized() {
        stateHolder.updateState(CallsignSdkState.NOT_ACTIVATED)
    }

    fun onRestored() {
        val stored = stateHolder.preferences?.getString("STATE_KEY", null) ?: return
        stateHolder.state = CallsignSdkState.toCallsignSdkState(stored)
    }
}

/** A failure the initialization carries on after. */
class NonFatalException(message: String) : Exception(message)

/** How the gateway validates the host app: by the store it was installed from, or not at all (side-loaded). */
enum class AppValidationMode {
    INSTALLER,
    NONE,
}

/** The device's push token: read from Firebase Messaging, kept by the crypto module per channel. */
class PushTokenManager(private val cryptoModule: Mechanism) {
    @Volatile
    private var token: String? = null

    fun prepare(): Completable = Completable.create { emitter ->
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                token = task.result
                emitter.onComplete()
            } else {
                emitter.onError(task.exception ?: NonFatalException("No push token"))
            }
        }
    }

    fun isTokenRefreshRequired(instanceId: Int): Single<Boolean> = Single.fromCallable {
        storeToken(instanceId)
        cryptoModule.shouldSendPushNotificationToken(instanceId) != 0
    }

    fun getToken(instanceId: Int): Single<String> = Single.fromCallable {
        storeToken(instanceId)
        cryptoModule.getPushNotificationToken2(instanceId) ?: throw NonFatalException("No push token")
    }

    fun markTokenRegistered(instanceId: Int): Completable =
        Completable.fromAction { cryptoModule.confirmPushNotificationToken(instanceId) }

    fun reset() {
        token = null
    }

    private fun storeToken(instanceId: Int) {
        token?.let { cryptoModule.setPushNotificationToken2(instanceId, it) }
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun resolveValidationMode(packageName: String, packageManager: PackageManager): AppValidationMode =
            if (packageManager.getInstallerPackageName(packageName) != null) AppValidationMode.INSTALLER
            else AppValidationMode.NONE
    }
}

/** Registers the device's push token with the gateway. */
class PushRegistrationClient(
    private val service: PushRegistrationService,
    private val sessionTracker: SessionTracker,
) {
    fun registerToken(token: String): Completable {
        val builder = ApiRequest.Builder<PushTokenModel>()
        builder.payload = PushTokenModel(token)
        return service.registerPushToken(builder.build())
            .ignoreElement()
            .onErrorResumeNext { Completable.error(SdkException.from(it)) }
    }
}

/** The gateway's init and key-exchange calls: each sends the crypto module's request and answers its response. */
class SdkApiClient(private val service: SdkApiService, private val sessionTracker: SessionTracker) {
    fun registerInstance(initRequest: String): Single<String> = send(service.initSession(JsonParser.parseString(initRequest)))

    fun requestSession(keyExchangeRequest: String): Single<String> =
        send(service.keyExchange1(JsonParser.parseString(keyExchangeRequest)))

    fun confirmSession(keyExchangeRequest: String): Single<String> =
        send(service.keyExchange2(JsonParser.parseString(keyExchangeRequest)))

    private fun send(call: Single<String>): Single<String> = call.onErrorResumeNext { Single.error(SdkException.from(it)) }
}

/** Fetches the app's service configuration (the discovery answer as JSON) for an SDK key and the host app. */
class ServiceDiscoveryClient(private val service: AppDataService, private val sessionTracker: SessionTracker) {
    fun fetchAppData(sdkKey: String, packageName: String): Single<String> =
        service.fetchServiceDiscovery(sdkKey, packageName, "android")
            .map { ServiceLocator.gson().toJson(it.data ?: throw SdkException.fromError(
                com.lannono.sdk.CallsignError.INITIALIZATION_ERROR, "Empty service discovery response")) }
            .onErrorResumeNext { Single.error(SdkException.from(it)) }
}

/** The parts of one SDK instance, made with the app's context on the first call for it. */
internal class SdkInstanceParts(@JvmField val instanceId: Int, context: Context) {
    private val cryptoModule: Mechanism = Mechanism.getInstance()

    @JvmField
    val eventLogger: EventLogger = SdkComponents.getLogger()

    @JvmField
    val stateHolder: UsernameAvailability = UsernameAvailability(instanceId).apply {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        eventLogger = this@SdkInstanceParts.eventLogger
        state = CallsignSdkState.toCallsignSdkState(preferences!!.getString("STATE_KEY", state.toString())!!)
    }

    @JvmField
    val storage = SdkStorage(isSuitableForDynamicLinking(cryptoModule, instanceId), instanceId)

    @JvmField
    val connectionSession = ConnectionSession(cryptoModule, instanceId)

    @JvmField
    val sessionTracker = SessionTracker(stateHolder)

    /** The store and key of the organisation id that this instance's client sends. */
    @JvmField
    val organisation = getOrganisationDisplayName(
        OrganisationStore(context.getSharedPreferences("callsign_organisation", Context.MODE_PRIVATE)),
        "organisationId"
    )

    @JvmField
    val requestSettings: RequestSettings = ApiClient(
        performDataCollection(context),
        organisation,
        onStop(cryptoModule, instanceId)
    )

    @JvmField
    val apiProvider = ApiProvider(requestSettings, sessionTracker)
}
