/*
 * Runs the probe's emulator check and stores its result on the monitor.
 */
package app.devicecheck

class EmulatorCheckTask(private val owner: DeviceCheckMonitor) {
    suspend operator fun invoke() {
        owner.emulatorDetected = owner.checker.isEmulator()
    }
}
