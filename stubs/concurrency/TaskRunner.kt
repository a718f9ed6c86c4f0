// Stand-in for the chat vendor SDK's background runner (outside code that can't be had): runs each task in turn on
// one background thread.
package concurrency

import java.util.concurrent.Executors

object TaskRunner {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "chat-tasks").apply { isDaemon = true } }

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
