// Stand-in for the chat vendor SDK's deferred result (outside code that can't be had): a piece of work that runs when
// asked, at once (executeSync) or on the background runner (execute), with an optional step before it and a callback
// for its result.
package concurrency

class DeferredResult<T>(private val work: () -> T) {

    fun interface ResultCallback<T> {
        fun onResult(result: T)
    }

    private var preAction: Runnable? = null
    private var callback: ResultCallback<T>? = null

    fun setPreAction(action: Runnable) = apply { preAction = action }

    fun setResultCallback(callback: ResultCallback<T>) = apply { this.callback = callback }

    fun executeSync(): T {
        preAction?.run()
        return work().also { callback?.onResult(it) }
    }

    fun execute() = TaskRunner.execute { executeSync() }
}
