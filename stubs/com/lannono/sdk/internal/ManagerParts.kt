package com.lannono.sdk.internal

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.CollectedData
import com.lannono.datacollector.CollectionMode
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import io.reactivex.Single
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/*
 * Stand-ins for the Callsign SDK's data-collection parts (vendor code that can't be had) that DataCollectionManager
 * names and no bundled file holds: the requirement it runs and its configuration, the callback and screen it reports
 * to, the failure it classifies, the result it builds and the tracking event it logs. Called members only.
 */

/** The data-collection requirement: its id, its collectors' configuration and whether another requirement follows on failure. */
class CollectionRequirement(
    val requirementId: String,
    val config: CollectorConfiguration?,
    val fallback: Any?
)

/** Which collectors a requirement runs (by name), with their parameters, time limit and mode. */
class CollectorConfiguration(
    val collectors: List<String>?,
    val parameters: Map<String, String>?,
    val timeout: Long?,
    val mode: CollectionMode?
) {
    /** What a collector is set with: which items it takes (DataCollector.Filter, which ResultFilter makes). */
    interface Settings
}

/** The collectors' settings from a requirement's parameters and time limit: ResultFilter's. */
object CollectorSettingsFactory {
    fun create(parameters: Map<String, String>?, timeout: Long): CollectorConfiguration.Settings =
        ResultFilter.create(parameters, timeout)
}

/** Hears a data collection's result, or the error that ended it. */
interface DataCollectionCallback {
    fun onResult(result: CollectionResult)

    fun onError(e: Throwable)
}

/** A data collection that a screen runs with its activity, and stops. */
interface DataCollectionComponent {
    suspend fun collect(activity: Activity)

    fun stop()
}

/** The screen a collection that needs an activity runs on: it hands its activity to its listener once shown. */
class DataCollectionFragment : Fragment() {
    var listener: DataCollectionComponent? = null
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onResume() {
        super.onResume()
        val activity = requireActivity()
        listener?.let { scope.launch { it.collect(activity) } }
    }

    override fun onDestroy() {
        listener?.stop()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = DataCollectionFragment()
    }
}

/**
 * A failed collection or submission: an SDK error ends the flow (fatal), a cancelled collection is dropped
 * (silent), any other reports a failed result.
 */
class DataCollectionFailure private constructor(val error: CallsignError, cause: Throwable) :
    Exception(cause.message, cause) {

    fun isFatal(): Boolean = cause is CallsignException

    fun isSilent(): Boolean = cause is CancellationException

    companion object {
        fun from(error: CallsignError, cause: Throwable) = DataCollectionFailure(error, cause)
    }
}

/** One collected item of a requirement's result. */
class ResultItem(val name: String, val value: Any?)

/** The requirement a result holder is for, and its items. */
class ResultEntry<T>(val requirementId: String, val items: T)

/** The result of a data-collection requirement: its outcome and the data sent. */
class CollectionResult(val requirementId: String?, val type: RequirementResultType, val data: String?) {
    class Builder(private val requirementId: String?, private val type: RequirementResultType) {
        private var data: String? = null

        fun withData(data: String?) = apply { this.data = data }

        fun build() = CollectionResult(requirementId, type, data)
    }
}

/** An event that the SDK's tracker logs: its code and its text. */
class TrackingEvent(val code: Int, val name: String)

fun EventTracker.track(event: TrackingEvent) = track("${event.code} ${event.name}")

/** The loop state of a hidden-string lookup, which its helper class advances. */
class DecoderState {
    @JvmField
    var index: Int = 0
}

/** Submits collected data as a signed request: RequestSigner's verify, its checks included. */
fun RequestSigner.submit(data: Single<RequestPayload>): Single<Boolean> = verify(data)

/** The collected data of a requirement: a new request body for it, which its collectors fill. */
fun RequestSigner.fetchCollectedData(requirement: CollectionRequirement): Single<RequestPayload> =
    Single.fromCallable { CollectedData(requirement.requirementId) }

/** A collector that hands a requirement's parameters on as the SDK's additional metadata. */
class MetadataCollector(
    private val parameters: Map<String, String>?,
    val delegate: SdkServices
) : DataCollector() {
    override fun getName(): String = "parameters"

    override fun call(): Any? = parameters

    override fun collect(sink: DataSink) {
        sink.putValue(parameters)
    }
}

/** The SDK's data store, under the name DataCollectionManager gives it. */
typealias DataStore = SdkDataStore
