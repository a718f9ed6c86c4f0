package eventbus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import uk.co.alviro.creditcard.core.utils.bus.BusEvent

/**
 * The app-wide bus of [BusEvent]s. A posted payload reaches the listeners whose owner is in front
 * (resumed), and stays as the event's sticky value until [removeSticky], so a screen that registers
 * later still receives it; listeners run on the main thread, and a listener goes when its owner is
 * destroyed or the event is unregistered.
 */
object EventBus {

    private val main = Handler(Looper.getMainLooper())
    private val sticky = mutableMapOf<BusEvent, BusPayload>()
    private val listeners = mutableMapOf<BusEvent, MutableMap<LifecycleOwner, (BusPayload) -> Unit>>()

    fun post(event: BusEvent, payload: BusPayload = BusPayload()) {
        onMain {
            sticky[event] = payload
            listeners[event]?.filterKeys { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
                ?.values?.forEach { it(payload) }
        }
    }

    /** One listener per owner and event: registering again replaces it. */
    fun register(event: BusEvent, owner: LifecycleOwner, listener: (BusPayload) -> Unit) {
        onMain {
            val forEvent = listeners.getOrPut(event) { mutableMapOf() }
            if (forEvent.put(owner, listener) == null) {
                owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        BusEvent.values().forEach { listeners[it]?.remove(owner) }
                    }
                })
            }
            sticky[event]?.let(listener)
        }
    }

    fun unregister(event: BusEvent) {
        onMain { listeners.remove(event) }
    }

    fun removeSticky(event: BusEvent) {
        onMain { sticky.remove(event) }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }
}
