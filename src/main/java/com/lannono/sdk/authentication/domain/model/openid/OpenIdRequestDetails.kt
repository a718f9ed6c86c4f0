/*
 * Holds an OpenID request's client id and its transaction context, which defaults to a new
 * TransactionContext.
 */
package com.lannono.sdk.authentication.domain.model.openid

import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext

data class OpenIdRequestDetails(
    val clientId: String,
    val transactionContext: TransactionContext = TransactionContext()
)
