package com.lannono.sdk.internal

import com.lannono.sdk.CallsignException
import io.reactivex.Completable
import io.reactivex.Single
import com.google.gson.Gson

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
    /** The hub's form: over the crypto module's first channel, as ServiceLocator makes its wrapper. */
    constructor(cryptoModule: Mechanism) : this(cryptoModule, 0)

    fun hasConfiguration(): Boolean = cryptoModule.getServiceConfiguration(channel) != null

    // The store SdkInitializer works over: the same crypto module, for the channel it names.

    /** Opens the crypto module's key store in the app's files folder, for this device. */
    fun initializeKeyStore(filesFolder: String, deviceId: String): Completable =
        Completable.fromAction { cryptoModule.init(filesFolder, deviceId) }

    fun hasServiceConfiguration(channel: Int): Boolean = cryptoModule.getServiceConfiguration(channel) != null

    fun getServiceConfiguration(channel: Int): String? = cryptoModule.getServiceConfiguration(channel)

    fun saveServiceConfiguration(channel: Int, serviceConfiguration: String): Completable =
        Completable.fromAction { cryptoModule.setServiceConfiguration(channel, serviceConfiguration) }

    /** The stored service configuration, read as the configuration it is the JSON of. */
    fun getConfiguration(channel: Int): ConfigurationData =
        Gson().fromJson(getServiceConfiguration(channel), ConfigurationData::class.java)
            ?: throw IllegalStateException("No service configuration stored")

    /** The instance's init request: this device's and the host app's properties, as the crypto module signs them. */
    fun initializeOnServer(channel: Int, appName: String?, packageName: String, appVersion: String?,
                           validationMode: AppValidationMode): Single<String> = Single.fromCallable {
        val gson = Gson()
        val appProperties = mapOf("appName" to appName, "packageName" to packageName, "appVersion" to appVersion,
            "validationMode" to validationMode.name)
        cryptoModule.sdkInitRequest(channel, gson.toJson(DeviceEnvironment.getDeviceInfo()), gson.toJson(appProperties))
            ?: throw IllegalStateException("No init request")
    }

    fun saveInstance(channel: Int, initResponse: String): Completable =
        Completable.fromAction { cryptoModule.sdkInitResponse(channel, initResponse) }

    /** The first key-exchange request, with the client's keys. */
    fun getClientKeys(channel: Int): Single<String> = Single.fromCallable {
        cryptoModule.createKex1Request(channel) ?: throw IllegalStateException("No key-exchange request")
    }

    /** The second key-exchange request, made from the gateway's answer to the first. */
    fun prepareSession(channel: Int, keyExchangeResponse: String): Single<String> = Single.fromCallable {
        cryptoModule.processKex1Response(channel, keyExchangeResponse)
            ?: throw IllegalStateException("No key-exchange confirmation")
    }

    fun saveSession(channel: Int, keyExchangeResponse: String): Completable =
        Completable.fromAction { cryptoModule.processKex2Response(channel, keyExchangeResponse) }

    // The challenge responses customAttributes asks for, by the crypto module (its key-store signing).

    /** The data signed by the crypto module for the authenticator. */
    fun hashCode(authenticator: Int, data: String): Single<String> = Single.fromCallable {
        cryptoModule.signData(authenticator, null, data) ?: throw IllegalStateException("No signed data")
    }

    /** The crypto module's response to the challenge of a transaction, for the authenticator. */
    fun getId(authenticator: Int, challenge: String, transactionId: String, pin: String): Single<String> =
        Single.fromCallable {
            cryptoModule.authChallengeRespond(authenticator, challenge, transactionId, pin)
                ?: throw IllegalStateException("No challenge response")
        }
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
