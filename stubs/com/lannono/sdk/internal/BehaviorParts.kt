package com.lannono.sdk.internal

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.lannono.datacollector.behavior.SensorTrackerConfig
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger

// DefaultBehaviorTracker's names for parts that stand in other files: its channel is BehaviorChannel, its
// clock the bundle whose start uptime the sensor trackers time from, its sensor collectors SensorDataTracker,
// its sensor group SensorDataCollector (the group's tasks are its actions, its flush updatePreference, its
// results the readings as a BehaviorData), and dialogRoot the SDK's dependency holder SdkDependencies.
// Stand-ins for the SDK's parts in no file follow: the orientation collector, the input tracker and the two
// Rx operators under their obfuscated names.

typealias BehaviorTracker = BehaviorChannel
typealias TrackingClock = CallsignBundle
typealias SensorCollector = SensorDataTracker
typealias SensorGroup = SensorDataCollector
typealias dialogRoot = SdkDependencies

/** The uptime the samples are timed from. */
var CallsignBundle.startUptime: Long
    get() = startUptimeMillis
    set(value) {
        startUptimeMillis = value
    }

/** The readings kept by the last flush. */
var SensorDataCollector.pendingData: DynamicData?
    get() = latestPreference
    set(value) {
        latestPreference = value
    }

/** Told once every sensor is ready or has timed out. */
var SensorDataCollector.listener: SensorDataCollector.OnAllSensorsReady?
    get() = readyListener
    set(value) {
        readyListener = value
    }

/** Posted on start; marks every sensor ready unless all were already. */
val SensorDataCollector.timeoutRunnable: Runnable get() = onComplete

/** Runs the task for each tracker that has a sensor. */
fun SensorDataCollector.execute(task: SensorDataCollector.SensorAction) {
    trackers.forEachIndexed { index, tracker ->
        if (tracker.sensor != null) task.onIndex(index)
    }
}

fun SensorDataCollector.StartTask(): SensorDataCollector.SensorAction = ActivateTracker()
fun SensorDataCollector.StopTask(): SensorDataCollector.SensorAction = SensorStopAction()
fun SensorDataCollector.UnregisterTask(): SensorDataCollector.SensorAction = SensorStopAction()
fun SensorDataCollector.ClearTask(): SensorDataCollector.SensorAction = ResetTracker()
fun SensorDataCollector.RestartTask(): SensorDataCollector.SensorAction = StartTrackingKeepData()

/** Keeps a snapshot of the readings, which results() then hands on. */
fun SensorDataCollector.Companion.flush(group: SensorDataCollector) = updatePreference(group)

/** The readings of the last flush as a behaviour record. */
fun SensorDataCollector.results(): Single<BehaviorData> = preferenceStream().map { BehaviorData(readings = it) }

/**
 * A stand-in for the SDK's orientation collector, which DefaultBehaviorTracker adds to its sensor group:
 * it records the device's azimuth, pitch and roll from the accelerometer's readings and the magnetic
 * collector's latest ones (starting that collector when nothing else has).
 */
internal class OrientationCollector(
    config: SensorTrackerConfig,
    sensorManager: SensorManager,
    sensor: Sensor?,
    private val magneticCollector: SensorDataTracker,
    clock: CallsignBundle
) : SensorDataTracker(sensorManager, sensor, clock, config) {
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    override fun startSensor() {
        if (magneticCollector.state == SensorDataTracker.SensorState.SENSOR_STOPPED) magneticCollector.startSensor()
        super.startSensor()
    }

    override fun onSensorChanged(sensorEvent: SensorEvent) {
        val magnetic = magneticCollector.lastValues ?: return
        if (SensorManager.getRotationMatrix(rotation, null, sensorEvent.values, magnetic)) {
            onValues(SensorManager.getOrientation(rotation, orientation).copyOf())
        }
    }
}

/**
 * A stand-in for the SDK's input-event tracker, which DefaultBehaviorTracker keeps beside the touch
 * tracker: its count of events since it was zeroed and the stream of the current recording's samples.
 */
class InputEventTracker(val clock: CallsignBundle) {
    val eventCount = AtomicInteger(0)
    var events: Subject<InputSample>? = null
}

/** The items of the stream once it completes (RxJava's toList, under its obfuscated name). */
fun <T : Any> Observable<T>.generatedComponent(): Single<List<T>> = toList()

/** Pairs this result with the other's (RxJava's zipWith, under its obfuscated name). */
fun <T : Any, U : Any, R : Any> Single<T>.I(other: SingleSource<out U>, zipper: (T, U) -> R): Single<R> =
    zipWith(other, BiFunction { first: T, second: U -> zipper(first, second) })

// NotificationViewModel's names: its collection service is DataCollector, its bundle helper CallsignBundleWriter.

typealias DataCollectionService = DataCollector
typealias CallsignBundleHelper = CallsignBundleWriter

/** Whether the loading indicator is to show. */
val CustomContextEvent.visible: Boolean get() = show

/**
 * A stand-in for the SDK's report of the request flow a push notification started, which
 * NotificationViewModel hands to its observers: the transaction the notification named ran.
 */
class FlowEvent(val transactionId: String?)

/**
 * The use case's result in the form NotificationViewModel observes: the request ran (Success), or the
 * failure's error; delivered on the main thread.
 */
fun TransactionFromNotificationUseCase.observe(bundle: Bundle?): Single<TransactionFromNotificationUseCase.Result> =
    execute(bundle).map { result ->
        when (result) {
            is TransactionFromNotificationUseCase.NotificationResult.Failure ->
                TransactionFromNotificationUseCase.Result.Failure(result.event)
            else -> TransactionFromNotificationUseCase.Result.Success(FlowEvent(bundle?.getString("cs_transaction_id")))
        }
    }.observeOn(AndroidSchedulers.mainThread())

/** LiveData's postValue, under its obfuscated name: hands the value to the observers from any thread. */
fun <T> MutableLiveData<T>.o(value: T) = postValue(value)

/** RxJava's doOnSubscribe, under its obfuscated name. */
fun <T : Any> Single<T>.k(onSubscribe: (Disposable) -> Unit): Single<T> = doOnSubscribe { onSubscribe(it) }

/** RxJava's doFinally, under its obfuscated name. */
fun <T : Any> Single<T>.h(onFinally: () -> Unit): Single<T> = doFinally { onFinally() }

/** RxJava's subscribe with a success consumer, under its obfuscated name. */
fun <T : Any> Single<T>.A(onSuccess: (T) -> Unit): Disposable = subscribe { value -> onSuccess(value) }
