/*
 * Builds data collectors from the collector ids in the requirement's config and runs them
 * concurrently into one shared CollectedData record. It then submits that record through the
 * request signer and turns the outcome into a result or an error on the callback. Depending on the
 * collection mode and the configured names, start either launches collection and submission in a
 * coroutine or shows a fragment that later calls collect through the DataCollectionComponent
 * listener. Behavior data from a tracker can be added to the same record and resubmitted.
 * Identifier and message strings come from the companion's decode at run time.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.CollectedData
import com.lannono.datacollector.CollectionMode
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.google.gson.Gson
import io.reactivex.Single
import java.lang.reflect.Method
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await

/**
 * Runs the configured data collectors, submits the collected data and reports the outcome
 * to the callback.
 */
class DataCollectionManager(
    private val context: Context,
    private val requirement: CollectionRequirement,
    private val callback: DataCollectionCallback,
) : DataCollectionComponent {

    /**
     * Set to true after a submission returns or when handleFailure runs, and never reset in this
     * class, so every later collect call only hides the loading indicator and returns.
     */
    private var valueOf = false
    private val serviceLocator: ServiceLocator = ServiceLocator.getInstance()
    private val uiPresenter: UiPresenter = serviceLocator.getUiPresenter()
    private val dataStore: DataStore = serviceLocator.getDataStore()
    /**
     * Property initializers run in declaration order, and loadCollectedData on the next line reads
     * this field, so it must stay above collectedData.
     */
    private val requestSigner: RequestSigner = requireRequestSigner()
    /**
     * Fetched eagerly and blocking during construction; a failed fetch throws
     * DataCollectionException out of the constructor. Every collector writes into this one record
     * and every submission sends it.
     */
    private val collectedData: CollectedData = loadCollectedData()
    private val resultHolder: ResultHolder<List<ResultItem>> = ServiceLocator.getResultHolder()
    private val scope: CoroutineScope = MainScope()
    /**
     * Null when the requirement has no config or no collector list; an unknown collector id throws
     * during construction.
     */
    private val collectors: List<DataCollector>? = createCollectors()

    init {
        // The init block runs after the initializers above it, so collectors is already built when
        // it is handed to the presenter.
        resetResults()
        uiPresenter.setActiveDataCollectors(collectors)
    }

    fun start() {
        // Without a config nothing is tracked, collected or shown.
        val config = requirement.config ?: return
        trackEvent(
            decode(
                25 - TextUtils.getOffsetBefore("", 0),
                (56829 - TextUtils.lastIndexOf("", '0')).toChar(),
                64 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            ).intern()
        )
        val collectorNames = config.collectors
        // Policy-driven mode always goes to the fragment; otherwise the fragment is used only when
        // the configured names contain the decoded id, and all other cases collect and submit
        // directly with no activity.
        if (!isPolicyDriven()) {
            if (collectorNames != null && collectorNames.contains(
                    decode(
                        14 - TextUtils.lastIndexOf("", '0'),
                        (View.combineMeasuredStates(0, 0) + 54179).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 90
                    ).intern()
                )
            ) {
                showDataCollectionFragment()
                return
            }
            // Collection completes, with every collector awaited, before the record is submitted.
            scope.launch {
                collectData(null)
                submitData(collectedData)
            }
            return
        }
        showDataCollectionFragment()
    }

    suspend fun submitBehavior(
        behaviorTracker: BehaviorTracker,
        sessionId: String,
        mechanismType: MechanismType,
        sourceUi: SourceUi
    ) {
        // blockingGet waits on the calling thread for the tracker's result; a null result skips
        // recording, but the record is still submitted.
        val result = behaviorTracker.stopAndGetData().blockingGet() as BehaviorData?
        if (result != null) {
            result.setSourceUi(sourceUi)
            recordBehavior(result, sessionId, mechanismType)
        }
        submitData(collectedData)
    }

    /**
     * Entry point used by the fragment through the listener set in showDataCollectionFragment.
     */
    override suspend fun collect(activity: Activity) {
        if (valueOf) {
            uiPresenter.hideLoadingIndicator()
            return
        }
        collectData(activity)
        submitData(collectedData)
    }

    suspend fun startCollection(activity: Activity) {
        trackEvent(
            decode(
                sign(ExpandableListView.getPackedPositionForChild(0, 0)) + 26,
                (KeyEvent.getDeadChar(0, 0) + 35838).toChar(),
                Color.argb(0, 0, 0, 0) + 104
            ).intern()
        )
        // Collects only; nothing is submitted and the callback is not called here.
        collectData(activity)
    }

    override fun stop() {
        // Does nothing when no collectors were built.
        collectors?.forEach { it.stop() }
    }

    private suspend fun submitData(data: CollectedData) {
        // onSubmitted runs inside the try, so an exception thrown by the callback also ends up in
        // handleError.
        try {
            val submitted = requestSigner.submit(Single.just(data)).await()
            // Reached only when await returns; the returned boolean picks the success or failure
            // branch in onSubmitted.
            valueOf = true
            onSubmitted(submitted, data)
        } catch (e: Throwable) {
            handleError(e)
        } finally {
            // Runs after both success and failure.
            applyAdditionalMetadata()
        }
    }

    private suspend fun collectData(activity: Activity?) {
        // Every collector's work is started by map before any is awaited, so they run
        // concurrently; awaitAll fails as soon as any of them fails.
        val pending = collectors?.map { it.collectAsync(activity, collectedData) } ?: return
        pending.awaitAll()
    }

    private fun loadCollectedData(): CollectedData {
        return try {
            // The fetch result is cast without a check; any Exception is tracked and rethrown
            // wrapped, with the original as cause.
            requestSigner.fetchCollectedData(requirement).blockingGet() as CollectedData
        } catch (e: Exception) {
            trackEvent(
                decode(
                    TextUtils.indexOf("", '0', 0, 0) + 41,
                    (TextUtils.indexOf("", '0', 0, 0) + 6760).toChar(),
                    175 - TextUtils.indexOf("", '0', 0)
                ).intern()
            )
            throw DataCollectionException(
                decode(
                    Color.rgb(0, 0, 0) + 16777251,
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    sign(AudioTrack.getMaxVolume()) + 215
                ).intern(),
                e
            )
        }
    }

    private fun onSubmitted(success: Boolean, collectionResult: CollectedData) {
        trackEvent(
            decode(
                ExpandableListView.getPackedPositionChild(0L) + 39,
                (1 - sign(Process.getElapsedCpuTime())).toChar(),
                251 - Gravity.getAbsoluteGravity(0, 0)
            ).intern()
        )
        // On success the result carries the record serialized to JSON by Gson; on failure a
        // FAILURE result without data is reported.
        if (success) {
            val result = buildResult(
                RequirementResultType.COMPLETED_UNKNOWN_OUTCOME,
                Gson().toJson(collectionResult)
            )
            callback.onResult(result)
            return
        }
        reportFailure()
    }

    private fun recordBehavior(result: BehaviorData, sessionId: String, type: MechanismType) {
        // PIN and SWIPE use dedicated adders; every other mechanism type is stored under the
        // session id.
        when (type) {
            MechanismType.PIN -> collectedData.addPinBehavior(result)
            MechanismType.SWIPE -> collectedData.addSwipeBehavior(result)
            else -> collectedData.addBehavior(sessionId, result)
        }
    }

    private fun showDataCollectionFragment() {
        val fragment = DataCollectionFragment.newInstance()
        uiPresenter.showFragment(fragment)
        // The listener is assigned after the fragment is handed to the presenter.
        fragment.listener = this
    }

    private fun handleError(e: Throwable) {
        // Checks run in order: fatal first, then silent, otherwise the failure is handled as
        // recoverable.
        val failure = DataCollectionFailure.from(CallsignError.DATA_COLLECTION_FAILED, e)
        if (failure.isFatal()) {
            // The callback gets the original throwable and the UI is finished.
            failWith(e)
            return
        }
        if (failure.isSilent()) {
            // Silent failures report nothing and leave valueOf unchanged.
            return
        }
        handleFailure(failure)
    }

    private fun resetResults() {
        // Replaces any previous entry with an empty list keyed by this requirement's id.
        resultHolder.entry = ResultEntry(requirement.requirementId, emptyList())
    }

    private fun failWith(e: Throwable) {
        callback.onError(e)
        uiPresenter.finish()
    }

    /**
     * The second argument is passed to withData unchanged, so on success it carries the JSON of
     * the record.
     */
    private fun buildResult(type: RequirementResultType, errorMessage: String?): CollectionResult =
        resultHolder.newResult(type)
            .withData(errorMessage)
            .build()

    private fun handleFailure(response: DataCollectionFailure) {
        // Marks collection as done before either branch, so later collect calls return early.
        valueOf = true
        // Only when there is neither a fallback nor policy-driven mode does the failure object
        // itself go to onError and the UI finish; otherwise a FAILURE result lets the caller
        // continue.
        if (!hasFallback() && !isPolicyDriven()) {
            failWith(response)
            return
        }
        reportFailure()
    }

    private fun trackEvent(analysisToken: String) {
        // Every event is sent with code 8010 and the given token.
        ServiceLocator.getEventTracker().track(TrackingEvent(8010, analysisToken))
    }

    /**
     * Throws during construction when the service locator returns no signer.
     */
    private fun requireRequestSigner(): RequestSigner =
        serviceLocator.getRequestSigner()
            ?: throw DataCollectionException(
                decode(
                    73 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    547 - KeyEvent.keyCodeFromString("")
                ).intern()
            )

    private fun setResultPending(): CollectorConfiguration.Settings {
        val config = requirement.config
        val parameters = config?.parameters
        // With no config, parameters are null and the timeout is 0L.
        val timeout = config?.timeout ?: 0L
        return CollectorSettingsFactory.create(parameters, timeout)
    }

    private fun createCollectors(): List<DataCollector>? {
        val config = requirement.config ?: return null
        val displayValues = config.collectors ?: return null

        // Yields one collector per id in list order, so duplicate ids produce duplicate
        // collectors.
        return displayValues.map { collectorId: String ->
            val hashCode = collectorId.hashCode()
            when {
                // The hash is compared before the string, the same order Kotlin uses for a when on
                // strings; both must match.
                hashCode == 1184002195 && collectorId == decode(
                    13 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (22646 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    688 - View.resolveSizeAndState(0, 0, 0)
                ).intern() -> {
                    val settings = setResultPending()
                    ServiceLocator.createCollectorWithSettings(context, scope, settings)
                }

                hashCode == 451629746 && collectorId == decode(
                    sign(Process.getElapsedCpuTime()) + 14,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 54179).toChar(),
                    89 - sign(TypedValue.complexToFloat(0))
                ).intern() ->
                    ServiceLocator.createCollectorWithParameters(config.parameters, config)

                hashCode == 226199795 && collectorId == decode(
                    59 - AndroidCharacter.getMirror('0').code,
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    700 - Process.getGidForName("")
                ).intern() ->
                    ServiceLocator.createCollector(
                        ServiceLocator.provideSource(context),
                        ServiceLocator.provideStore(context),
                    )

                else -> {
                    // An unrecognized id is tracked, then construction fails with a message that
                    // ends with the id.
                    trackEvent(
                        decode(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 40,
                            (sign(AudioTrack.getMaxVolume()) + 28644).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 712
                        ).intern()
                    )
                    val prefix = decode(
                        34 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        (sign(AudioTrack.getMinVolume()) + 28474).toChar(),
                        sign(TypedValue.complexToFloat(0)) + 752
                    ).intern()
                    throw DataCollectionException(StringBuilder(50).append(prefix).append(collectorId).toString())
                }
            }
        }
    }

    private fun hasFallback() = requirement.fallback != null

    private fun isPolicyDriven(): Boolean {
        val config = requirement.config ?: return false
        return config.mode == CollectionMode.POLICY_DRIVEN
    }

    private fun applyAdditionalMetadata() {
        // Only the first MetadataCollector in the list gets the call; others are ignored.
        val combination = collectors?.filterIsInstance<MetadataCollector>()?.firstOrNull()
        if (combination != null) {
            combination.delegate.setAdditionalMetadata()
        }
    }

    private fun reportFailure() {
        val result = buildResult(RequirementResultType.FAILURE, null)
        callback.onResult(result)
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private val encodedChars: CharArray
        private val decodeKey: Long

        init {
            // Non-null from here on, so decodeMemberName takes its else branch.
            nameBytes = byteArrayOf()
            val chars = CharArray(786)
            // ByteBuffer is big-endian by default, so every two bytes become one char with the
            // first byte high; ISO-8859-1 maps each string char to one byte.
            ByteBuffer.wrap("".toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(chars, 0, 786)
            encodedChars = chars
            decodeKey = 6040334318611527713L
        }

        /**
         * NaN fails both comparisons, so it yields -1.
         */
        private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        /** Decodes an obfuscated string from the encoded character table using reflective helpers. */
        private fun decode(length: Int, key: Char, offset: Int): String {
            // state.index drives both loops but is never incremented in this function; each
            // iteration relies on the reflective call with state to advance it.
            val state = DecoderState()
            val decoded = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) break
                // Reads the table at offset + index, so offset + length must not exceed the
                // table's 786 chars.
                val encoded = encodedChars[offset + index]
                val cache = ReflectionLoader.methodCache
                val value = try {
                    // Lookups are cached in ReflectionLoader.methodCache under fixed keys, so
                    // loadClass and getMethod run only on first use; the key -219139667 is shared
                    // by both loops.
                    var method = cache[-1868406680]
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            TextUtils.getTrimmedLength("") + 1873,
                            sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 53,
                            TextUtils.getCapsMode("", 0, 0).toChar()
                        ) as Class<*>
                        method = type.getMethod(decodeMemberName(0, 0, 1), Int::class.javaPrimitiveType)
                        cache[-1868406680] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps the target's exception in InvocationTargetException, so
                    // the cause is rethrown to surface the original error.
                    throw e.cause ?: e
                }
                val position = state.index.toLong()
                val mixed = try {
                    var method = cache[-2108775752]
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            2658 - TextUtils.lastIndexOf("", '0', 0, 0),
                            53 - sign(ViewConfiguration.getZoomControlsTimeout()),
                            (13702 - sign(TypedValue.complexToFloat(0))).toChar()
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(
                            decodeMemberName(0, 0, 0),
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-2108775752] = method
                    }
                    (method as Method).invoke(null, value, position, decodeKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = mixed
                try {
                    var method = cache[-219139667]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            2792 - KeyEvent.getDeadChar(0, 0),
                            Process.getGidForName("") + 68,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 57243).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-219139667] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) break
                // Converting to Int and then Char keeps only the low 16 bits of each long.
                chars[index] = decoded[index].toInt().toChar()
                try {
                    val cache = ReflectionLoader.methodCache
                    var method = cache[-219139667]
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 2792,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 67,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 57242).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-219139667] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        /** Builds the name of a reflectively looked-up decoder method. */
        private fun decodeMemberName(lengthHalf: Short, start: Int, seed: Short): String {
            // The length is always odd; when it is 1, the loop returns after writing the first
            // byte, so the source is never read.
            val length = lengthHalf * 2 + 1
            val source = nameBytes
            var current = 99 - seed
            var position = start * 3 + 4
            val result = ByteArray(length)
            var count: Int
            // Without a source, the first byte is position + length and reading starts one byte
            // later.
            if (source == null) {
                var next = position
                next++
                count = 0
                current = position + length
                position = next
            } else {
                count = 0
            }
            while (true) {
                val nextCount = count + 1
                // toByte keeps the low 8 bits of the running value.
                result[count] = current.toByte()
                if (nextCount == length) {
                    // Same as the String(byte[], hibyte = 0) constructor.
                    return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
                }
                val value = source!![position]
                position++
                count = nextCount
                // Each next byte is the previous running value plus the next source byte, added as
                // Int before truncation.
                current = value + current
            }
        }
    }
}
