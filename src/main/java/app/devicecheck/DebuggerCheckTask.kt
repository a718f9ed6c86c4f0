/*
 * Runs the probe's debugger check and stores its result on the monitor.
 */
package app.devicecheck

class DebuggerCheckTask(private val owner: DeviceCheckMonitor) {
    suspend operator fun invoke() {
        owner.debuggerAttached = owner.checker.isDebuggerAttached()
    }
}
