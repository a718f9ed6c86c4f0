/*
 * A decision on one pending transaction: its id and an ApprovalStatus.
 */
package uk.co.alviro.android.dataclasses

data class VerifyPendingAuthorisationTransactionRequest(
    val txnId: String,
    val status: ApprovalStatus
)
