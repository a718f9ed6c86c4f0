/*
 * A LiveData that forwards each value at most once: setValue raises a shared flag, and each
 * wrapped observer atomically clears it before forwarding, so other observers skip that value.
 */
package uk.co.alviro.creditcard.core.utils.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {

    // Set on each new value; cleared once an observer has been notified
    private val pendingFlag = AtomicBoolean(false)

    public override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>
    ) {
        hasActiveObservers()

        super.observe(owner) { oData ->
            if (pendingFlag.compareAndSet(true, false)) {
                observer.onChanged(oData)
            }
        }
    }

    override fun setValue(value: T?) {
        pendingFlag.set(true)
        super.setValue(value)
    }

    /**
     * Assigning value goes through setValue, so the null is itself marked pending and delivered
     * once.
     */
    fun clear() {
        value = null
    }

    companion object
}
