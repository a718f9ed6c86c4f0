package testing

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, or as long as a from-start step waits ([FromStart.WAIT_MILLIS]): the stand-in answers on its own threads. */
fun settle(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + FromStart.WAIT_MILLIS
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
