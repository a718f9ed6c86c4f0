package com.lannono.sdk.internal

import android.content.Context
import android.os.SystemClock
import com.lannono.datacollector.behavior.SensorTrackerConfig
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the Callsign SDK's keystroke tracker (vendor code that can't be had). The text
 * watcher counts keystrokes in [state] and sends each one as a [KeystrokeEvent] on the state's
 * subject; while a handler is set the tracker keeps them in its buffer, which [bufferToList] hands
 * on (and empties). [reset] starts a new recording; [stop] ends listening.
 */
class KeystrokeTracker internal constructor(
    private val context: Context,
    private val config: SensorTrackerConfig
) {
    val state = State()
    private var handler: ((KeystrokeEvent) -> Unit)? = null
    private val buffer = mutableListOf<KeystrokeEvent>()

    fun setHandler(handler: ((KeystrokeEvent) -> Unit)?) {
        this.handler = handler
    }

    fun handle(event: KeystrokeEvent) {
        synchronized(buffer) { buffer.add(event) }
    }

    fun reset() {
        state.subject?.onComplete()
        state.subject = null
        state.count.set(0)
        state.timing.startTime = SystemClock.uptimeMillis()
    }

    fun stop() {
        handler = null
    }

    fun bufferToList(): Single<UserPreference> = Single.fromCallable {
        synchronized(buffer) {
            val events = buffer.toList()
            buffer.clear()
            UserPreference(events)
        }
    }

    inner class State {
        val count = AtomicInteger()
        val timing = Timing()
        private var subscription: Disposable? = null
        var subject: Subject<KeystrokeEvent>? = null
            set(value) {
                subscription?.dispose()
                field = value
                subscription = value?.subscribe { event -> handler?.invoke(event) }
            }
    }

    class Timing {
        var startTime = SystemClock.uptimeMillis()
    }
}

/** One keystroke: time since the recording started, keystroke count, text length, cursor index. */
data class KeystrokeEvent(val elapsed: Long, val count: Int, val textLength: Int, val index: Int)

/** The keystrokes of one recording, as they are sent with a collection request. */
data class UserPreference(val events: List<KeystrokeEvent>)
