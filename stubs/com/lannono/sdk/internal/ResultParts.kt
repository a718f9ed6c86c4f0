package com.lannono.sdk.internal

import com.lannono.sdk.CallsignException
import io.reactivex.Single

/*
 * Stand-ins for Callsign SDK parts (vendor code that can't be had) that the state check `ResultType` and the value
 * reader `TextDecryptor` name and no bundled file holds.
 */

/**
 * A stand-in for the SDK's crypto wrapper, under the name the hub (`buttonsToHide.getCryptoWrapper`) gives it, which
 * `ResultType` names `ConfigurationStore` and uses to ask whether a service configuration is stored: the crypto
 * module's, for the wrapper's channel.
 */
class isSuitableForDynamicLinking(private val cryptoModule: Mechanism, private val channel: Int) {
    fun hasConfiguration(): Boolean = cryptoModule.getServiceConfiguration(channel) != null
}

/** The crypto wrapper as `ResultType` names it. */
typealias ConfigurationStore = isSuitableForDynamicLinking

/**
 * The account id that `ResultType` asks the state holder for: the user id that the SDK's crypto module keeps on this
 * device (null until one is set).
 */
val UsernameAvailability.accountId: String?
    get() = Mechanism.getInstance().userId

/** The failure as the exception the SDK hands to its callers (`ResultType` names it so). */
fun CallsignFailure.toException(): CallsignException = toCallsignException()

/**
 * A stand-in for the SDK's attribute store that `TextDecryptor` reads: through its source, a stored value, or an id,
 * under a key (the store's kind is in no bundled file; a type with the called members only).
 */
interface AttributeStore {
    fun getSource(): Source

    fun valueQuery(key: String): Query

    fun idQuery(key: String): Query

    /** Where the attributes are kept: `c` answers a query with what is stored under its key. */
    interface Source {
        fun c(query: Query): Single<String>
    }

    /** A query for a stored value or id under a key. */
    class Query(val kind: Kind, val key: String) {
        enum class Kind { VALUE, ID }
    }
}
