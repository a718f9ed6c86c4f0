package com.lannono.sdk.internal

import java.net.MalformedURLException
import java.net.URL

/**
 * Properties to configure domain specific information used for secure communication.
 *
 * @property baseUrl Base URL of the APIs.
 * @property certHashList Certificate hashes trusted for the domain.
 * @property callTimeout Overall call timeout to apply to network calls.
 *
 */
class DomainInfo @JvmOverloads constructor(
    @JvmField val baseUrl: String,
    @JvmField internal val certHashList: List<String>,
    @JvmField internal val callTimeout: Int = 60,
) {

    /**
     * Derived once from baseUrl. A malformed URL makes construction throw
     * IllegalArgumentException.
     */
    @JvmField
    internal val host = extractHost(baseUrl)



    internal companion object {
        private fun extractHost(baseUrl: String): String =
            try {
                URL(baseUrl).host
            } catch (mue: MalformedURLException) {
                throw IllegalArgumentException("Invalid base URL", mue)
            }
    }

    /**
     * host is left out because it follows from baseUrl. The certHashList comparison depends on
     * element order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DomainInfo) {
            return false
        }
        if (baseUrl != other.baseUrl) {
            return false
        }
        if (certHashList != other.certHashList) {
            return false
        }
        if (callTimeout != other.callTimeout) {
            return false
        }
        return true
    }

    /**
     * Covers the same three fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + certHashList.hashCode()
        result = 31 * result + callTimeout.hashCode()
        return result
    }

    override fun toString(): String =
        "DomainInfo(baseUrl=$baseUrl, certHashList=$certHashList, callTimeout=$callTimeout)"
}
