/*
 * Records outcomes, keyed by requirement id, for a requirements combination tree and finds the
 * next requirement still lacking a final outcome. requirementsResult must be set before
 * currentRequirement is read, and processingState must have left NOT_PROCESSING before setResult
 * is called. currentRequirement walks the tree depth first through resolve, descending into
 * SEQUENCE nodes in order and treating a requirement as done only when its recorded type is final.
 * buildResult packs the recorded outcomes and a nanoTime timestamp into a
 * RequirementsCombinationResult.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.model.AroProcessingState
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationResult
import com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType
import com.lannono.sdk.internal.AuthMechanismMode as RequirementsCombination
import com.lannono.sdk.internal.RequirementResult as RequirementOutcome
import java.util.HashMap

internal class ProcessingResults() {
    var requirementsResult: RequirementsCombinationResult? = null
    var processingState: AroProcessingState = AroProcessingState.NOT_PROCESSING
    val resultsById: HashMap<String, RequirementOutcome> = HashMap()

    /**
     * @return the next requirement without a final result, or null if there is none
     */
    val currentRequirement: PendingRequirement?
        get() {
            // Reading this before requirementsResult is set throws IllegalStateException.
            checkNotNull(requirementsResult) { "startProcessing method should be called first" }
            // Returns null while processing has not started or when the request has no
            // combination.
            if (processingState != AroProcessingState.NOT_PROCESSING && requirementsResult!!.requirementsCombination != null) {
                val requirement: RequirementsCombination? = resolve(requirementsResult!!.requirementsCombination!!)
                if (requirement != null) {
                    // The returned entry carries any earlier outcome for this id, such as a RETRY,
                    // or null when none was recorded.
                    return PendingRequirement(requirement, resultsById[requirement.requirementId])
                }
            }
            return null
        }

    fun setResult(result: RequirementOutcomeEntry) {
        check(processingState != AroProcessingState.NOT_PROCESSING) {
            "Setting result for requirementId " +
                    result.requirementId + " but the processing state is " + processingState
        }
        // A later outcome for the same id replaces the earlier one.
        resultsById[result.requirementId] = result.outcome
    }

    fun buildResult(): RequirementsCombinationResult {
        // The missing request is only reported as an assertion in debuggable builds or without app info
        val appInfo = AppInfoHolder.applicationInfo
        // The assertion runs only in debuggable builds or when no app info is known; otherwise a
        // null requirementsResult fails as a NullPointerException at the !! below.
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (requirementsResult == null) {
                throw AssertionError("Required value is null")
            }
        }
        // System.nanoTime is a monotonic counter, not wall-clock time.
        val resultTs = System.nanoTime()
        return RequirementsCombinationResult.Builder(
            checkNotNull(requirementsResult!!.requirementsCombination) { "Request does not contain requirementsCombination" },
            resultTs
        )
            .setResultMap(resultsById)
            .build()
    }

    private fun resolve(combination: RequirementsCombination): RequirementsCombination? {
        // Combination types other than SEQUENCE and REQUIREMENT resolve to null, so nothing in
        // them is reported as pending.
        return when (combination.type) {
            RequirementsCombinationType.SEQUENCE -> resolveSequence(combination)
            RequirementsCombinationType.REQUIREMENT -> if (isSatisfied(combination)) null else combination
            else -> null
        }
    }

    private fun resolveSequence(combination: RequirementsCombination): RequirementsCombination? {
        val requirementCombinations = combination.combinations
        // An empty or missing child list throws IllegalArgumentException, which propagates out of
        // currentRequirement.
        if (requirementCombinations == null || requirementCombinations.isEmpty()) {
            throw IllegalArgumentException(
                "Requirement " + combination.requirementId + " is with " +
                        "type SEQUENCE but does not contain requirement combinations"
            )
        }
        // Children are checked in order and the first unresolved leaf wins, e.g. if A has a final
        // type and B has RETRY, B is returned.
        for (requirementElement in requirementCombinations) {
            val requirement = resolve(requirementElement)
            if (requirement != null) {
                return requirement
            }
        }
        return null
    }

    private fun isSatisfied(requirement: RequirementsCombination): Boolean {
        // A requirement with no outcome, or with a null, INCOMPLETE, CONFIRM_BINDING or RETRY
        // type, is not yet satisfied.
        val result = resultsById[requirement.requirementId]
        return if (result != null) {
            val resultType = result.resultType
            if (resultType != null
                && resultType !== RequirementResultType.INCOMPLETE
                && resultType !== RequirementResultType.CONFIRM_BINDING
                && resultType !== RequirementResultType.RETRY
            ) {
                true
            } else {
                false
            }
        } else false
    }
}
