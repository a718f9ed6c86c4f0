/*
 * Runs the probe's root check and stores its result on the monitor.
 */
package app.devicecheck

class RootCheckTask(private val owner: DeviceCheckMonitor) {
    suspend operator fun invoke() {
        owner.rootDetected = owner.checker.isRooted()
    }
}
