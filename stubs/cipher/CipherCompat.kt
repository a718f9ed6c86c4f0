// Stand-in: the SDK's cipher holder under the name cipher.CipherCompat.CipherHolder that AnonymousCollectionDetails
// imports: androidx.biometric's BiometricPrompt.CryptoObject around a cipher, as getCustomAttributes makes it.
package cipher

import androidx.biometric.BiometricPrompt
import javax.crypto.Cipher

class CipherCompat private constructor() {
    class CipherHolder(cipher: Cipher) : BiometricPrompt.CryptoObject(cipher)
}
