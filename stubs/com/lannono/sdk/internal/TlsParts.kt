package com.lannono.sdk.internal

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/*
 * Stand-ins for the Callsign SDK's TLS parts (vendor code that can't be had) that TlsConfigurator names: the pinned
 * host with its public-key hashes (hex), the verifier that accepts that host alone, and the SDK state types that it
 * only holds.
 */
class PinningConfig(@JvmField val host: String, @JvmField val pins: List<String>)

/** Accepts the pinned host only, and only where the platform's own verification passes too. */
class PinnedHostnameVerifier(private val host: String) : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean =
        hostname.equals(host, ignoreCase = true) &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
}

class ProcessingState

class SdkMetadata
