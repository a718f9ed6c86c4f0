/*
 * Encrypts and decrypts strings with AES in GCM mode under a key store alias. getCipher opens an
 * encrypting cipher, encrypt returns the cipher text and IV as text, and decrypt reinitialises a
 * cipher with that IV to reverse it. Each alias gets its key made once, which is then reused.
 */
package crypto

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * AES-GCM encryption with a key kept in the Android key store under an alias; the key is made on
 * first use. Values and IVs travel as Base64 text. Without a key store, getCipher gives null.
 */
object CipherHelper {
    private const val KEY_STORE = "AndroidKeyStore"
    private const val TRANSFORMATION = "AES/GCM/NoPadding"

    /**
     * An existing key is returned as it is, so userAuthenticationRequired only takes effect when
     * the alias's key is first generated.
     */
    private fun key(alias: String, userAuthenticationRequired: Boolean): SecretKey {
        val keyStore = KeyStore.getInstance(KEY_STORE).apply { load(null) }
        (keyStore.getKey(alias, null) as SecretKey?)?.let { return it }
        return KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE).apply {
            init(
                KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setUserAuthenticationRequired(userAuthenticationRequired)
                    .build()
            )
        }.generateKey()
    }

    /**
     * Any exception while building or initialising the cipher gives null instead.
     */
    fun getCipher(alias: String, userAuthenticationRequired: Boolean): Cipher? = try {
        Cipher.getInstance(TRANSFORMATION).apply { init(Cipher.ENCRYPT_MODE, key(alias, userAuthenticationRequired)) }
    } catch (e: Exception) {
        null
    }

    /** Gives the cipher text and the IV. */
    fun encrypt(cipher: Cipher, value: String, base64: Boolean): Pair<String, String> {
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        return Pair(encode(encrypted, base64), encode(cipher.iv, base64))
    }

    fun decrypt(alias: String, cipher: Cipher, encrypted: Pair<String, String>, base64: Boolean): String {
        // The tag length is 128 bits, and the IV must be the one encrypt returned for this value.
        // The key is asked for with authentication off, which matters only if the alias has no key
        // yet.
        cipher.init(Cipher.DECRYPT_MODE, key(alias, false), GCMParameterSpec(128, decode(encrypted.second, base64)))
        return String(cipher.doFinal(decode(encrypted.first, base64)), Charsets.UTF_8)
    }

    /**
     * Without Base64, each byte maps to one ISO-8859-1 character, so decode gets back the same
     * bytes.
     */
    private fun encode(bytes: ByteArray, base64: Boolean) =
        if (base64) Base64.encodeToString(bytes, Base64.NO_WRAP) else String(bytes, Charsets.ISO_8859_1)

    private fun decode(text: String, base64: Boolean) =
        if (base64) Base64.decode(text, Base64.NO_WRAP) else text.toByteArray(Charsets.ISO_8859_1)
}
