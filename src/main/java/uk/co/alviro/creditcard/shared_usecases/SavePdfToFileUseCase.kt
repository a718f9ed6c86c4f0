/*
 * Stores PDF bytes as an encrypted blob in the preferences store, keyed by the pair's first
 * element.
 */
package uk.co.alviro.creditcard.shared_usecases

import uk.co.alviro.creditcard.core.repo.PreferencesStore

class SavePdfToFileUseCase(
    private val repository: PreferencesStore
) {
    suspend fun savePdfToFile(pdf: Pair<String, ByteArray>) {
        val (key, bytes) = pdf
        repository.saveEncryptedBlob(key, bytes)
    }
}
