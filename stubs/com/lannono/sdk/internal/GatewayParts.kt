package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's gateway-setting parts (vendor code that can't be had) that GatewayUrlTask names:
 * the resolver it hands the device setting it reads to, and the result it collects.
 */
class GatewayResolver {
    /** The gateway URL the setting names: its value, trimmed; none for a blank or missing setting. */
    fun getDisplayValue(setting: String?): String? = setting?.trim()?.takeIf { it.isNotEmpty() }
}

class GatewayUrlResult private constructor(@JvmField val url: String?) {
    override fun toString(): String = url.orEmpty()

    companion object {
        @JvmStatic
        fun getAuthenticatorChallengeData(url: String?): GatewayUrlResult = GatewayUrlResult(url)
    }
}
