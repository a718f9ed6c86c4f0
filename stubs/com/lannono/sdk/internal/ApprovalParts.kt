package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter

/*
 * Stand-ins for the Callsign SDK's approval-challenge core (vendor code that can't be had): the presenter base that
 * the approval list presenter extends and the names it and its screen give built classes. Called members only; each
 * does the plain work its callers expect.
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
