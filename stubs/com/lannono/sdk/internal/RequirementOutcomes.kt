package com.lannono.sdk.internal

/*
 * Stand-ins for the Callsign SDK's requirement bookkeeping (vendor code that can't be had), as ProcessingResults
 * uses them: a requirement's outcome as it is set, and the requirement still pending with its earlier outcome.
 */

/** One requirement's outcome, set under its requirement's id. */
class RequirementOutcomeEntry(val requirementId: String, val outcome: RequirementResult)

/** The next requirement without a final result, with the outcome it had so far (such as a retry), if any. */
class PendingRequirement(val requirement: AuthMechanismMode, val outcome: RequirementResult?)
