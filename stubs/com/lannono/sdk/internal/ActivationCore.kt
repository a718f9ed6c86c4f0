package com.lannono.sdk.internal

import android.util.Log
import com.google.gson.annotations.SerializedName
import java.util.concurrent.ConcurrentHashMap

/*
 * Stand-ins for the Callsign SDK's activation and logging core (vendor code that can't be had):
 * the members that ActivationFlow, UsernameAvailability and LogEvent call.
 */

/** Activates the device with the session token the gateway handed out; records behaviour on request. */
class ActivationClient {
    @Volatile
    var recording = false
        private set

    fun activate(token: String?): Boolean = !token.isNullOrEmpty()

    fun startRecording() {
        recording = true
    }
}

/** The SDK's event bus: posted events reach the listeners; [state] is the bus's current phase. */
class SdkEventBus {
    var state: Int = INITIAL_STATE
    private val listeners = mutableListOf<(Any) -> Unit>()

    fun subscribe(listener: (Any) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun post(event: Any) {
        synchronized(listeners) { listeners.toList() }.forEach { it(event) }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}

/** A registration in progress, which a change of recording cancels. */
class RegistrationFlow {
    @Volatile
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}

class ActivationHandler {
    interface Callback {
        fun onSuccess()
        fun onError(message: String?)
    }
}

/** The SDK's log: each event goes to the platform log as its JSON. */
open class EventLogger {
    @JvmName("log")
    internal fun log(event: LogEvent) {
        Log.i("Callsign", event.toString())
    }

    internal fun record(event: LogEvent) = log(event)
}

/** The JSON form of a LogEvent. */
class LogEventPayload(
    @SerializedName("t") val timestamp: String,
    @SerializedName("c") val code: Int,
    @SerializedName("i") val message: String
)

/** The decoding state of a hidden string: no decoder is bundled, so the text is handed back as given. */
class StringCipherState {
    @JvmField var position = 0
    @JvmField var offset = 0
    @JvmField var index = 0

    companion object {
        /** Four header characters ahead of the text, as the callers read it from position 4. */
        @JvmStatic
        fun prepare(key: Long, chars: CharArray?, shift: Int): CharArray = CharArray(4) + (chars ?: CharArray(0))
    }
}

/**
 * The cache of the hidden-string helpers. No string decoder is bundled, so no helper class can be
 * resolved: the callers reach it only for non-empty hidden text.
 */
object PendingRequest {
    @JvmField
    val methodCache: MutableMap<Int, Any?> = ConcurrentHashMap()

    @JvmStatic
    fun resolveClass(id: Int, length: Int, key: Char): Any =
        throw UnsupportedOperationException("No string decoder is bundled")

    @JvmStatic
    fun loadClass(id: Int, length: Int, key: Char): Any = resolveClass(id, length, key)

    /** The same lookup, with the key ahead of the length, as ComponentRegistry passes them. */
    @JvmStatic
    fun loadClass(id: Int, key: Char, length: Int): Any = resolveClass(id, length, key)
}

/** Normalises a gateway URL for comparison: lower case, no trailing slash. */
object EndpointNormalizer {
    @JvmStatic
    fun normalize(url: String?): String? = url?.trim()?.lowercase()?.trimEnd('/')
}
