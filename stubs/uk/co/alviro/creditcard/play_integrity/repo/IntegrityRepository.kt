// Stand-in, not the project's code: Play Integrity is a Google device service that can't be had
// here. The repository asks the device for its integrity verdict; DeviceIntegrityStandIn answers
// for this machine, which counts as a genuine device.
package uk.co.alviro.creditcard.play_integrity.repo

interface IntegrityRepository {
    /** True when the device and the app pass the integrity check. */
    suspend fun requestVerdict(): Boolean
}

class DeviceIntegrityStandIn : IntegrityRepository {
    override suspend fun requestVerdict() = true
}
