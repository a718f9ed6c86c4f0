package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.transactioncontext.ExternalServiceDebugType
import com.lannono.sdk.authentication.domain.model.transactioncontext.ExternalServiceResultType
import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * @param resultType the result type of the external service interaction
 * @param contextList list of contexts
 * @param debug additional debug info
 */
data class ExternalServiceResult(
    val id: String?,
    val latency: Long?,
    val retryCount: Int?,
    val resultType: ExternalServiceResultType?,
    val contextList: List<ExternalServiceContext>?,
    val code: Int?,
    val body: String?,
    val debug: Map<ExternalServiceDebugType, String>?
): JsonModel
