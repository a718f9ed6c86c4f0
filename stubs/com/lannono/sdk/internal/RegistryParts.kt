package com.lannono.sdk.internal

import com.lannono.util.HexConverter

/*
 * Stand-ins for the Callsign SDK's registry parts (vendor code that can't be had) that ComponentRegistry makes and
 * holds: the PIN hasher over the crypto module and a hex writer, and the source and result providers, which the policy
 * flow (AuthFlow) hands its collectors.
 */
class PinHasher(private val hashProvider: Mechanism, private val hexConverter: HexConverter) : GatewayResolver {
    /** A value (a package name, a device setting) as the collectors report it: its SHA-256 hash, in hex; none for none. */
    override fun getDisplayValue(packageName: String?): String? = packageName?.let { hashProvider.sha256HashHex(it) }
}

/** What the free-storage and network-interface collectors are built with; the latter writes an address as given. */
class SourceProvider : AddressFormatter, CollectorContext {
    override fun format(address: String?): String? = address
}

/** The sink the build-field collectors are built with: it keeps what it is handed. */
class ResultProvider : ResultHolder<Any?>(), DataSink, DataTypeContext {
    private val values = ArrayList<Any?>()
    private val timings = LinkedHashMap<String, Long>()

    @Synchronized
    override fun putScreenInfo(screenInfo: ScreenInfo) {
        values.add(screenInfo)
    }

    @Synchronized
    override fun putValue(value: Any?) {
        values.add(value)
    }

    @Synchronized
    override fun putTiming(name: String, millis: Long) {
        timings[name] = millis
    }
}
