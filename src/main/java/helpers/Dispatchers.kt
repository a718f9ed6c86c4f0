package helpers

import kotlinx.coroutines.CoroutineDispatcher

/** The coroutine dispatchers the app runs work on; tests hand in their own. */
interface Dispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher

    /** The name the web view model uses for background work. */
    fun background(): CoroutineDispatcher = io
}
