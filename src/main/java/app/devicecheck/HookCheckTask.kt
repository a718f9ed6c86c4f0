/*
 * Runs the probe's hook check and stores its result on the monitor.
 */
package app.devicecheck

class HookCheckTask(private val owner: DeviceCheckMonitor) {
    suspend operator fun invoke() {
        owner.hooksDetected = owner.checker.areHooksDetected()
    }
}
