/*
 * Groups the session cookie and authorization code with the transaction result; none of them may
 * be null.
 */
package com.lannono.sdk.authentication.domain.model.openid

import com.lannono.sdk.common.data.network.model.TransactionResult

data class OpenIdResult(
    val sessionCookie: String,
    val authorizationCode: String,
    val transactionResult: TransactionResult
)
