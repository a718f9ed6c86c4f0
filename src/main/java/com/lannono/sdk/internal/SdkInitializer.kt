/*
 * Brings one SDK instance to a ready state, either through a full initialization from an SDK key
 * or a Configuration, or through a restore from locally stored configuration. Every path first
 * opens the key store. Initialization then gets a service configuration, either serialized from
 * the given Configuration or fetched from the server with a stored copy used on network errors. It
 * saves and applies that configuration to request settings and headers. When the configuration is
 * unchanged and the session is still valid, only the session tracker is notified. Otherwise the
 * app is registered on the server and a secure session is negotiated. Push-token registration runs
 * last, and its failures are logged rather than propagated, while other failures become
 * INITIALIZATION_ERROR or NETWORK_ERROR exceptions.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.lannono.sdk.initialization.Configuration
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import java.lang.reflect.Method
import java.util.concurrent.Callable

/**
 * Every collaborator is resolved once, in the property initializers, so an instance is bound to
 * one component for its lifetime. The public entry points are the three initialize overloads and
 * restore. Each of them emits that same component once its work completes.
 */
class SdkInitializer(@Suppress("UNUSED_PARAMETER") instanceId: Int, context: Context) {

    // Always starts at 0; the constructor argument is not stored.
    @JvmField
    var instanceId: Int = 0

    @JvmField
    var context: Context = context

    private val injector: SdkInjector = SdkInjector.getInstance()
    /**
     * Kotlin runs property initializers in declaration order, so this lookup sees instanceId as 0
     * and the constructor's context. It must stay below both declarations, and above the fields
     * that read from component.
     */
    private val component: SdkComponent = SdkInjector.getComponent(this.instanceId, this.context)
    /**
     * Collects the fire-and-forget push registration started in applyStoredConfiguration, so that
     * subscription has an owner.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val schedulerProvider: SchedulerProvider = SdkInjector.getSchedulerProvider()
    private val pushTokenManager: PushTokenManager = injector.getPushTokenManager()
    private val storage: SdkStorage = component.storage
    private val connectionSession: ConnectionSession = component.connectionSession
    private val requestSettings: RequestSettings = component.requestSettings
    private val apiProvider: ApiProvider = component.apiProvider
    private val sessionTracker: SessionTracker = component.sessionTracker
    private val stateHolder: UsernameAvailability = component.stateHolder
    private val eventLogger: EventLogger = component.eventLogger

    fun initialize(sdkKey: String): Single<SdkComponent> {
        // Only an SDK key is passed, with no connection settings, so the service configuration is
        // fetched using whatever connection settings the response carries. The component is
        // emitted only after the whole initialization completes.
        return this.runInitialization(InitRequest(ActivityResponse(sdkKey)))
                .andThen(Single.just(component))
    }

    fun initialize(sdkKey: String, endpoint: String, pinningCertHashes: List<String>): Single<SdkComponent> {
        // The endpoint and pins are applied to request settings in fetchServiceConfiguration,
        // before the app-data client is created. That fetch therefore already goes to this
        // endpoint.
        val connectionSettings = ConnectionSettings(endpoint, pinningCertHashes)
        return this.runInitialization(InitRequest(ActivityResponse(sdkKey, connectionSettings)))
                .andThen(Single.just(component))
    }

    fun initialize(configuration: Configuration): Single<SdkComponent> {
        // With a Configuration the server fetch is skipped. loadServiceConfiguration serializes it
        // to JSON, and that JSON is stored like a fetched one.
        return this.runInitialization(InitRequest(configuration))
                .andThen(Single.just(component))
    }

    /**
     * Restores the SDK from the locally stored configuration without contacting the server.
     */
    fun restore(): Single<SdkComponent> {
        // The key store must open first because applyConfiguration reads the repository.
        // applyConfiguration swallows its own errors, so restore fails only when the key store or
        // onRestored fails.
        return this.initializeKeyStore()
                .andThen(this.applyConfiguration())
                .andThen(this.notifyRestored())
                .toSingle { component }
    }

    fun getEventLogger(): EventLogger {
        return this.eventLogger
    }

    fun getStateHolder(): UsernameAvailability {
        return this.stateHolder
    }

    private fun initializeKeyStore(): Completable {
        // The key store lives under the app's files directory and is tied to the device id. Any
        // failure is rethrown as INITIALIZATION_ERROR by sdkCoreFailure.
        val deviceId = SdkInjector.getDeviceIdentity(this.context).getDeviceId()
        val absolutePath = this.context.filesDir.absolutePath
        return this.storage.repository.initializeKeyStore(absolutePath, deviceId)
                .onErrorResumeNext { this.sdkCoreFailure(it) }
    }

    private fun notifyInitialized(): Completable {
        // fromAction defers the call until subscription, so it runs only after the preceding steps
        // in the chain have completed.
        return Completable.fromAction {
            val tracker: SessionTracker? = this.sessionTracker
            // The null check throws only when isReleaseBuild is false, that is in debuggable
            // builds or when no ApplicationInfo is known.
            if (!this.isReleaseBuild() && tracker == null) {
                throw AssertionError("Required value is null")
            }
            this.sessionTracker.onInitialized()
        }
    }

    private fun notifyInitializedIfRequired(): Completable {
        return Completable.fromAction {
            val holder = this.stateHolder
            assert(holder.preferences != null)
            // The state is read from the preferences under STATE_KEY, falling back to the default
            // state's name. If the stored name maps to INITIALIZATION_REQUIRED, the tracker gets
            // onInitialized; any other state skips the call.
            val storedState = CallsignSdkState.toCallsignSdkState(
                    holder.preferences!!.getString("STATE_KEY", UsernameAvailability.defaultState.toString())
            )
            if (storedState == CallsignSdkState.INITIALIZATION_REQUIRED) {
                val tracker: SessionTracker? = this.sessionTracker
                if (!this.isReleaseBuild() && tracker == null) {
                    throw AssertionError("Required value is null")
                }
                this.sessionTracker.onInitialized()
            }
        }
    }

    private fun notifyRestored(): Completable {
        // Deferred like notifyInitialized, so onRestored fires only after key store and
        // configuration steps have completed.
        return Completable.fromAction {
            val tracker: SessionTracker? = this.sessionTracker
            if (!this.isReleaseBuild() && tracker == null) {
                throw AssertionError("Required value is null")
            }
            this.sessionTracker.onRestored()
        }
    }

    // True when the host application is known and not debuggable.
    private fun isReleaseBuild(): Boolean {
        val applicationInfo = AppInfoHolder.applicationInfo
        // An unknown ApplicationInfo counts as not release, so the assertion checks in the notify
        // methods stay active in that case.
        return applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
    }

    private fun applyConfiguration(): Completable {
        // Any exception while reading or applying the stored configuration is dropped. A missing
        // configuration therefore leaves settings untouched instead of failing restore or
        // initialization.
        return Completable.fromAction { this.applyStoredConfiguration() }
                .onErrorResumeNext { Completable.complete() }
    }

    private fun applyStoredConfiguration() {
        // Reads the configuration saved in the current storage scope. It is expected to exist, and
        // when it doesn't, applyConfiguration absorbs the resulting error.
        val configuration = this.storage.repository.getConfiguration(this.storage.scope)
        val deviceId = SdkInjector.getDeviceIdentity(this.context).getDeviceId()
        // Connection settings are rebuilt with the stored call timeout as well as endpoint and
        // pins, replacing any settings applied earlier for the fetch.
        this.requestSettings.setConnectionSettings(
                ConnectionSettings(
                        configuration.endpoint,
                        configuration.pinningCertHashes,
                        configuration.callTimeout
                )
        )
        val headers = this.requestSettings.headers
        headers.setSdkKey(configuration.sdkKey)
        headers.setDeviceId(deviceId)
        headers.setLocale(this.context.resources.configuration.locale)
        try {
            // If the package can't be found, the version name and code headers keep their previous
            // values while the other headers are still set.
            val packageInfo = this.context.packageManager.getPackageInfo(this.context.packageName, 0)
            headers.setVersionName(packageInfo.versionName)
            headers.setVersionCode(Integer.toString(packageInfo.versionCode))
        } catch (exception: PackageManager.NameNotFoundException) {
            SdkInjector.getInstance().getLogger()
        }
        // Push registration is started here without being part of the returned chain. Its errors
        // are only logged, so configuration still counts as applied.
        this.disposables.add(
                this.registerPushToken().subscribe({ }, { this.logPushRegistrationFailure(it) })
        )
    }

    private fun establishSecureConnection(): Completable {
        // A client is built from the current request settings; it must be created after
        // configuration has been applied so it targets the stored endpoint.
        val apiClient = SdkApiClient(
                this.apiProvider.clientHolder.getClient().b(SdkApiService::class.java) as SdkApiService,
                this.apiProvider.sessionTracker
        )
        this.eventLogger.log(LogEvent(1020))
        // A four-step handshake: client keys → requestSession → prepareSession → confirmSession →
        // saveSession. Each step consumes the previous result, so they can't be reordered. Any
        // failure goes through failInitialization, which invalidates the session and resets push
        // state.
        return this.storage.repository.getClientKeys(this.storage.scope)
                .flatMap { apiClient.requestSession(it) }
                .flatMap { this.storage.repository.prepareSession(this.storage.scope, it) }
                .flatMap { apiClient.confirmSession(it) }
                .flatMapCompletable { this.storage.repository.saveSession(this.storage.scope, it) }
                .onErrorResumeNext { this.failInitialization(it, "Failed to establish a secure connection") }
    }

    private fun registerPushToken(): Completable {
        // prepare must finish before asking whether the token for this instanceId needs
        // refreshing. That boolean becomes the register flag, so no refresh means no registration
        // call.
        return this.pushTokenManager.prepare()
                .andThen(this.pushTokenManager.isTokenRefreshRequired(this.instanceId))
                .flatMapCompletable { this.registerPushTokenIfNeeded(it) }
    }

    private fun invalidateSession() {
        // Called only after the instance is saved, and before establishSecureConnection runs, so
        // the handshake that follows starts without the old session.
        this.eventLogger.log(LogEvent(7014, "Invalidate cs upon successful init process"))
        this.connectionSession.invalidate()
    }

    private fun getSdkState(): CallsignSdkState {
        val holder = this.stateHolder
        // The stored state is returned only while preferences exist. Without preferences the SDK
        // counts as not initialized and this method throws.
        if (holder.preferences != null) {
            val state = holder.state
            this.eventLogger.log(LogEvent(1070, "SDK state: $state"))
            return state
        }
        val seed = (android.os.Process.myPid() shr 22) + 1358480764
        val xorKey = TextUtils.indexOf("", "").toByte()
        val uptimeMillis = SystemClock.uptimeMillis()
        val start = -2139605339 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val shift = (112 - Color.alpha(0)).toShort()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val lengthSeed = -47 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        // The exception message comes from decryptString. The arguments are computed from process,
        // clock and platform helper values at call time.
        decryptString(seed, xorKey, start, shift, lengthSeed, out)
        throw CallsignSdkNotInitializedException((out[0] as String).intern())
    }

    private fun runInitialization(request: InitRequest): Completable {
        // Precondition: preferences must be available. Otherwise the call throws at once, before
        // any Completable exists, so the caller sees a synchronous exception and not an onError.
        if (this.stateHolder.preferences == null) {
            val seed = (android.os.Process.myTid() shr 22) + 1358480764
            val xorKey = (KeyEvent.getMaxKeyCode() shr 16).toByte()
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val start = -2139605339 - (if (threadTimeMillis < -1L) -1 else if (threadTimeMillis == -1L) 0 else 1)
            val shift = (TextUtils.indexOf("", '0', 0, 0) + 113).toShort()
            val lengthSeed = (ViewConfiguration.getEdgeSlop() shr 16) - 47
            val out = arrayOfNulls<Any>(1)
            decryptString(seed, xorKey, start, shift, lengthSeed, out)
            throw CallsignSdkNotInitializedException((out[0] as String).intern())
        }

        this.eventLogger.log(LogEvent.forInitialization(request))

        // Order: key store, then configuration fetch and apply, then a push registration forced
        // with register=true. Non-fatal errors from that last step are dropped. Any other error,
        // from any step, is rewritten by toInitializationError.
        return this.initializeKeyStore()
                .andThen(this.fetchAndApplyServiceConfiguration(request))
                .andThen(this.registerPushTokenIfNeeded(true).onErrorComplete { this.isNonFatal(it) })
                .onErrorResumeNext { this.toInitializationError(it) }
    }

    private fun fetchAndApplyServiceConfiguration(request: InitRequest): Completable {
        // defer postpones loadServiceConfiguration, with its connection-settings change and client
        // creation, until the key store step has completed.
        return Completable.defer {
            this.loadServiceConfiguration(request)
                    .flatMapCompletable { this.applyServiceConfiguration(it) }
        }
    }

    private fun loadServiceConfiguration(request: InitRequest): Single<String> {
        val configuration = request.configuration
        // With no Configuration the request must carry an ActivityResponse; the !! makes a request
        // with neither fail here.
        if (configuration == null) {
            return this.fetchServiceConfiguration(this.context, request.response!!)
        }
        val gson = Gson()
        // Wraps the Configuration in ConfigurationData before serializing. The JSON is then in the
        // same form parseConfiguration reads back, so it can be compared with what is stored.
        return Single.just(configuration)
                .map { ConfigurationData(it) }
                .map { gson.toJson(it) }
    }

    private fun fetchServiceConfiguration(
            context: Context,
            response: ActivityResponse
    ): Single<String> {
        // Connection settings must be set before getClient, so the app-data request already uses
        // the caller's endpoint and pins.
        this.applyConnectionSettings(response.connectionSettings)
        val packageName = context.packageName
        return AuthUiData(
                this.apiProvider.clientHolder.getClient().b(AppDataService::class.java) as AppDataService,
                this.apiProvider.sessionTracker
        )
                .fetchAppData(response.sdkKey, packageName)
                .observeOn(this.schedulerProvider.mainScheduler())
                .onErrorResumeNext(Function { error: Throwable -> this.recoverServiceConfiguration(error) })
    }

    private fun applyServiceConfiguration(serviceConfiguration: String): Completable {
        // The condition is evaluated before either chain is built, so the comparison sees the
        // previously stored configuration, not the one about to be saved. Unchanged path: save,
        // notify only if the stored state still requires initialization, apply, then restore
        // notification. Changed path: save, apply, register on server, then onInitialized.
        return if (!this.requiresServerInitialization(serviceConfiguration)) {
            this.storage.repository.saveServiceConfiguration(this.storage.scope, serviceConfiguration)
                    .andThen(this.notifyInitializedIfRequired())
                    .andThen(this.applyConfiguration())
                    .andThen(this.notifyRestored())
        } else {
            this.storage.repository.saveServiceConfiguration(this.storage.scope, serviceConfiguration)
                    .andThen(this.applyConfiguration())
                    .andThen(this.initializeOnServer(this.context))
                    .andThen(this.notifyInitialized())
        }
    }

    /**
     * The server step is skipped only when a stored configuration exists, it equals the
     * received one and the current session is still valid.
     */
    private fun requiresServerInitialization(serviceConfiguration: String): Boolean {
        // Any of the three checks failing, such as no stored configuration, a changed one or an
        // expired session, forces the server step.
        if (this.storage.repository.hasServiceConfiguration(this.storage.scope)) {
            if (!this.isConfigurationChanged(serviceConfiguration)) {
                if (this.connectionSession.isValid()) {
                    return false
                }
            }
        }
        return true
    }

    private fun isConfigurationChanged(serviceConfiguration: String): Boolean {
        // Both sides are parsed so the check compares field values, not JSON text. Two strings
        // that differ only in formatting but hold equal data count as unchanged.
        val receivedConfiguration = this.parseConfigurationOrNull(serviceConfiguration)
        val storedConfiguration = this.parseConfigurationOrNull(
                this.storage.repository.getServiceConfiguration(this.storage.scope)
        )
        // An unreadable stored value parses to null and so always counts as changed. For example,
        // a stored "" and any received JSON yield true.
        if (storedConfiguration != null && storedConfiguration == receivedConfiguration) {
            return false
        }
        return true
    }

    private fun parseConfigurationOrNull(serviceConfiguration: String?): ConfigurationData? {
        // Null or empty input returns null without calling Gson.
        return if (serviceConfiguration == null || serviceConfiguration.length == 0) {
            null
        } else {
            this.parseConfiguration(serviceConfiguration)
        }
    }

    private fun parseConfiguration(serviceConfiguration: String): ConfigurationData? {
        // A parse failure yields null, which isConfigurationChanged treats as a change, so bad
        // data leads to a server re-initialization rather than an error.
        return try {
            Gson().fromJson(serviceConfiguration, ConfigurationData::class.java)
        } catch (exception: Exception) {
            this.injector.getLogger()
            null
        }
    }

    private fun toInitializationError(error: Throwable): Completable {
        val initializationError = CallsignError.INITIALIZATION_ERROR
        // The log message joins the stack frames of the failure, not its message, under event
        // 7011.
        val message = initializationError.name + " stacktrace: " + error.stackTrace.joinToString()
        this.eventLogger.log(LogEvent(7011, message))

        // A CallsignException is passed through unchanged; anything else is wrapped as
        // INITIALIZATION_ERROR with the original as cause.
        if (error is CallsignException) {
            return Completable.error(error)
        }
        return Completable.error(SdkError.create(initializationError, error).toException())
    }

    private fun logPushRegistrationFailure(error: Throwable): Boolean {
        // SdkError failures are described by their error name; others by message, or "Unknown"
        // when the message is null.
        val message = if (error is SdkError) {
            "Failed to register push token with the error " + error.getCallsignError().name
        } else {
            "Failed to register push token with the error: " + (error.message ?: "Unknown")
        }
        this.eventLogger.log(LogEvent(7013, message))
        this.injector.getLogger()
        // Always returns true, so every onErrorComplete that uses it swallows the failure after
        // logging.
        return true
    }

    private fun recoverServiceConfiguration(error: Throwable): Single<String> {
        // Assumes each fetch error is an SdkError; any other type makes this cast throw. Only
        // NETWORK_ERROR gets the offline fallback. Every other code becomes "Failed to fetch
        // service configuration".
        if ((error as SdkError).getCallsignError() == CallsignError.NETWORK_ERROR) {
            return this.useStoredServiceConfiguration(error)
        }
        return this.configurationFetchFailed(error)
    }

    private fun useStoredServiceConfiguration(error: Throwable): Single<String> {
        val storedConfiguration = this.storage.repository.getServiceConfiguration(this.storage.scope)
        // Offline fallback: a stored non-blank configuration is reused as if just fetched. A null
        // or whitespace-only value gives NETWORK_ERROR instead.
        if (storedConfiguration != null && !storedConfiguration.isBlank()) {
            return Single.just(storedConfiguration)
        }
        return this.networkUnavailable(error)
    }

    private fun networkUnavailable(error: Throwable): Single<String> {
        val builder = SdkException.Builder(CallsignError.NETWORK_ERROR)
        builder.message = "Internet connection is not available"
        builder.cause = error
        return Single.error(builder.build())
    }

    private fun configurationFetchFailed(error: Throwable): Single<String> {
        val builder = SdkException.Builder(CallsignError.INITIALIZATION_ERROR)
        builder.message = "Failed to fetch service configuration"
        builder.cause = error
        return Single.error(builder.build())
    }

    private fun sdkCoreFailure(error: Throwable): Completable {
        val builder = SdkException.Builder(CallsignError.INITIALIZATION_ERROR)
        builder.message = "Integral part of Callsign SDK could not be initialized"
        builder.cause = error
        return Completable.error(builder.build())
    }

    private fun failInitialization(error: Throwable, message: String): Completable {
        // An SdkError keeps its own code; anything else becomes INITIALIZATION_ERROR with the
        // given message.
        val sdkError: SdkError
        if (error !is SdkError) {
            val builder = SdkException.Builder(CallsignError.INITIALIZATION_ERROR)
            builder.message = message
            builder.cause = error
            sdkError = builder.build()
        } else {
            sdkError = error
        }
        // Both resets run before the error is emitted, so no half-built session or push state
        // remains after a failed server step.
        this.connectionSession.invalidate()
        this.pushTokenManager.reset()
        return Completable.error(sdkError)
    }

    private fun applyConnectionSettings(connectionSettings: ConnectionSettings?) {
        // A null value is passed straight to setConnectionSettings.
        this.requestSettings.setConnectionSettings(connectionSettings)
    }

    private fun isNonFatal(error: Throwable): Boolean {
        // NonFatalException is the only type treated as ignorable by runInitialization; everything
        // else propagates.
        val nonFatal = error is NonFatalException
        if (nonFatal) {
            this.injector.getLogger()
        }
        return nonFatal
    }

    private fun registerPushTokenIfNeeded(register: Boolean): Completable {
        // Deferred so the SDK state is read at subscription time. getSdkState throws when
        // preferences are missing, and that throw becomes the Completable's error.
        return Completable.defer {
            // Registers only when asked to and the SDK is not waiting for initialization. For
            // example, register=true with state INITIALIZATION_REQUIRED completes without any
            // request.
            if (this.getSdkState() != CallsignSdkState.INITIALIZATION_REQUIRED && register) {
                val registrationClient = PushRegistrationClient(
                        this.apiProvider.clientHolder.getClient().b(PushRegistrationService::class.java) as PushRegistrationService,
                        this.apiProvider.sessionTracker
                )
                // The token is marked registered only after registerToken succeeds, since
                // markTokenRegistered is deferred behind it. Any failure in the chain is logged
                // and completed.
                this.pushTokenManager.getToken(this.instanceId)
                        .flatMapCompletable { registrationClient.registerToken(it) }
                        .andThen(Completable.defer { this.pushTokenManager.markTokenRegistered(this.instanceId) })
                        .onErrorComplete { this.logPushRegistrationFailure(it) }
            } else {
                Completable.complete()
            }
        }
    }

    private fun initializeOnServer(context: Context): Completable {
        // Deferred so package data is read and event 1010 is logged only when this step is
        // subscribed, after configuration has been applied.
        return Completable.defer {
            val packageManager = context.packageManager
            val appName = context.applicationInfo.name
            val packageName = context.packageName
            this.injector.getPushTokenManager()
            val validationMode = PushTokenManager.resolveValidationMode(packageName, packageManager)
            this.eventLogger.log(LogEvent(1010))
            // Push state is prepared before registration, and the secure connection follows only
            // after the instance has been saved.
            this.pushTokenManager.prepare()
                    .andThen(this.registerOnServer(packageManager, appName, packageName, validationMode))
                    .andThen(this.establishSecureConnection())
        }
    }

    private fun registerOnServer(
            packageManager: PackageManager,
            appName: String?,
            packageName: String,
            validationMode: AppValidationMode
    ): Completable {
        // fromCallable reads the version name lazily. A missing package becomes an error in the
        // stream, which failInitialization then handles.
        val registration = Single.fromCallable(versionNameCallable(packageManager, packageName))
                .flatMap { appVersion ->
                    this.storage.repository.initializeOnServer(
                            this.storage.scope,
                            appName,
                            packageName,
                            appVersion,
                            validationMode
                    )
                }
        val apiClient = SdkApiClient(
                this.apiProvider.clientHolder.getClient().b(SdkApiService::class.java) as SdkApiService,
                this.apiProvider.sessionTracker
        )
        // The server's registration result is saved before the session is invalidated. Any failure
        // on this path invalidates the session and resets push state.
        return registration
                .flatMap { apiClient.registerInstance(it) }
                .flatMapCompletable { this.storage.repository.saveInstance(this.storage.scope, it) }
                .doOnComplete { this.invalidateSession() }
                .onErrorResumeNext { this.failInitialization(it, "Failed to initialize on the server") }
    }

    /**
     * Wraps the version lookup so it runs on subscription instead of when registerOnServer is
     * called.
     */
    private fun versionNameCallable(packageManager: PackageManager, packageName: String) =
            Callable { readVersionName(packageManager, packageName) }

    private fun readVersionName(packageManager: PackageManager, packageName: String) =
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val cipherBytes: ByteArray? = byteArrayOf()
        private val cipherShorts: ShortArray? = null
        /**
         * These three keys are combined with a fixed 64-bit constant inside decryptString to get
         * index and length offsets.
         */
        private val lengthKey: Int = -1701642365
        private val builderKey: Int = 899007850
        private val indexKey: Int = -451594511

        private val TAG = SdkInitializer::class.java.simpleName

        /**
         * Decodes an encrypted message and stores the result in out[0].
         */
        private fun decryptString(
                seed: Int,
                xorKey: Byte,
                start: Int,
                shift: Short,
                lengthSeed: Int,
                out: Array<Any?>
        ) {
            // Carries index, current, previous and count across the character loop.
            val state = ExternalAuthenticatorFactory()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The length comes from a static two-int method found by reflection through
            // PendingRequest.resolveClass and a name from decodeName. The Method is cached in
            // PendingRequest.methodCache under a fixed key, so the lookup happens only once.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKeyValue
                args[0] = lengthSeed
                val cache = PendingRequest.methodCache
                var method: Any? = cache[-1659526639]
                if (method == null) {
                    val lookupClass = PendingRequest.resolveClass(
                            2344 - TextUtils.getTrimmedLength(""),
                            33 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    ) as Class<*>
                    val first: Byte = 0
                    val second: Byte = first
                    val name = arrayOfNulls<Any>(1)
                    decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                    method = lookupClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                    )
                    cache[-1659526639] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps the callee's exception. Rethrowing the cause lets callers see
                // the real exception type.
                throw e.cause ?: e
            }
            // A length of -1 means the real length must be read from the tables. The flag is also
            // added to the start index below.
            val lengthFlag = if (length == -1) 1 else 0
            if (lengthFlag == 1) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val count = bytes.size
                    val decoded = ByteArray(count)
                    // Each table byte is passed through a second reflective one-int method, cached
                    // under its own key, and the results replace the working copy.
                    for (index in 0 until count) {
                        val value = bytes[index]
                        val decodedValue: Byte = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = PendingRequest.methodCache
                            var method: Any? = cache[1316611110]
                            if (method == null) {
                                val offset = 1000 - TextUtils.getOffsetBefore("", 0)
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val lookupClass = PendingRequest.resolveClass(
                                        offset,
                                        33 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                        (TextUtils.lastIndexOf("", '0', 0, 0) + 41462).toChar()
                                ) as Class<*>
                                val first: Byte = 0
                                val second = (first + 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(first.toShort(), second.toInt(), (-second).toByte().toInt(), name)
                                method = lookupClass.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                                cache[1316611110] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    val source = cipherBytes
                    val offsetKey = indexKey
                    // The position of the length entry comes from the same cached two-int method,
                    // applied to start and indexKey.
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = start
                        val cache = PendingRequest.methodCache
                        var method: Any? = cache[-1659526639]
                        if (method == null) {
                            val lookupClass = PendingRequest.resolveClass(
                                    2344 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    View.resolveSizeAndState(0, 0, 0) + 33,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val name = arrayOfNulls<Any>(1)
                            decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt(), name)
                            method = lookupClass.getMethod(
                                    name[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                            )
                            cache[-1659526639] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // When the bytes table exists its entry supplies the length. Otherwise the
                    // shorts table is read at start plus the unmasked indexKey.
                    length = ((source!![position].toLong() xor 0x6e597ab09a92ffadL).toInt().toByte() +
                            (lengthKey.toLong() xor 0x6e597ab09a92ffadL).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![start + (indexKey.toLong() xor 0x6e597ab09a92ffadL).toInt()]
                            .toLong() xor 0x6e597ab09a92ffadL).toInt().toShort() +
                            (lengthKey.toLong() xor 0x6e597ab09a92ffadL).toInt()).toShort().toInt()
                }
            }
            // A non-positive length skips decoding, so out[0] receives an empty string.
            if (length > 0) {
                // Characters are read backwards, starting at the end of the run, with start,
                // length, the unmasked indexKey and the flag all contributing.
                state.index = start + length - 2 + (indexKey.toLong() xor 0x6e597ab09a92ffadL).toInt() + lengthFlag
                val builderKeyValue = builderKey
                // The first character is produced by a reflective four-argument method that
                // receives the state and builder. The builder it returns gets state.current
                // appended.
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderKeyValue
                    args[1] = seed
                    args[0] = state
                    val cache = PendingRequest.methodCache
                    var method: Any? = cache[-938212394]
                    if (method == null) {
                        val lookupClass = PendingRequest.resolveClass(
                                View.MeasureSpec.getSize(0) + 2902,
                                ImageFormat.getBitsPerPixel(0) + 53,
                                (TextUtils.lastIndexOf("", '0', 0) + 5016).toChar()
                        ) as Class<*>
                        method = lookupClass.getMethod(
                                "",
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Any::class.java
                        )
                        cache[-938212394] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val count = bytes.size
                    val decoded = ByteArray(count)
                    for (index in 0 until count) {
                        decoded[index] = (bytes[index].toLong() xor 0x6e597ab09a92ffadL).toInt().toByte()
                    }
                    bytes = decoded
                }
                // Picks the bytes table when one exists, otherwise the shorts table, for every
                // remaining character.
                val useBytes = if (bytes != null) 1 else 0
                state.count = 1
                while (state.count < length) {
                    if (useBytes != 0) {
                        val value = (cipherBytes!![state.index--].toLong() xor 0x6e597ab09a92ffadL).toInt().toByte()
                        // Each character is the previous character code plus ((table value +
                        // shift), truncated, XOR xorKey). For example, previous 65 with a
                        // truncated sum of 3 and xorKey 0 gives 68.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val value = (cipherShorts!![state.index--].toLong() xor 0x6e597ab09a92ffadL).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The decoded text is handed back through the array, since the function itself returns
            // nothing.
            out[0] = builder.toString()
        }

        /**
         * Decodes a reflective member name and stores it in out[0].
         */
        private fun decodeName(half: Short, seed: Int, offset: Int, out: Array<Any?>) {
            // Produces half*2+1 bytes. The first is seed*4+112, and each later byte adds the next
            // source entry to the running value. For example, half 1 gives three bytes.
            var value = seed * 4 + 112
            val last = half * 2
            var index = offset + 4
            val source = nameBytes
            val result = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = last + index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // Each byte is masked to 0–255 and used directly as a character code.
                    out[0] = String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                    return
                }
                index++
                value += source!![index]
                position = next
            }
        }
    }
}
