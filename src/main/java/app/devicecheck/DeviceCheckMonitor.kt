/*
 * Holds four detection flags that the check tasks write, and launches each check as a lazy job on
 * the IO dispatcher. Each job is added to a caller-supplied collection so it can be joined later,
 * for example by AwaitChecksTask.
 */
package app.devicecheck

import app.security.DeviceProbe
import com.garvatro.threeds.Application
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeviceCheckMonitor(val checker: DeviceProbe) {
    /**
     * Each flag starts false and changes only when its matching check task runs.
     */
    var rootDetected = false
    var debuggerAttached = false
    var hooksDetected = false
    var emulatorDetected = false

    private val scope by lazy {
        CoroutineScope(
            CoroutineName(Application.EzEtbCCx("")) + SupervisorJob()
        )
    }

    // Checks are created lazily and only run once the collected jobs are joined.
    fun startCheck(deferreds: MutableCollection<Job>, command: suspend () -> Unit) {
        // Passing NonCancellable as the job detaches the check from the scope's job, so cancelling
        // the scope does not stop it.
        val job = scope.launch(context = Dispatchers.IO + NonCancellable, start = CoroutineStart.LAZY) {
            command()
        }
        deferreds.add(job)
    }
}
