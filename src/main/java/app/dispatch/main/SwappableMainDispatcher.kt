/*
 * Presents a wrapped CoroutineDispatcher as a MainCoroutineDispatcher that also implements Delay.
 * Every dispatch, delay and immediate lookup reads the wrapped object through ConcurrentSafeValue.
 * That getter notes each reader and, if a writer has been recorded, stores an
 * IllegalStateException naming "Dispatchers.Main". Delay calls use the wrapped object when it
 * implements Delay, and otherwise fall back to L_2.a().
 */
package app.dispatch.main

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.L_2
import kotlinx.coroutines.MainCoroutineDispatcher

class SwappableMainDispatcher(private val dispatcher: CoroutineDispatcher) : MainCoroutineDispatcher(), Delay {

    private val delegate: ConcurrentSafeValue<Any> = ConcurrentSafeValue(dispatcher, "Dispatchers.Main")

    /**
     * Evaluated on each access, so a delegate that is not a Delay sends timing calls to L_2.a()
     * instead of failing.
     */
    private val default: Delay
        get() = delegate.value as? Delay ?: L_2.a()

    /**
     * Falls back to this wrapper when the delegate is not a MainCoroutineDispatcher, so immediate
     * is never null.
     */
    override val immediate: MainCoroutineDispatcher
        get() = (delegate.value as? MainCoroutineDispatcher)?.immediate ?: this

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuation<Unit>) = default.scheduleResumeAfterDelay(timeMillis, continuation)

    override fun invokeOnTimeout(timeMillis: Long, runnable: Runnable, context: CoroutineContext): DisposableHandle = default.invokeOnTimeout(timeMillis, runnable, context)

    /**
     * This is a hard cast: a delegate that is not a CoroutineDispatcher throws ClassCastException
     * here and in the two overrides below.
     */
    override fun p(context: CoroutineContext, runnable: Runnable) = (delegate.value as CoroutineDispatcher).p(context, runnable)

    override fun q(context: CoroutineContext, runnable: Runnable) = (delegate.value as CoroutineDispatcher).q(context, runnable)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = (delegate.value as CoroutineDispatcher).isDispatchNeeded(context)

    /**
     * Holds a value and records concurrent reads so that a read racing with a write can be reported.
     */
    private class ConcurrentSafeValue<T>(value: T, private val name: String) {

        // These fields are accessed through the field updaters below, by name.
        @Volatile
        private var `exceptionWhenReading$volatile`: Any? = null

        @Volatile
        private var `reader$volatile`: Any? = null

        @Volatile
        private var `readers$volatile`: Int = 0

        @Volatile
        private var `writer$volatile`: Any? = null

        @Volatile
        private var `_value$volatile`: Any? = value

        private fun concurrentUseError(cause: Throwable): IllegalStateException =
            IllegalStateException("$name is used concurrently with setting it", cause)

        val value: T
            get() {
                // A fresh Throwable captures the stack of this read, so the reader's location can
                // be inspected later.
                readerUpdater.set(this, Throwable("reader location"))
                readersUpdater.incrementAndGet(this)
                // A non-null writer marks a write in progress. The read still goes ahead, but it
                // leaves an exception whose cause is the writer's Throwable.
                val writer = writerUpdater.get(this) as Throwable?
                if (writer != null) {
                    exceptionWhenReadingUpdater.set(this, concurrentUseError(writer))
                }
                val result = valueUpdater.get(this)
                // The count rises before the writer check and falls only after the value is read,
                // so a nonzero count shows a read in flight.
                readersUpdater.decrementAndGet(this)
                @Suppress("UNCHECKED_CAST")
                return result as T
            }

        companion object {
            /**
             * Each string must match its backing field's name exactly, because newUpdater throws
             * at class initialisation if the field is missing or not volatile.
             */
            private val readerUpdater = AtomicReferenceFieldUpdater.newUpdater(
                ConcurrentSafeValue::class.java, Any::class.java, "reader\$volatile"
            )
            private val readersUpdater = AtomicIntegerFieldUpdater.newUpdater(
                ConcurrentSafeValue::class.java, "readers\$volatile"
            )
            private val writerUpdater = AtomicReferenceFieldUpdater.newUpdater(
                ConcurrentSafeValue::class.java, Any::class.java, "writer\$volatile"
            )
            private val exceptionWhenReadingUpdater = AtomicReferenceFieldUpdater.newUpdater(
                ConcurrentSafeValue::class.java, Any::class.java, "exceptionWhenReading\$volatile"
            )
            private val valueUpdater = AtomicReferenceFieldUpdater.newUpdater(
                ConcurrentSafeValue::class.java, Any::class.java, "_value\$volatile"
            )
        }
    }

    companion object {
    }

}
