/*
 * Builds an OpenIdResult for one set of request details by calling the authenticator's steps in
 * sequence. The display value resolved first is reused for the id request.
 */
package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import com.lannono.sdk.authentication.domain.model.openid.OpenIdResult
import kotlinx.coroutines.withContext

internal class OpenIdResultLoader(
    private val authenticator: OpenIdAuthenticator,
    private val details: OpenIdRequestDetails
) {

    // Runs the OpenID steps in order on the authenticator's dispatcher.
    suspend operator fun invoke(): OpenIdResult = withContext(authenticator.dispatcher) {
        val displayValue = authenticator.resolveDisplayValue(details)
        val transactionResult = authenticator.fetchTransactionResult()
        // Depends on displayValue, so it must run after resolveDisplayValue. The subscriber id is
        // fetched again here.
        val id = authenticator.fetchId(details, displayValue)
        OpenIdResult(displayValue, id, transactionResult)
    }
}
