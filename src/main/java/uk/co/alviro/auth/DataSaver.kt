/*
 * Keeps string values in named SharedPreferences files, encrypted with a cipher that CipherHelper
 * returns for one fixed alias. saveToken and getValue are the entry points. A non-null token goes
 * through encryptAndStore, which writes the two halves of the pair CipherHelper.encrypt returns as
 * entries Secure_<key> and IV_<key>. decryptValue reads that pair back and hands it to
 * CipherHelper.decrypt. A null token deletes the pair along with any plain entry under the bare
 * key.
 */
package uk.co.alviro.auth

import android.content.Context
import android.content.SharedPreferences
import crypto.CipherHelper
import javax.crypto.Cipher

class DataSaver private constructor(private val context: Context) {
    /**
     * Alias passed to CipherHelper on every encrypt and decrypt, so all stores and key names share
     * it.
     */
    private val keyAlias = "GenericSecureKey"

    @Synchronized
    fun saveToken(storeName: String, keyName: String, token: String?): Unit = PdfStrings.ensureLoaded().run {
        if (token != null) {
            // The Boolean from encryptAndStore is dropped, so callers of saveToken cannot tell
            // whether the value was stored.
            this@DataSaver.encryptAndStore(storeName, keyName, token)
        } else {
            this@DataSaver.remove(storeName, keyName)
        }
    }

    @Synchronized
    fun getValue(storeName: String, keyName: String): String? = PdfStrings.ensureLoaded().run {
        this@DataSaver.decryptValue(storeName, keyName)
    }

    @Synchronized
    fun encryptAndStore(storeName: String, keyName: String, token: String): Boolean = try {
        CipherHelper.getCipher(keyAlias, false)?.let { cipher: Cipher ->
            putEncryptedPair(
                storeName,
                CipherHelper.encrypt(cipher, token, true),
                "Secure_$keyName",
                "IV_$keyName"
            )
            true
        } == true
    } catch (e: Exception) {
        false
    }

    @Synchronized
    fun decryptValue(storeName: String, keyName: String): String? {
        PdfStrings.ensureLoaded()
        // For keyName "session" the entries read are "Secure_session" and "IV_session", the same
        // names encryptAndStore writes.
        val stringKey: String = "Secure_$keyName"
        val ivKey: String = "IV_$keyName"
        return try {
            // A missing pair, a null cipher and any thrown exception all come back to the caller
            // as null.
            getEncryptedPair(storeName, stringKey, ivKey)?.let { pair: Pair<String, String> ->
                CipherHelper.getCipher(keyAlias, false)?.let { cipher ->
                    CipherHelper.decrypt(keyAlias, cipher, pair, true)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    @Synchronized
    private fun getPreferences(storeName: String): SharedPreferences = (PdfStrings.ensureLoaded().run {
        context.getSharedPreferences(storeName, Context.MODE_PRIVATE)
    })

    fun putEncryptedPair(
        storeName: String,
        encryptedStringPair: Pair<String, String>,
        stringKey: String,
        ivKey: String
    ) {
        try {
            PdfStrings.ensureLoaded()
            getPreferences(storeName).edit().let { editor: SharedPreferences.Editor ->
                editor.putString(
                    stringKey,
                    encryptedStringPair.first
                )
                editor.putString(ivKey, encryptedStringPair.second)
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background.
                editor.apply()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Empties every entry in the named store, encrypted pairs and plain keys alike.
     */
    fun clearStore(storeName: String): Unit = getPreferences(storeName).edit()
        .let { editor: SharedPreferences.Editor ->
            editor.clear()
            editor.apply()
        }

    fun getEncryptedPair(
        storeName: String,
        stringKey: String,
        ivKey: String
    ): Pair<String, String>? {
        PdfStrings.ensureLoaded()
        return try {
            getPreferences(storeName).run {
                // Either key being present is enough; a half that is missing comes back as an
                // empty string rather than null.
                if (contains(stringKey) || contains(ivKey)) {
                    val encrypted: String = getString(stringKey, null) ?: ""
                    val iv: String = getString(ivKey, null) ?: ""
                    Pair<String, String>(encrypted, iv)
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    fun removeEncryptedPair(storeName: String, stringKey: String, ivKey: String) {
        PdfStrings.ensureLoaded()
        try {
            getPreferences(storeName).run {
                if (contains(stringKey) || contains(ivKey)) {
                    edit().let { editor: SharedPreferences.Editor ->
                        editor.remove(stringKey)
                        editor.remove(ivKey)
                        editor.apply()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Runs two separate edits: first the Secure_/IV_ pair is removed, then a plain entry stored
     * under the unchanged keyName.
     */
    fun remove(storeName: String, keyName: String) =
        PdfStrings.ensureLoaded().run {
            removeSecureValue(storeName, keyName)
            getPreferences(storeName).edit().let { editor: SharedPreferences.Editor ->
                editor.remove(keyName)
                editor.apply()
            }
        }

    fun removeSecureValue(storeName: String, keyName: String) {
        removeEncryptedPair(storeName, "Secure_$keyName", "IV_$keyName")
    }

    /**
     * The companion passes the private constructor to AuthRepository as a factory that takes a
     * Context.
     */
    companion object : AuthRepository<DataSaver, Context>(::DataSaver)
}
