package com.lannono.sdk.internal

import android.util.Base64
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Stand-in for the Callsign SDK's native crypto context (vendor code that can't be had: its native
 * library is not in the sources): the crypto manager and the channel its calls name.
 */
class CryptoContext(@JvmField val manager: CryptoManager, @JvmField val rawValue: Int)

/**
 * Stand-in for the SDK's native crypto manager, handing on to javax.crypto: values are sealed with
 * AES-GCM under a key made when it loads (held for the process); each channel's subscriber and
 * instance ids are kept in memory, the instance id made on first ask.
 */
class CryptoManager {
    private var key: SecretKey? = null
    private val subscriberIds = ConcurrentHashMap<Int, String>()
    private val instanceIds = ConcurrentHashMap<Int, String>()

    val isLoaded: Boolean
        get() = key != null

    @Synchronized
    fun load() {
        if (key == null) {
            key = KeyGenerator.getInstance("AES").apply { init(256) }.generateKey()
        }
    }

    /** The payload sealed for the channel, under a new request id; null while not loaded. */
    fun prepareRequest(channel: Int, payload: String): PreparedRequest? {
        if (!isLoaded) return null
        return PreparedRequest(UUID.randomUUID().toString(), seal(payload))
    }

    fun requestId(): String? = if (isLoaded) UUID.randomUUID().toString() else null

    /** The response body opened, or null where it is not one that this manager sealed. */
    fun processResponse(channel: Int, requestId: String, body: String): ResponseState? =
        try {
            ResponseState(open(body))
        } catch (e: Exception) {
            null
        }

    /** The channel's subscriber id, if one is stored. */
    fun decryptAsync(channel: Int): CryptoResult = CryptoResult(subscriberIds[channel])

    /** The channel's instance id. */
    fun encrypt(channel: Int): String? = instanceIds.getOrPut(channel) { UUID.randomUUID().toString() }

    fun decrypt(value: String): CryptoResult = CryptoResult(open(value))

    fun encryptAsync(value: String): CryptoResult = CryptoResult(seal(value))

    private fun seal(value: String): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, requireKey(), GCMParameterSpec(128, iv))
        return Base64.encodeToString(iv + cipher.doFinal(value.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    private fun open(value: String): String {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, requireKey(), GCMParameterSpec(128, bytes, 0, 12))
        return String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    }

    private fun requireKey(): SecretKey = key ?: throw IllegalStateException("Crypto not loaded")
}

/** A request payload sealed by the crypto manager, and its request id. */
class PreparedRequest(@JvmField val id: String, @JvmField val data: String)

/** A response body opened by the crypto manager. */
class ResponseState(@JvmField val body: String)

/** A value the crypto manager hands back, read with [b] or [d]. */
class CryptoResult(private val value: String?) {
    fun b(): String? = value

    fun d(): String? = value
}

/** The failure of a request that the crypto manager could not prepare. */
class RequestPreparationException(message: String) : Exception(message)
