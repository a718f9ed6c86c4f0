// Stand-in, not the project's code: the sign-in step that asks Play Integrity (a Google device
// service, see IntegrityRepository) about the device. A failed check is logged; sign-in goes on.
package uk.co.alviro.creditcard.play_integrity.usecase

import logging.Logger
import uk.co.alviro.creditcard.play_integrity.repo.IntegrityRepository

class VerifyIntegrityUseCase(private val repository: IntegrityRepository, private val logger: Logger) {
    suspend fun execute(input: Unit) {
        if (!repository.requestVerdict()) logger.log("Device integrity check failed")
    }
}
