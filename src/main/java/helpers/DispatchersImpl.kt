package helpers

import kotlinx.coroutines.CoroutineDispatcher

/** The app's dispatchers: kotlinx's Main, IO and Default. */
class DispatchersImpl : Dispatchers {
    override val main: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main
    override val io: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    override val default: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
