/*
 * Manages an AES key in the Android keystore and a cipher that fingerprint login uses to encrypt
 * with it. Construction obtains the keystore, key generator and cipher. After that,
 * isKeyInvalidated initialises the cipher with the key, generating the key when it is absent and
 * deleting it when the platform reports it permanently invalidated. canUseFingerprint and
 * isFingerprintReady ask BiometricManager whether biometric authentication is possible on the
 * device.
 */
package support

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import logging.Logger2
import analytics.Analytics
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants

class FingerprintCipherManager constructor(
   private val logger: Logger2,
   private val analytics: Analytics,
   private val context: Context
) {

   private val providerName = "AndroidKeyStore"
   private val keyName = "fingerprintKey"
   private lateinit var keyStore: KeyStore
   private lateinit var keyGenerator: KeyGenerator
   /**
    * This is assigned only when Cipher.getInstance succeeds in createCipher.
    */
   lateinit var defaultCipher : Cipher
      private set

   /**
    * This block follows the providerName and keyName initialisers, so both are set before init()
    * reads them.
    */
   init {
      init()
   }

   /**
    * Initialises the given cipher for encryption with the stored key, creating the key if it is missing.
    * Returns false if the key was invalidated or the cipher could not be initialised.
    */
   private fun initCipher(cipher: Cipher, keyName: String): Boolean {
      try {
         // The Android keystore is loaded with no input stream, which must happen before aliases
         // are read.
         keyStore.load(null)

         if (!keyStore.containsAlias(keyName)) {
            createKey()
         }

         val key: Key? = keyStore.getKey(keyName, null)
         cipher.init(Cipher.ENCRYPT_MODE, key as SecretKey)
         return true
      } catch (e: KeyPermanentlyInvalidatedException) {
         try {
            // Removing the invalid entry makes the next initCipher call find no alias and generate
            // a fresh key.
            keyStore.deleteEntry(keyName)
         } catch (e1: KeyStoreException) {
            e1.printStackTrace()
         }
         return false
      } catch (e: Exception) {
         // Any other failure, such as a missing key making the SecretKey cast fail, is logged and
         // reported as false.
         analytics.log(AnalyticConstants.LogType.INFO,  "Error Initializing Cipher : ${e.localizedMessage}")

         return false
      }
   }

   private fun createCipher() {
      try {
         defaultCipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
               + KeyProperties.BLOCK_MODE_CBC + "/"
               + KeyProperties.ENCRYPTION_PADDING_PKCS7)
      } catch (e: Exception) {
         analytics.log(AnalyticConstants.LogType.INFO,  "Failed to get an instance of Cipher : ${e.localizedMessage}")

      }
   }

   private fun createKeyStore() {
      try {
         keyStore = KeyStore.getInstance(providerName)
      } catch (e: KeyStoreException) {
         analytics.log(AnalyticConstants.LogType.INFO,  "Failed to get an instance of KeyStore : ${e.localizedMessage}")

      }
      try {
         keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, providerName)
      } catch (e: Exception) {
         analytics.log(AnalyticConstants.LogType.INFO,  "Failed to get an instance of KeyGenerator : ${e.localizedMessage}")

      }
   }


   private fun init() {
      // The keystore and generator must exist before initCipher or createKey use them.
      createKeyStore()
      createCipher()
   }

   fun isKeyInvalidated() : Boolean {
      // This returns true whenever initCipher returns false, for any cause it catches.
      return !initCipher(defaultCipher, keyName)
   }

   fun canUseFingerprint() : Boolean {
      return isFingerprintReady(context)
   }

   fun isFingerprintReady(context: Context): Boolean {
      return try {
         // a result of 0 means fingerprint authentication is available
         androidx.biometric.BiometricManager.from(context).canAuthenticate(15) == 0
      } catch (e: Exception) {
         logger.logException(e)
         false
      }
   }

   /**
    * The key is stored under keyName for CBC with PKCS7 padding, and each use of it requires user
    * authentication.
    */
   fun createKey() {
      try {
         keyStore.load(null)
         keyGenerator.init(KeyGenParameterSpec.Builder(
            keyName,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
            .setUserAuthenticationRequired(true).build())
         keyGenerator.generateKey()
      } catch (e: Exception) {
         // Failures are logged and swallowed, so a caller learns of them only when the key cannot
         // be found later.
         analytics.logError(e, "Error Creating the Key : ${e.localizedMessage}")
      }
   }
}
