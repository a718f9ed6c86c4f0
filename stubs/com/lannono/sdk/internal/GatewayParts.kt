package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's gateway-setting parts (vendor code that can't be had) that GatewayUrlTask names:
 * the resolver it hands the device setting it reads to (the registry's hasher, PinHasher, which writes it as its
 * hash), and the result it collects.
 */
interface GatewayResolver : getPinLength

class GatewayUrlResult private constructor(@JvmField val url: String?) {
    override fun toString(): String = url.orEmpty()

    companion object {
        @JvmStatic
        fun getAuthenticatorChallengeData(url: String?): GatewayUrlResult = GatewayUrlResult(url)
    }
}
