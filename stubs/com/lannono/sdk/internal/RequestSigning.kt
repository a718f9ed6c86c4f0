package com.lannono.sdk.internal

import android.util.Log
import com.google.gson.annotations.SerializedName
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.common.domain.error.CallsignErrorDetails
import com.lannono.sdk.initialization.Configuration
import com.lannono.util.HexConverter
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import java.security.MessageDigest

/*
 * Stand-ins for the Callsign SDK's signed-request core (vendor code that can't be had): the members
 * that RequestSigner, KeystrokeTextWatcher and EventApi call. A request is built from the
 * requirement, its fields are hashed with the configured digest, and it is sent through the
 * SDK's EventApi; the answer decides the result.
 */

/** The SDK's HTTP client to the gateway (the hub's logoutUser reads it from its ApiClient). */
open class LogoutUser(userValue: Retrofit?) {
    open val userValue: Retrofit? = userValue
}

/** Hears the outcome of a signed request that EventSender sent, logging it under a tag with a message. */
open class ResultHandler(private val tag: String, private val message: String) {
    constructor() : this("ResultHandler", "Signed request sent")

    fun handle(sent: Boolean) {
        Log.d(tag, "$message: $sent")
    }

    fun handleError(error: Throwable) {
        Log.w(tag, "$message: failed", error)
    }
}

/** The challenge that the current request answers, if any. */
fun interface ChallengeSource {
    fun getChallengeData(): String?
}

/** The id of the device key that requests are signed with. */
fun interface KeyProvider {
    fun getSource(): ValueHolder<String>
}

class ValueHolder<T>(private val value: T) {
    fun value(): T = value
}

/** Digest algorithm of the request fields. */
class ButtonConfigProvider private constructor(private val algorithm: String) {
    fun getValue(): String = algorithm

    companion object {
        private val INSTANCE = ButtonConfigProvider("SHA-256")

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** Hashes request fields with the configured digest and writes them as hex. */
class Encoder(private val algorithm: String, private val hex: HexConverter) {
    fun encode(value: String): String = hash(value)

    fun hash(value: String): String =
        hex.encode(MessageDigest.getInstance(algorithm).digest(value.toByteArray(Charsets.UTF_8)))
}

object CallsignDefaults {
    @JvmField
    val holder = Holder()

    class Holder {
        val instance: SdkRepository get() = SdkRepository.getInstance()

        companion object {
            /** The defaults themselves, under the name the SDK's tasks read them by. */
            @JvmField
            val INSTANCE = CallsignDefaults
        }
    }
}

class DefaultSchedulerProvider : SchedulerProvider {
    override fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    override fun backgroundScheduler(): Scheduler = Schedulers.io()
}

/** What a request is for: its reference, the requirement's metadata and its collection rules. */
class SignInRequest internal constructor(
    val reference: String?,
    val payment: Metadata?,
    internal val ruleset: AuthenticatorRequirementData,
    internal val resultType: RequirementResultType
) {
    val orientation: Configuration? = null
}

/** The body of a signed request. */
open class RequestPayload() {
    constructor(value: String?) : this() { this.value = value }

    @SerializedName("value") private var value: String? = null
    @SerializedName("kind") private var kind: String? = null
    @SerializedName("authValue") private var authValue: String? = null
    @SerializedName("data") private var data: Any? = null
    @SerializedName("attachments") private val attachments = LinkedHashMap<String, Any>()

    fun setValue(value: String?) { this.value = value }
    fun setKind(kind: String?) { this.kind = kind }
    fun setAuthValue(authValue: String?) { this.authValue = authValue }
    fun setData(data: Any?) { this.data = data }

    fun attach(key: String, item: Any): RequestPayload = apply { attachments[key] = item }
}

/** The request body under the name the APIs give it: an ApiRequest. */
class RequestEnvelope<T>(payload: T) : ApiRequest<T>(payload)

class EventPayload(@SerializedName("event") val event: RequestPayload)

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ApiCode(val code: Int)

/** The request's data: each field under its name. */
class ReportingRequestFactory {
    fun create(
        metadata: Metadata, challengeData: String?, reference: String?, authValue: String,
        requestId: String, type: String, label: String, organizationId: String, alt: String?,
        ids: List<String>?, keyId: String
    ): Map<String, Any?> = linkedMapOf(
        "metadataId" to metadata.getId, "challenge" to challengeData, "reference" to reference,
        "authValue" to authValue, "requestId" to requestId, "type" to type, "label" to label,
        "organizationId" to organizationId, "alt" to alt, "ids" to ids, "keyId" to keyId
    )
}

/** The collection settings of a requirement: who, which session and which transaction. */
class MechanismConfigFactory {
    companion object {
        @JvmStatic
        fun create(configuration: Configuration?, details: CollectionDetails): Map<String, String?> = mapOf(
            "organizationId" to configuration?.organizationId,
            "userId" to details.userId,
            "sessionId" to details.sessionId,
            "transactionId" to details.transactionId
        )
    }
}

class DataCollectorRequirementData {
    private var type: RequirementType? = null
    private var metadata: RequirementMetadata? = null

    fun setType(type: RequirementType) { this.type = type }
    fun setMetadata(metadata: RequirementMetadata) { this.metadata = metadata }
    fun getMetadata(): RequirementMetadata? = metadata

    /** The requirement's key-value parameters (the wait screen's title and message among them). */
    private var parameters: List<RequirementParameter>? = null
    fun setParameters(parameters: List<RequirementParameter>) { this.parameters = parameters }
    fun getParameters(): List<RequirementParameter>? = parameters

    /** The requirement's configuration, whose settings (null when the server sent none) carry the requirement's id. */
    private var configuration = RequirementConfiguration(null)
    fun setConfiguration(configuration: RequirementConfiguration) { this.configuration = configuration }
    fun getConfiguration(): RequirementConfiguration = configuration
}

/** The name the wait screen gives a requirement. */
typealias PolicyRequirement = DataCollectorRequirementData

class RequirementParameter(private val key: String?, private val value: String?) {
    fun getKey(): String? = key
    fun getValue(): String? = value
}

/** A requirement's own metadata; a collection requirement carries none. */
class RequirementMetadata {
    var id: String? = null
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    var type: String = ""
}

/** The request metadata of a requirement: the requirement's own metadata. */
class MetadataFactory {
    companion object {
        @JvmStatic
        fun create(requirement: DataCollectorRequirementData?): Metadata? = requirement?.getMetadata()?.let {
            Metadata(it.id, it.title, it.subtitle, it.description, null, it.type)
        }
    }
}

/** Maps a failure to the SDK's error: a CallsignException keeps its own code. */
object ErrorMapper {
    fun map(code: CallsignError, error: Throwable): CallsignErrorDetails =
        if (error is CallsignException) CallsignErrorDetails(error.errorCode, error.message, error.transactionResult)
        else CallsignErrorDetails(code, error.message, null)
}

fun CallsignErrorDetails.toException() = CallsignException(this)

/** The request's code, as ApiCode gives it, under the name the session and key-exchange requests use. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class RequestCode(val value: Int)
