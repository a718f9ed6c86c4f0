/*
 * Runs a fixed set of data sources concurrently into one ChallengeSession, then turns that session
 * into a DecryptDataScienceConfig that is handed back as a Deferred. Control goes from handle to
 * loadChallenge, then through checkChallenge for each source, then recordElapsed, and finally the
 * mapping. All sources are built from one SetResult holder. Every per-source subscription goes
 * into one CompositeDisposable, which cancel and clear both dispose. The elapsed time is measured
 * from a timer that starts when the object is constructed.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

/**
 * The context is used only while fields initialise and is not kept as a property.
 */
internal class AuthFlow(
  context: Context,
  private val scope: CoroutineScope,
  private val provider: Provider,
) : TransactionBase() {
    private val defaults = CallsignDefaults.Holder.INSTANCE
    /**
     * After dispose, CompositeDisposable disposes at once anything added later, so sources
     * subscribed after cancel or clear are disposed as soon as they are added.
     */
    private val disposables = CompositeDisposable()

    // The three flag-based checks share one IncludeFlag instance
    private val featureFlags = run {
        val flag = IncludeFlag(context)
        FeatureFlagsState(
          BuildConfig(context),
          ExecPreviousOwner(flag),
          GetInstanceState(flag),
          UseRecursiveBuilder(flag),
          IS_DEBUG(context),
          LOCALE_TTML_SHORT(context),
        )
    }

    /**
     * The start time is set at construction, not in handle, so the recorded elapsed time also
     * includes any wait before handle is called.
     */
    private val timer = ElapsedTimer().apply {
        startTime = SystemClock.uptimeMillis()
    }

    private val imageHolder = ImageHolder()
    /**
     * This must be declared before the fields below, because Kotlin runs property initialisers in
     * order and they all read from it.
     */
    private val resultHolder = SetResult(context, featureFlags)

    private val mechanismMode = KeyCreate(resultHolder.hashCode)
    private val mechanismSetup = SetServiceConfiguration(resultHolder.hashCode)
    private val mechanismId = GetOrganisationId(resultHolder.hashCode)

    private val selectionIndices = SetSelectedDataChoiceIndices(resultHolder.hashCode)
    private val securityPatch = SecurityPatchDataType(resultHolder.hashCode)
    private val authIdentity = Decrypt(resultHolder.hashCode)

    private val encryptSource = Encrypt(resultHolder.startTime, CollectorContext.getInstance())
    private val keyLabelSource = KeyLabelExists(CollectorContext.getInstance())
    private val keySource = GetSdkKey(resultHolder.imageCache)
    private val mechanismType = Init(resultHolder.describeContents)
    private val gatewayUrlSource = GetGatewayUrl(resultHolder.startTime, resultHolder.config)
    private val simSource = SimStateProvider(resultHolder.provider)
    private val transactionSource = MmioSource(resultHolder.displayValue)
    private val tenantSource = ReflectiveStringDecoder(resultHolder.displayValue)
    private val requirementSource = NewInstance(resultHolder.displayValue)
    private val storageFactory = CSXStorageFactory(resultHolder.displayValue)
    private val supportedSource = KeyTypeSupported(resultHolder.displayValue)
    private val nativeSource = CryptoNative(resultHolder.scope)
    private val installedApps = InstalledAppsCollector(resultHolder.provider, resultHolder.startTime)
    private val instanceSource = CreateInstance(resultHolder.startTime)
    private val screenInfo = ScreenInfoCollector(resultHolder.provider, CollectorContext.getInstance())
    private val storage = CSXStorage(resultHolder.displayValue)
    private val timeZone = GetServiceConfiguration(resultHolder.provider)

    @Suppress("UNCHECKED_CAST")
    private val deleteSource = KeyDelete(resultHolder.provider)

    // Runs every data source into one session and emits that session once all have finished
    private fun loadChallenge(activityCollector: Provider, timer: ElapsedTimer): Single<ChallengeSession> {
        val repository = ChallengeSession()

        // The !! throws if the provider returns null options, and this happens synchronously
        // inside handle before any Deferred exists.
        tenantSource.getDisplayValue(activityCollector.getAuthenticatorChallengeData()!!)
        // flatMapCompletable subscribes to all 24 sources and completes only when every one has
        // completed. Because checkChallenge swallows errors, the session is still emitted when
        // some sources fail.
        return Observable.fromArray(
                tenantSource,
                requirementSource,
                storage,
                storageFactory,
                supportedSource,
                mechanismMode,
                mechanismSetup,
                mechanismId,
                selectionIndices,
                securityPatch,
                authIdentity,
                encryptSource,
                keyLabelSource,
                keySource,
                mechanismType,
                gatewayUrlSource,
                simSource,
                transactionSource,
                installedApps,
                nativeSource,
                instanceSource,
                screenInfo,
                timeZone,
                deleteSource,
            ).subscribeOn(imageHolder.getId())
                .flatMapCompletable { source -> checkChallenge(activityCollector, repository, source) }
                .doOnComplete { recordElapsed(timer, repository) }
                .toSingleDefault(repository)
    }

    private fun recordElapsed(
        timer: ElapsedTimer,
        repository: ChallengeSession,
    ) {
        // For example, with startTime 1000 and uptime now 1450, the session records 450.
        // uptimeMillis does not count deep sleep.
        repository.setElapsed(SystemClock.uptimeMillis() - timer.startTime)
    }

    /**
     * cancel and clear currently do the same thing.
     */
    override fun cancel() {
        disposables.dispose()
    }

    override fun clear() {
        disposables.dispose()
    }

    /**
     * The session is mapped through dataScienceConfig.getDisplayName, and the result is awaited
     * inside scope.
     */
    override suspend fun handle(
        activity: Activity?,
        dataScienceConfig: DecryptDataScienceConfig,
    ): Deferred<DecryptDataScienceConfig> {
        val observable = loadChallenge(provider, timer).map { dataScienceConfig.getDisplayName(it) }
        return launchAwait(observable, scope)
    }

    private fun <T> launchAwait(
        observable: Single<T>,
        scope: CoroutineScope,
    ): Deferred<T> =
        scope.async {
            observable.await()
        }

    // Sources the provider does not ask for are replaced by a fallback; a failing source is reported and skipped
    private fun <T> checkChallenge(
        activityCollector: Provider,
        repository: ChallengeSession,
        source: SelectionDataType<T>,
    ): Completable =
        Single
            .just(source)
            .subscribeOn(imageHolder.getId())
            .doOnSubscribe(disposables::add)
            .filter { activityCollector.getAuthenticatorChallengeData(it.getDisplayValue()) }
            .defaultIfEmpty(SelectionDataType.Fallback(source))
            .flatMapCompletable { it.getDisplayName(repository) }
            .doOnError { logFailure(source) }
            .onErrorComplete()

    private fun logFailure(source: SelectionDataType<*>) {
        InternalLogger.getInstance()
            .error("Callsign", "data source failed: " + source.getDisplayValue())
    }

    companion object

    /**
     * The String overload decides, per source, whether that source runs. The no-argument overload
     * supplies options that are needed before any source starts.
     */
    interface Provider {
        fun getAuthenticatorChallengeData(value: String): Boolean

        fun getAuthenticatorChallengeData(): KeyQuery.Options?
    }
}
