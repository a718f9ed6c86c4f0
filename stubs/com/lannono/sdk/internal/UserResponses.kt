package com.lannono.sdk.internal

import com.lannono.arocontroller.model.policy.requirements.RequirementType
import io.reactivex.Single
import java.util.UUID

/*
 * Stand-ins for the Callsign SDK's user-response core (vendor code that can't be had): the base that
 * DigitResponseProcessor extends, the executor it hands responses to and the input session its digits go into.
 * Called members only; each does the plain work its callers expect.
 */

/** Runs a requirement's responses: told once of a BIND requirement, then handed each response of a challenge. */
internal interface InvocationExecutor {
    fun onBindRequirement()

    fun respond(challengeId: String, requirementType: RequirementType, responseType: Int, response: String): Single<String>
}

/** An authorization the user answers a challenge with (its value as it is sent). */
internal class AuthorizationData(val value: String)

/** The challenge a processor answers: its id, and whether its response is complete. */
internal class ResponseChallenge(private val id: String) {
    @Volatile
    var completed = false
        private set

    fun getId(): String = id

    fun complete() {
        completed = true
    }
}

/** Hands the user's responses to a challenge, with the processor's response type, to the executor. */
internal open class UserResponseProcessor(
    private val invocationExecutor: InvocationExecutor,
    private val type: RequirementType
) {
    protected val challenge = ResponseChallenge(UUID.randomUUID().toString())

    open fun getResponseType(): Int = 0

    open fun respondWithPassword(authPassword: String, callerName: String?): Single<String> =
        invocationExecutor.respond(challenge.getId(), type, getResponseType(), authPassword)

    open fun respondWithAuthorization(authorization: AuthorizationData, identityGroup: String?): Single<String> =
        invocationExecutor.respond(challenge.getId(), type, getResponseType(), authorization.value)
}

/** The inputs each challenge received, and whether its input is finished. */
class InputContext {
    private val inputs = HashMap<String, MutableList<Int>>()
    private val finished = HashSet<String>()

    @Synchronized
    fun add(challengeId: String, input: Int) {
        inputs.getOrPut(challengeId) { ArrayList() }.add(input)
    }

    @Synchronized
    fun finish(challengeId: String) {
        finished.add(challengeId)
    }
}

/** One challenge's input: each digit goes into the context, and its handler finishes it. */
internal class InputSession(private val context: InputContext, private val challengeId: String) {
    val inputHandler = InputHandler()

    fun addInput(input: Int) {
        context.add(challengeId, input)
    }

    inner class InputHandler {
        fun finishInput() {
            context.finish(challengeId)
        }
    }
}
