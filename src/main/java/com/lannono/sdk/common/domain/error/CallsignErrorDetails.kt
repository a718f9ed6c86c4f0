package com.lannono.sdk.common.domain.error

import com.lannono.sdk.CallsignError
import com.lannono.sdk.common.data.network.model.TransactionResult

/**
 * Class represents details of SDK error.
 *
 * @param code - error code, see [com.lannono.sdk.CallsignError].
 * @param developerMessage - Explanation of the error.
 * @param transactionResult - Additional data, describing enrollment/authentication
 * results.
 */
class CallsignErrorDetails(
        val code: CallsignError,
        val developerMessage: String? = null,
        val transactionResult: TransactionResult? = null
)
