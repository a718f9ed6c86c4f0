package com.lannono.sdk.internal

import android.content.ContentResolver
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.ResponseBody
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/*
 * Stand-ins and joins for the Callsign SDK parts (vendor code that can't be had) that ApiClient (the SDK's HTTP
 * client maker) and AuthFlow (the policy flow's device-data collection) name under obfuscated names. A typealias
 * joins a name to the built class that its callers use it as; the classes below are those that no file holds.
 */

// ApiClient's parts: its configuration is the domain (base URL, call timeout, pinned hashes), the interceptors are
// the built ones; the last one answers in this process (the gateway stand-in), as the built EventApi's client does.
internal typealias isCurrentDevice = DomainInfo
internal typealias toCallsignSdkState = NetworkCheckInterceptor
internal typealias unregisterCallbacks = HeaderInterceptor
internal typealias getUserDevices = DefaultErrorCallback
internal typealias OnSuccessCallback = SdkComponents.GatewayInterceptor

/** The domain's base URL, which the client's Retrofit instances are built on. */
internal val DomainInfo.getId: String get() = baseUrl

/** The domain's call timeout (seconds). */
internal val DomainInfo.getAuthenticatorChallengeData: Long get() = callTimeout.toLong()

/** Pins the client to the domain's host and certificate hashes. */
internal fun TlsConfigurator.getDisplayValue(domain: DomainInfo) = configure(PinningConfig(domain.host, domain.certHashList))

/** Retrofit's builder under the obfuscated names ApiClient calls: the base URL, a converter, a call adapter. */
internal fun Retrofit.Builder.c(baseUrl: String): Retrofit.Builder = baseUrl(baseUrl)

internal fun Retrofit.Builder.b(factory: Converter.Factory): Retrofit.Builder = addConverterFactory(factory)

internal fun Retrofit.Builder.a(factory: CallAdapter.Factory): Retrofit.Builder = addCallAdapterFactory(factory)

/**
 * Stand-in for the SDK's HTTP client state, which ApiClient fills while it builds its client: the configured
 * domain, the OkHttp builder, the application and network interceptors in the order they are added, and the TLS
 * configurator over the builder.
 */
internal class CallsignSdkState(@JvmField val getId: DomainInfo) {
    @JvmField
    val AuthenticatorChallengeData: OkHttpClient.Builder = OkHttpClient.Builder()

    @JvmField
    val getAuthenticatorChallengeData: MutableList<Interceptor> = ArrayList()

    @JvmField
    val getDisplayName: MutableList<Interceptor> = ArrayList()

    @JvmField
    val getDisplayValue: TlsConfigurator = TlsConfigurator(AuthenticatorChallengeData)
}

/**
 * Stand-in for the SDK's check that ApiClient asks before it pins its client: whether the host app is a debuggable
 * build, whose client is not pinned.
 */
internal class message {
    companion object {
        @JvmStatic
        fun AuthenticatorChallengeData(): Boolean {
            val appInfo = AppInfoHolder.applicationInfo ?: return false
            return (appInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        }
    }
}

/**
 * Stand-in for the interceptor ApiClient makes over the organisation provider: its callers only put it in the
 * chain, and no file says what it does to a call, so it hands the request on unchanged.
 */
internal class onSuccess(private val organisation: OrganisationProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}

/**
 * Stand-in for the converter factory ApiClient adds between the scalars and the Gson converters: no file says what
 * types it converts, so it converts none and Retrofit asks the next factory.
 */
internal class setIncludeLegacyProfileId : Converter.Factory() {
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? = null
}

/** The DNS with a lookup timeout over its lookup task (TimeoutDns), as ApiClient names it. */
internal fun performAnonymousDataCollection(task: wipeData): okhttp3.Dns = TimeoutDns(task)

// AuthFlow's parts: its base is TransactionHandler, its configuration DecryptConfig, its holder of the collectors'
// collaborators the ComponentRegistry, its sources the built collectors over SelectionDataType.
internal typealias TransactionBase = TransactionHandler
internal typealias DecryptDataScienceConfig = DecryptConfig
internal typealias SetResult = ComponentRegistry
internal typealias IncludeFlag = ReflectiveLookup
internal typealias ExecPreviousOwner = PinLengthChecker
internal typealias GetInstanceState = RandomAvailabilityChecker
internal typealias UseRecursiveBuilder = EnabledStateChecker
internal typealias IS_DEBUG = KeyguardSecurityCheck
internal typealias LOCALE_TTML_SHORT = sdkInitRequest
internal typealias ElapsedTimer = Stopwatch
internal typealias ImageHolder = DefaultSchedulers
internal typealias KeyCreate = ModelDataType
internal typealias SetServiceConfiguration = BoardDataType
internal typealias GetOrganisationId = OsSelectionType
internal typealias MmioSource = ScreenLockSetTask
internal typealias NewInstance = ScreenLockCheckTask
internal typealias KeyLabelExists = keyLabelExists
internal typealias GetSdkKey = SdkKeyTask
internal typealias Init = NetworkInterfaceCollector
internal typealias GetGatewayUrl = GatewayUrlTask

/** The registry's parts under the names AuthFlow reads them by. */
internal val ComponentRegistry.hashCode: ResultProvider get() = result
internal val ComponentRegistry.startTime: PinHasher get() = pinLength
internal val ComponentRegistry.imageCache: KeyStoreManager get() = keyStoreManager
internal val ComponentRegistry.describeContents: SourceProvider get() = fromInstance
internal val ComponentRegistry.config: ContentResolver get() = contentResolver
internal val ComponentRegistry.provider: Context get() = context
internal val ComponentRegistry.displayValue: FeatureFlagsState get() = featureFlags
internal val ComponentRegistry.scope: SourceProvider get() = fromInstance

/** When a timed read started (uptime milliseconds). */
internal var Stopwatch.startTime: Long
    get() = startMillis
    set(value) {
        startMillis = value
    }

/** The scheduler the sources run on: the background one. */
internal fun SchedulerProvider.getId(): Scheduler = backgroundScheduler()

/** A source's name, and its run into a collection, as AuthFlow calls them. */
internal fun SelectionDataType<*>.getDisplayValue(): String = describe()

internal fun SelectionDataType<*>.getDisplayName(scheduler: TaskScheduler): Completable = prepare(scheduler)

/** The stand-in for a source that the flow does not ask for: it collects nothing (SelectionDataType.Delegate). */
internal fun <T> SelectionDataType.Companion.Fallback(source: SelectionDataType<*>): SelectionDataType<T> =
    SelectionDataType.Delegate(source)

/** The key query the key-set source reads with. */
internal fun ReflectiveStringDecoder.getDisplayValue(options: KeyQuery.Options) = setCallback(options)

/**
 * Stand-in for the collection a policy flow's device-data sources write into: each value in the order it came,
 * each source's read time by name, and the whole collection's time.
 */
internal class ChallengeSession : TaskScheduler {
    private val values = ArrayList<Any?>()
    private val durations = LinkedHashMap<String, Long>()

    @get:Synchronized
    var elapsed: Long = 0
        private set

    @Synchronized
    override fun putValue(value: Any?) {
        values.add(value)
    }

    @Synchronized
    override fun putDuration(name: String, millis: Long) {
        durations[name] = millis
    }

    @Synchronized
    fun setElapsed(millis: Long) {
        elapsed = millis
    }

    @Synchronized
    fun getValues(): List<Any?> = ArrayList(values)

    @Synchronized
    fun getDurations(): Map<String, Long> = LinkedHashMap(durations)
}

/**
 * Stand-in for the source of the key set that the key-set collector (ReflectiveStringDecoder) reads: no file says
 * which keys it lists, so it fails with DataCollectionException, which the flow reports and skips.
 */
internal class BuildConfig(private val context: Context) : KeySetProvider {
    override fun observeKeys(seconds: KeyQuery.Options?): Single<Set<String>> =
        Single.error(DataCollectionException("key set has no source"))
}

/** Stand-in base for a collector of one of the feature-flag state's flags, as CSXStorage collects the second. */
internal abstract class FlagCollector(private val flag: Single<Boolean>) : SelectionDataType<BooleanValue>() {
    private val timer = Stopwatch()

    private val value: BooleanValue
        get() = try {
            BooleanValue.ofValue(flag.blockingGet())
        } catch (failure: DataCollectionException) {
            BooleanValue.ofError("flag check failed: $failure")
        }

    override fun call(): BooleanValue = value

    override fun execute(scheduler: TaskScheduler) {
        timer.startMillis = android.os.SystemClock.uptimeMillis()
        scheduler.putValue(value)
        scheduler.putDuration(describe(), android.os.SystemClock.uptimeMillis() - timer.startMillis)
    }
}

/** Stand-in for the collector of the feature-flag state's third flag. */
internal class CSXStorageFactory(flags: FeatureFlagsState) : FlagCollector(flags.flagThree) {
    override fun describe(): String = "flagThree"
}

/** Stand-in for the collector of the feature-flag state's fourth flag. */
internal class KeyTypeSupported(flags: FeatureFlagsState) : FlagCollector(flags.flagFour) {
    override fun describe(): String = "flagFour"
}

/**
 * Stand-in base for the flow's sources that no file holds or describes: each is named by the name its caller gives
 * it, and fails with DataCollectionException when run, which the flow reports and skips (a source the flow is not
 * asked for is not run).
 */
internal abstract class UndescribedSource(private val name: String) : SelectionDataType<Any>() {
    override fun describe(): String = name

    override fun call(): Any = throw DataCollectionException("$name has no known reading")

    override fun execute(scheduler: TaskScheduler) {
        throw DataCollectionException("$name has no known reading")
    }
}

/** Stand-in for a build-field source over the registry's results that no file describes. */
internal class SetSelectedDataChoiceIndices(context: DataTypeContext) : UndescribedSource("SetSelectedDataChoiceIndices")

/** Stand-in for a build-field source over the registry's results that no file describes. */
internal class Decrypt(context: DataTypeContext) : UndescribedSource("Decrypt")

/** Stand-in for a source over the hasher and the system values that no file describes. */
internal class Encrypt(hasher: getPinLength, values: ValueLookup) : UndescribedSource("Encrypt")

/** Stand-in for a source over the hasher that no file describes. */
internal class CreateInstance(hasher: getPinLength) : UndescribedSource("CreateInstance")

/** Stand-in for a source over the app's context that no file describes. */
internal class GetServiceConfiguration(context: Context) : UndescribedSource("GetServiceConfiguration")

/** Stand-in for a source over the app's context that no file describes. */
internal class KeyDelete(context: Context) : UndescribedSource("KeyDelete")
