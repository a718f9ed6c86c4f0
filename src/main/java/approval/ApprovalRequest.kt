package approval

import uk.co.alviro.android.dataclasses.ApprovalStatus

/** The customer's decision on a pending spend. */
data class ApprovalRequest(val transactionId: String, val status: ApprovalStatus)
