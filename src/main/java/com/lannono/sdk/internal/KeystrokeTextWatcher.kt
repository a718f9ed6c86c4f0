/*
 * Turns edits in a text field into timed keystroke events and later sends them for signing and
 * verification. The first edit after construction or after a finished collection arms the tracker
 * and resets it. Each edit then pushes an event into a subject that is created on the first
 * keystroke. collect() needs requestSigner to be set. It builds a sign-in request, signs it,
 * attaches the user preference, verifies the result, resets the tracker and reports the outcome to
 * keystrokeCallback.
 */
package com.lannono.sdk.internal

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher

import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType
import com.lannono.datacollector.CollectionDetails
import com.lannono.datacollector.CollectionMode
import com.lannono.datacollector.keystroke.KeystrokeCollectionCallback
import com.lannono.sdk.CallsignError

import io.reactivex.Single

import java.util.UUID

open class KeystrokeTextWatcher(@JvmField val tracker: KeystrokeTracker) : TextWatcher {
    @JvmField
    var keystrokeCallback: KeystrokeCollectionCallback? = null
    lateinit var collectionDetails: CollectionDetails
    @JvmField
    var requestSigner: RequestSigner? = null
    @JvmField
    var suppressLength = true
    /**
     * True while no collection is running; the first edit clears it, and only onCollectionFinished
     * sets it again, so an error leaves it false.
     */
    private var ready = true
    @JvmField
    var eventIndex = 0

    init {
        // Starts with no handler; beforeTextChanged installs one on the first edit.
        tracker.setHandler(null)
    }

    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        // Only the first change after construction or after a finished collection
        if (ready) {
            ready = false

            // Reset comes before the handler is installed so the new session does not carry over
            // the previous one's state.
            tracker.reset()
            tracker.setHandler(tracker::handle)
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        // With suppressLength true, the default, every event reports length 0 and the field's text
        // length is never sent.
        val textLength = if (suppressLength) 0 else text.length
        val eventIndex = eventIndex
        val state = tracker.state
        // A new subject is created with the first keystroke
        if (state.count.incrementAndGet() == 1) {
            SdkComponents.getInstance()
            state.subject = SdkComponents.createSubject()
        }
        // Event time is relative to the tracker's start time: with startTime 1000 and uptime 1250
        // the event carries 250, along with the running count, which is 1 for the first keystroke.
        state.subject?.onNext(KeystrokeEvent(
                SystemClock.uptimeMillis() - state.timing.startTime,
                state.count.get(),
                textLength,
                eventIndex
        ))
    }

    override fun afterTextChanged(text: Editable?) {}

    fun collect(preferences: Single<UserPreference>?) {
        val signer = this.requestSigner
        val callback = this.keystrokeCallback
        // Without a signer the caller gets a not-initialized error, and nothing is built or sent.
        if (signer == null) {
            callback?.onError(CallsignError.BEHAVIOR_TRACKING_VIEW_NOT_INITIALIZED, "View not initialized, call initialize() first")
            return
        }

        // A null preferences source makes collect do nothing, and the callback hears nothing.
        preferences?.let {
            MechanismConfigFactory()
            val details = collectionDetails
            val mechConfig = AuthMechanismMode()
            mechConfig.setCombinationType(RequirementsCombinationType.REQUIREMENT)
            val dataHolder = SdkComponents.getInstance().dataHolder()
            mechConfig.setConfig(MechanismConfigFactory.create(dataHolder.value(), details))

            val collectConfig = DataCollectorRequirementData()
            collectConfig.setType(RequirementType.COLLECT)
            collectConfig.setMetadata(RequirementMetadata())
            mechConfig.setRequirement(collectConfig)
            mechConfig.setRequestId(UUID.randomUUID().toString())

            MetadataFactory()
            val mode = MechanismMode.PRIMARY

            val ruleset = AuthenticatorRequirementData(mode, emptyList())
            val collectionConfig = RequirementResultType(CollectionMode.LOCAL, 0L, 0)
            val credentialTypes = mechConfig.getRequestId()
            val cache = MetadataFactory.create(mechConfig.getRequirement())

            val configuration = SignInRequest(credentialTypes, cache, ruleset, collectionConfig)

            // The signed payload waits for the preference Single, which is attached under the key
            // keystrokeEvent before verification.
            val challenge = signer.sign(configuration)
                    .zipWith(preferences) { result: RequestPayload, preference: UserPreference ->
                        attachPreference(result, preference)
                    }

            // Subscribing starts the whole chain, and doFinally resets the tracker whether
            // verification succeeds or fails.
            signer.verify(challenge)
                    .doFinally { tracker.reset() }
                    .subscribe({ success: Boolean ->
                        onCollectionFinished(success)
                    },
                    { error: Throwable ->
                        onCollectionError(error)
                    }
            )
        }
    }

    private fun attachPreference(result: RequestPayload, preference: UserPreference): RequestPayload {
        return result.attach("keystrokeEvent", preference)
    }

    private fun onCollectionFinished(success: Boolean) {
        ready = true
        if (success) {
            keystrokeCallback?.onComplete()
        } else {
            val code = CallsignError.OPERATION_FAILED
            val message = "Failed Keystroke collection"
            keystrokeCallback?.onError(code, message)
        }
    }

    /**
     * Maps the throwable together with OPERATION_FAILED into an SDK exception, then forwards its
     * code and message.
     */
    private fun onCollectionError(throwable: Throwable) {
        val exception = ErrorMapper.map(
                CallsignError.OPERATION_FAILED,
                throwable
        ).toException()
        val code = exception.errorCode
        val message = exception.message

        keystrokeCallback?.onError(code, message)
    }
}
