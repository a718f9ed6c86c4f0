/*
 * Holds an sdn string together with a DomainInfo, and bases equality, hashing and the text form on
 * both fields.
 */
package com.lannono.sdk.internal

class ActivityResponse(
    @JvmField val sdn: String,
    @JvmField val domainInfo: DomainInfo = run {
        ServiceLocator.getInstance()
        ServiceLocator.getConfiguration().domainInfo
    },
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivityResponse) return false

        if (sdn != other.sdn) return false
        if (domainInfo != other.domainInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sdn.hashCode()
        result = 31 * result + domainInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ServiceDiscoveryConfig(sdn=$sdn, domainInfo=$domainInfo)"
    }

}
