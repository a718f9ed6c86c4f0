/*
 * Keeps a subscriber id and an instance id in an EncryptedSharedPreferences file. Before storing,
 * each value is also passed through the crypto manager's encryptAsync, and after reading it goes
 * through decrypt. When a stored entry is missing, the getters fetch a value from the crypto
 * manager and write it back, so later reads come from preferences. Both getters return null while
 * the crypto manager is not loaded. Encryption or decryption failures are logged and rethrown, and
 * isRequiredDataAvailable turns them into false.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SecurePreferenceStore(
    private val storage: Context,
    private val index: Int,
    @JvmField var manager: CryptoContext,
    @JvmField var logger: Logger,
    @JvmField var migrationTracker: MigrationTracker
) {
    /**
     * Rebuilt on access whenever it is null, so a failed creation in init is retried on each later
     * read.
     */
    private var prefs: SharedPreferences? = null
        get() {
            if (field == null) {
                field = preferences()
            }
            return field
        }

    init {
        prefs = preferences()
    }

    /**
     * Returns null if crypto is not loaded; otherwise a stored entry wins. Only on a miss is a
     * value taken from decryptAsync and, if non-empty, stored for next time.
     */
    val subscriberId: String?
        get() {
            if (!manager.manager.isLoaded) {
                logger.log(LogEntry(6020, "Crypto not loaded"))
                return null
            }

            val entry = prefs?.getString(SUBSCRIBER_ID, null)

            if (entry != null) {
                val decodedString = decryptValue(entry)
                logger.log(LogEntry(6020, "found: $decodedString"))
                return decodedString
            } else {
                logger.log(LogEntry(6020, "not found"))
            }

            val decryptValue = manager.manager.decryptAsync(manager.rawValue).b()
            logger.log(LogEntry(6020, "copying from crypto to cs: $decryptValue"))

            if (!decryptValue.isNullOrEmpty()) {
                saveEncrypted(decryptValue, SUBSCRIBER_ID)
                logger.log(LogEntry(6020, "saved in cs: $Unit"))
            }

            return decryptValue
        }

    /**
     * Follows the same pattern as subscriberId under INSTANCE_ID, with the fallback value taken
     * from encrypt and MigrationTracker.trace called before and after the copy.
     */
    val instanceId: String?
        get() {
            if (!manager.manager.isLoaded) {
                logger.log(LogEntry(7001, "Crypto not loaded"))
                return null
            }

            val entry = prefs?.getString(INSTANCE_ID, null)

            if (entry != null) {
                val decodedString = decryptValue(entry)
                logger.log(LogEntry(7001, "instanceId: $decodedString"))
                return decodedString
            } else {
                logger.log(LogEntry(7001, "instanceId not found"))
            }

            MigrationTracker.trace()
            val s = manager.manager.encrypt(manager.rawValue)
            logger.log(LogEntry(7001, "migrating from crypto to cs: $s"))

            // Null or empty results are returned without being stored, so the next read asks the
            // crypto manager again.
            if (!s.isNullOrEmpty()) {
                saveEncrypted(s, INSTANCE_ID)
                logger.log(LogEntry(7001, "saved in cs: $Unit"))
            }

            MigrationTracker.trace()

            return s
        }

    /**
     * Removes every entry asynchronously via apply; does nothing when preferences could not be
     * created.
     */
    fun clear() {
        prefs?.let {
            it.edit().clear().apply()
            logger.log(LogEntry(7005, "cleared"))
        }
    }

    /**
     * Exceptions from reading instanceId are swallowed, so a decrypt failure counts the same as a
     * missing id.
     */
    fun isRequiredDataAvailable(): Boolean {
        try {
            if (!instanceId.isNullOrEmpty()) {
                return true
            }
        } catch (ex: Exception) {
        }
        logger.log(LogEntry(7007, "isRequiredDataAvailable false"))
        return false
    }

    /**
     * Writes are skipped, with a log entry, when crypto is not loaded or the value is null or
     * empty.
     */
    fun setSubscriberId(value: String?) {
        if (!manager.manager.isLoaded) {
            logger.log(LogEntry(56, "Crypto not loaded"))
            return
        }

        if (value.isNullOrEmpty()) {
            logger.log(LogEntry(7000, "invalid subscriberId"))
            return
        }

        saveEncrypted(value, SUBSCRIBER_ID)
    }

    /**
     * commit writes synchronously and reports success; when prefs is null the safe-call chain
     * yields null and success is false.
     */
    private fun saveEncrypted(value: String, key: String) {
        val encrypted = encryptValue(value)
        val success = prefs?.edit()?.putString(key, encrypted)?.commit() == true
        logger.log(LogEntry(7006, "saving $key success $success"))
    }

    private fun preferences(): SharedPreferences? {
        return try {
            // The master key alias is a constant, so stores with different index values share one
            // master key while using separate files.
            val masterKey = MasterKey.Builder(storage, "_callsign_security_master_key_")
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
            // Index 0 gives secure_storage_prefs; index 3 gives 3_secure_storage_prefs.
            val prefsIndex = if (index == 0) "" else "${index}_"
            val preferenceName = "${prefsIndex}secure_storage_prefs"
            EncryptedSharedPreferences.create(
                storage,
                preferenceName,
                masterKey,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (ex: Exception) {
            // Creation errors are logged and mapped to null, so reads then find no entry and
            // writes are skipped.
            logger.log(LogEntry(7002, "preferences failed with exception: $ex"))
            null
        }
    }

    /**
     * Logs the failing input and rethrows, so callers receive the original exception.
     */
    private fun decryptValue(value: String): String? {
        try {
            return manager.manager.decrypt(value).d()
        } catch (ex: Exception) {
            logger.log(LogEntry(7004, "decryptString $value failed with error: ${ex.message}"))
            throw ex
        }
    }

    @Throws(Exception::class)
    private fun encryptValue(value: String): String? {
        try {
            return manager.manager.encryptAsync(value).d()
        } catch (ex: Exception) {
            logger.log(LogEntry(7004, "encryptString $value failed with error: ${ex.message}"))
            throw ex
        }
    }

    companion object {
        @JvmField
        var TAG: String = SecurePreferenceStore::class.java.simpleName

        private const val SUBSCRIBER_ID = "si_entry"
        private const val INSTANCE_ID = "ii_entry"
    }
}
