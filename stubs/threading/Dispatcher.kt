// Stand-in for the chat vendor SDK's main-thread dispatcher (outside code that can't be had).
package threading

import android.os.Handler
import android.os.Looper

object Dispatcher {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun post(work: Runnable) {
        main.post(work)
    }
}
