package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignException
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.Single

/*
 * Stand-ins for the Callsign SDK's approval-challenge and external-authenticator core (vendor code that can't be had):
 * the presenter base that the approval list presenter extends, the input submission and responses of the external
 * authenticator presenter, and the names they and their screens give built classes. Called members only; each does
 * the plain work its callers expect.
 */

/** The challenge a challenge presenter shows is the requirement the SDK's screens are made for. */
typealias ChallengeRequest = AuthChallenge

/** The host app's info, under the name the approval presenter reads it by. */
typealias AppEnvironment = AppInfoHolder

/**
 * The base of a presenter that shows a challenge's screen: it records the challenge it shows, ends it with a result
 * or a dismissal, and takes the screen's approve (a success) and reject; the host screen's back and cancel reach it
 * as [onBackPressed] and [onCancelClicked].
 */
abstract class ChallengePresenter(view: UiPresenter) : BaseAuthPresenter(view) {
    /** A challenge is shown only while the app is in the foreground. */
    open fun shouldHandle(request: ChallengeRequest): Boolean = view.isAppInForeground

    open fun showChallenge(request: ChallengeRequest) = onBind(request)

    open fun refreshChallenge(request: ChallengeRequest) = onBind(request)

    open fun onChallengeChanged(request: ChallengeRequest) {}

    open fun onCancelClicked() = super.onResult(RequirementResultType.CANCELLED)

    open fun onBackPressed() = super.onBack()

    open fun onUnknownOutcome() = dispatch(createResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).build())

    fun onApprove() = dispatch(createResult(RequirementResultType.SUCCESS).build())

    fun onReject() = dispatch(createResult(RequirementResultType.REJECT).build())

    override fun onSuccess(challenge: AuthChallenge) = onApprove()

    override fun onResult(result: RequirementResultType) =
        if (result == RequirementResultType.CANCELLED) onCancelClicked() else super.onResult(result)

    override fun onBack() = onBackPressed()

    protected fun createResult(type: RequirementResultType): RequirementResult.Builder = resultOf(type)

    protected fun dispatch(result: RequirementResult) = show(result)

    protected fun dispatch(fragment: Fragment) = show(fragment)
}

/** The approval screen under the name the presenter makes it by. */
internal fun ChallengeApprovalFragment.Companion.newInstance(data: ParcelableRequestInfo, request: ChallengeRequest) =
    create(data, request)

/** The request info's constructor in the order the presenter fills it: logo, title, description, message, items. */
internal fun ParcelableRequestInfo(
    logoUrl: String?,
    title: String?,
    description: String?,
    message: String?,
    items: List<SessionInfo>?,
) = ParcelableRequestInfo(logoUrl, title, description, message, items, 0)

/** The request info's texts, in order, under the names the approval screen reads. */
val ParcelableRequestInfo.logoUrl: String? get() = text1
val ParcelableRequestInfo.title: String? get() = text2
val ParcelableRequestInfo.subtitle: String? get() = text3
val ParcelableRequestInfo.description: String? get() = text4
val ParcelableRequestInfo.flags: List<SessionInfo>? get() = items

/** The request info's builder, in the same order, under the names the approval presenter fills. */
var ParcelableRequestInfo.Builder.logoUrl: String?
    get() = text1
    set(value) { text1 = value }
var ParcelableRequestInfo.Builder.title: String?
    get() = text2
    set(value) { text2 = value }
var ParcelableRequestInfo.Builder.description: String?
    get() = text3
    set(value) { text3 = value }
var ParcelableRequestInfo.Builder.message: String?
    get() = text4
    set(value) { text4 = value }
var ParcelableRequestInfo.Builder.approvalItems: List<SessionInfo>?
    get() = items
    set(value) { items = value }

/** An approval item's builder under the names the approval presenter fills: its title, two named fields and value. */
var SessionInfo.Builder.title: String?
    get() = tenantId
    set(value) { tenantId = value }
var SessionInfo.Builder.field1Name: String?
    get() = userId
    set(value) { userId = value }
var SessionInfo.Builder.field1Value: String?
    get() = transactionId
    set(value) { transactionId = value }
var SessionInfo.Builder.field2Name: String?
    get() = externalSessionId
    set(value) { externalSessionId = value }
var SessionInfo.Builder.field2Value: String?
    get() = additionalMetadata
    set(value) { additionalMetadata = value }
var SessionInfo.Builder.value: String?
    get() = transactionType
    set(value) { transactionType = value }

fun SessionInfo.Builder.build(): SessionInfo = createSessionInfo()

/** The screen an external-authenticator presenter shows is the built authenticator screen. */
typealias AuthFragment = com.lannono.sdk.authentication.ExternalAuthFragment

/** A requirement's authenticator data as a challenge carries it, with the input handed in ahead of the user, if any. */
class PresetRequirement(val data: AuthenticatorRequirementData, val presetInput: String? = null) {
    val challengeData: List<AuthenticatorChallengeData> get() = data.challengeData
    val mechanismType: MechanismType? get() = data.mechanismType
    val mechanismMode: MechanismMode get() = data.mode
    val className: String? get() = data.className
}

/** Where a requirement's inputs go: each is kept under its kind's key and the requirement it answers. */
class InputDataSource {
    private val codes = HashMap<String, String>()

    /** Keeps the code under the key and the requirement; emits whether it was taken. */
    fun submitCode(key: String, code: String, requirementId: String): Single<Boolean> = Single.fromCallable {
        synchronized(codes) { codes["$key/$requirementId"] = code }
        true
    }

    fun code(key: String, requirementId: String): String? = synchronized(codes) { codes["$key/$requirementId"] }
}

/** How a requirement's input is submitted: under the key of its kind, for the challenge's requirement. */
abstract class InputAttributes(val repository: InputDataSource, val requirementType: RequirementType) {
    abstract fun inputKey(): String

    /** Submits the user's input for the challenge's requirement; emits the requirement's id once it is taken. */
    fun submitInput(challenge: RequirementChallenge?, input: String?): Single<String> {
        val requirementId = challenge?.requirementId
        if (requirementId.isNullOrEmpty() || input == null) {
            return Single.error(IllegalArgumentException("No requirement or input to submit"))
        }
        return repository.submitCode(inputKey(), input, requirementId).flatMap { taken ->
            if (taken) Single.just(requirementId) else Single.error(IllegalStateException("Input not taken"))
        }
    }
}

class KnowledgeInputAttributes(repository: InputDataSource, requirementType: RequirementType) :
    InputAttributes(repository, requirementType) {
    override fun inputKey() = "${MechanismType.KNOWLEDGE.name}_${requirementType.name}"
}

class PinInputAttributes(repository: InputDataSource, requirementType: RequirementType) :
    InputAttributes(repository, requirementType) {
    override fun inputKey() = "${MechanismType.PIN.name}_${requirementType.name}"
}

class DefaultInputAttributes(repository: InputDataSource, requirementType: RequirementType) :
    InputAttributes(repository, requirementType) {
    override fun inputKey() = requirementType.name
}

/** The requirement a response answers: its id and its challenge data. */
class RequirementPayload(val requirementId: String, val challengeData: List<AuthenticatorChallengeData>)

/** Builds a requirement's response: the result for the payload's requirement, with the data collected for it. */
class RequirementResponseBuilder<T> {
    var payload: RequirementPayload? = null
    private var resultType = RequirementResultType.FAILURE
    private var data: Map<String, String>? = null

    fun withResult(type: RequirementResultType): RequirementResponseBuilder<T> = apply { resultType = type }

    fun withData(data: Map<String, String>?): RequirementResponseBuilder<T> = apply { this.data = data }

    fun build(): RequirementResult =
        RequirementResult.Builder(payload?.requirementId ?: "").resultType(resultType).withPayload(data).build()
}

/** Reports a presenter's failure as an error event on the SDK's bus. */
class RequirementErrorHandler(private val bus: EventBus) {
    fun onError(error: CallsignException) {
        bus.post(ErrorEvent.create(error.errorCode, error.message))
    }
}
