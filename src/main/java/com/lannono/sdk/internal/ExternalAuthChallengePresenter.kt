/*
 * Presents an external-authentication requirement. Each of bind, authenticate and
 * bindWithPresetInput stores the challenge and picks input attributes from the requirement's
 * mechanism type; bind and authenticate then show a fragment loaded with the challenge's UI data,
 * metadata and generic data. User input from submitUserInput goes through those attributes and
 * completes the requirement. A preset input is instead sent straight to the repository, and its
 * Boolean result becomes a SUCCESS or FAILURE response. The challenge and attributes are shared
 * state, so submitUserInput works only after one of the three entry points has run.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignException
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ExternalAuthFragmentFactory
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory
import com.lannono.sdk.authentication.data.local.externalauth.ExternalAuthMetadata
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import com.lannono.sdk.common.domain.error.CallsignErrorDetails

open class ExternalAuthChallengePresenter : RequirementPresenter {
    @JvmField
    var requirementType: RequirementType? = null
    /**
     * Set by createAttributes in every entry point; reading it earlier, as in an early
     * submitUserInput call, throws UninitializedPropertyAccessException.
     */
    private lateinit var attributes: InputAttributes
    private val helper = ServiceLocator.getInstance()
    /**
     * Builds the responses for the preset-input path; its payload is set only in
     * bindWithPresetInput, before any submission.
     */
    private val mechanismModeLiveData: RequirementResponseBuilder<List<AuthenticatorChallengeData>> =
        ServiceLocator.responseBuilder()
    @JvmField
    var challenge: RequirementChallenge? = null
    /**
     * Stored by submitUserInput and attached as data to the SUCCESS/FAILURE response in
     * onInputCodeResult; on the preset path it holds whatever an earlier submitUserInput left,
     * possibly null.
     */
    private var dataCollectorRequirements: Map<String, String>? = null
    @JvmField
    val requirementName: String
    /**
     * The first constructor fills only fragmentFactory; the second fills authenticatorFactory and
     * externalFragment, so each instance has one fragment source plus, at most, a ready fragment.
     */
    private var fragmentFactory: ExternalAuthFragmentFactory? = null
    private var authenticatorFactory: ExternalAuthenticatorFactory? = null
    private var externalFragment: ExternalAuthFragment? = null

    constructor(presenter: UiPresenter, fragmentFactory: ExternalAuthFragmentFactory, requirementName: String) :
            super(presenter) {
        this.fragmentFactory = fragmentFactory
        this.requirementName = requirementName
    }

    constructor(presenter: UiPresenter, authenticatorFactory: ExternalAuthenticatorFactory, requirementName: String?, fragment: ExternalAuthFragment, requirementType: RequirementType) :
            super(presenter) {
        this.authenticatorFactory = authenticatorFactory
        this.externalFragment = fragment
        // A null name falls back to DEFAULT_NAME.
        this.requirementName = requirementName ?: DEFAULT_NAME
        this.requirementType = requirementType
    }

    /**
     * Reads this.challenge rather than taking it as a parameter, so callers must assign the
     * challenge first. KNOWLEDGE gives KnowledgeInputAttributes, PIN gives PinInputAttributes, and
     * any other type or a missing requirement gives DefaultInputAttributes.
     */
    private fun createAttributes(requirementType: RequirementType): InputAttributes {
        val inputDataSource = ServiceLocator.getInstance().inputDataSource()
        val challenge = this.challenge
        val challengeData = challenge?.requirement
        if (challengeData != null) {
            val appInfo = AppInfoHolder.applicationInfo
            // The value is only asserted when the app is debuggable or its info is unknown
            if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && challengeData.mechanismType == null) {
                throw AssertionError("Required value is null")
            }
            // Outside the asserted case, a null mechanismType makes this !! throw
            // NullPointerException.
            when (challengeData.mechanismType!!) {
                MechanismType.KNOWLEDGE -> {
                    return KnowledgeInputAttributes(inputDataSource, requirementType)
                }
                MechanismType.PIN -> {
                    return PinInputAttributes(inputDataSource, requirementType)
                }
                else -> return DefaultInputAttributes(inputDataSource, requirementType)
            }
        } else {
            return DefaultInputAttributes(inputDataSource, requirementType)
        }
    }

    final override fun bind(challenge: RequirementChallenge) {
        super.bind(challenge)
        val requirementType = RequirementType.BIND
        // Assigned before createAttributes because that method reads this field.
        this.challenge = challenge
        attributes = createAttributes(requirementType)
        showRequirement(challenge, requirementType)
    }

    final override fun authenticate(challenge: RequirementChallenge) {
        super.authenticate(challenge)
        val requirementType = RequirementType.AUTHENTICATE
        this.challenge = challenge
        attributes = createAttributes(requirementType)
        showRequirement(challenge, requirementType)
    }

    final override fun clear() {
        super.clear()
        // Dropping the held fragment makes later showRequirement calls build a fragment from a
        // factory.
        externalFragment = null
    }

    final override fun proceed() {
        complete()
    }

    private fun onInputSubmitted(map: Map<String, String>?, challengeId: String) {
        // challengeId is the value emitted by submitInput; the outcome is left unknown, and the
        // data collector map travels as data.
        completeRequirement(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME, challengeId, map)
    }

    private fun showRequirement(
        challenge: RequirementChallenge,
        requirementType: RequirementType
    ) {
        val requirement = challenge.requirement
        val appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && requirement == null) {
            throw AssertionError("Required value is null")
        }
        val requirementData = requirement!!.challengeData
        // isPrimary is true only for PRIMARY_BEHAVIOUR; every other mode, including null, gives
        // false.
        val isPrimary = requirement.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR
        val authUiData = AuthUiData.fromChallengeData(requirementData, requirementType)
        val authMetadata = ExternalAuthMetadata.fromAroAuthMetadata(challenge.authMetadata)
        val genericChallengeData = GenericChallengeData.fromChallengeData(requirementData)
        val fragment = createFragment(
            authUiData,
            authMetadata,
            genericChallengeData,
            isPrimary,
            challenge
        )
        // A null fragment is not thrown; it is reported to the error handler as
        // FRAGMENT_NOT_PROVIDED, with the requirement's className, mechanismType and mechanismMode
        // in the message.
        if (fragment != null) {
            showFragment(fragment)
        } else {
            helper.errorHandler().onError(
                CallsignException(
                    CallsignErrorDetails(
                        CallsignError.FRAGMENT_NOT_PROVIDED,
                        "The AuthenticatorFragmentFactory you provided returned null Fragment for the following input " +
                                "className: ${requirement.className}\n mechanismType: ${requirement.mechanismType}\n mechanismMode: ${requirement.mechanismMode}",
                        null
                    )
                )
            )
        }
    }

    private fun createFragment(
        authUiData: AuthUiData,
        authMetadata: ExternalAuthMetadata?,
        genericChallengeData: GenericChallengeData?,
        isPrimary: Boolean,
        challenge: RequirementChallenge
    ): AuthFragment? {
        val requirement = challenge.requirement
        val appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && requirement == null) {
            throw AssertionError("Required value is null")
        }

        // The supplied fragment is reused only while its state is not saved; otherwise control
        // falls through to the factories below.
        this.externalFragment?.let { fragment ->
            if (!fragment.isStateSaved) {
                // Passes the field this.challenge, which callers have already set to the same
                // challenge as the parameter.
                fragment.addCallsignData(authUiData, isPrimary, this.challenge)
                fragment.addAuthMetadata(authMetadata)
                fragment.addGenericChallengeData(genericChallengeData)
                fragment.addHybridRequirementData(challenge)
                return fragment
            }
        }

        // The authenticator factory, when present, takes precedence over the fragment factory
        var fragment = fragmentFactory?.create()
        val factory = authenticatorFactory
        if (factory != null) {
            // The factory receives the requirement's className, mechanismType and mechanismMode,
            // and its result replaces any fragment from fragmentFactory.
            fragment = factory.create(requirement!!.className, requirement.mechanismType, requirement.mechanismMode)
        }

        // Both the reused and the newly built fragment receive the same four pieces of data, in
        // the same order.
        if (fragment != null) {
            fragment.addCallsignData(authUiData, isPrimary, this.challenge)
            fragment.addAuthMetadata(authMetadata)
            fragment.addGenericChallengeData(genericChallengeData)
            fragment.addHybridRequirementData(challenge)
            return fragment
        } else {
            return null
        }
    }

    /**
     * Listen the result of the last authentication operation. If it wasn't successful, return failure to the server
     */
    private fun onInputCodeResult(isSuccess: Boolean) {
        // For example, true sends SUCCESS with the stored data collector fields; false sends
        // FAILURE with the same fields.
        val requirementResultType = if (isSuccess) RequirementResultType.SUCCESS else RequirementResultType.FAILURE
        val responseToServer = mechanismModeLiveData.withResult(requirementResultType)
            .withData(this.dataCollectorRequirements)

        sendResponse(responseToServer.build())
    }

    /**
     * Listen the result of the last authentication operation. If it wasn't successful, return failure to the server
     */
    private fun onInputCodeError(t: Throwable) =
        sendResponse(mechanismModeLiveData.withResult(RequirementResultType.FAILURE).build())

    /**
     * Stores the data collector fields, then submits the input with the current challenge; success
     * completes the requirement through onInputSubmitted, and an error reaches onInputError.
     */
    fun submitUserInput(input: String?, dataCollectorFields: Map<String, String>?) {
        this.dataCollectorRequirements = dataCollectorFields
        val hasRequirement = challenge?.requirement != null
        val appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !hasRequirement) {
            throw AssertionError("Required value is null")
        }
        // The subscription is kept in disposables together with the presenter's other
        // subscriptions.
        disposables.add(
            attributes.submitInput(challenge, input).subscribe(
                { onInputSubmitted(dataCollectorFields, it) },
                { this.onInputError(it) })
        )
    }

    /**
     * Unlike bind, this neither calls super.bind nor shows a fragment; it only prepares state and,
     * when present, submits the preset input.
     */
    final override fun bindWithPresetInput(challenge: RequirementChallenge) {
        val requirement = challenge.requirement
        val appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && requirement == null) {
            throw AssertionError("Required value is null")
        }
        val requirementType = RequirementType.BIND
        this.challenge = challenge
        attributes = createAttributes(requirementType)
        val presetInput = requirement!!.presetInput
        // The payload carries the requirement id and challenge data into the response later built
        // in onInputCodeResult or onInputCodeError.
        mechanismModeLiveData.payload = RequirementPayload(challenge.requirementId, requirement.challengeData)
        // A preset input is submitted right away instead of waiting for the user
        if (presetInput != null) {
            val attributes = this.attributes
            // The code is submitted under the attributes' input key; the emitted Boolean decides
            // SUCCESS or FAILURE, and an error sends FAILURE without data.
            val submission = attributes.repository.submitCode(attributes.inputKey(), presetInput, challenge.requirementId)
            disposables.add(
                submission.subscribe(
                    { onInputCodeResult(it) },
                    { onInputCodeError(it) })
            )
        }
    }

    /**
     * Listen the error of processing user authentication data
     */
    private fun onInputError(throwable: Throwable) {
        // Logs the throwable's message, then posts REQUEST_PROCESSING_ERROR on the event bus; the
        // requirement is not completed here.
        ServiceLocator.getInstance().logger().log(LogEvent(
            7003,
            "Unable to set provided user input code throwable: ${throwable.message}"
        ))
        val errorEvent = ErrorEvent.create(CallsignError.REQUEST_PROCESSING_ERROR)
        eventBus.post(errorEvent)
    }

    companion object {
        /**
         * Used only when the second constructor receives a null name.
         */
        private const val DEFAULT_NAME = "getCollectors"
    }

}
