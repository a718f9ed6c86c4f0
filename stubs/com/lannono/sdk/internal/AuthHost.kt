package com.lannono.sdk.internal

/**
 * Stand-in for the Callsign SDK's authentication host (vendor code that can't be had): its session, which the
 * data-collection callback closes once the collection has ended, the processor that the UI presenter hands
 * mechanisms to, and the authenticators registered by requirement type.
 */
class AuthHost {
    @JvmField
    val session = HostSession()

    class HostSession {
        var closed = false
            private set

        val processor = Processor()

        fun close() {
            closed = true
        }

        /** The close, under the name CollectionDetails calls it by. */
        fun getId() = close()

        fun register(type: com.lannono.arocontroller.model.policy.requirements.RequirementType, handler: RequirementHandler) {
            RequirementRegistry.getInstance().handlers[type] = handler
        }
    }

    /** Takes the mechanism states to process, each with the callback its outcome goes to. */
    class Processor {
        var externalFactory: com.lannono.sdk.authentication.ExternalAuthenticatorFactory? = null
        internal val pending = ArrayList<Pair<AroProcessingState, ProcessingCallback>>()

        internal fun run(state: AroProcessingState, callback: ProcessingCallback) {
            pending.add(state to callback)
        }
    }
}
