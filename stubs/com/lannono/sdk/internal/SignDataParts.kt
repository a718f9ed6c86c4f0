package com.lannono.sdk.internal

import com.lannono.sdk.authentication.domain.model.transactioncontext.Transaction
import retrofit2.Retrofit

/*
 * Stand-ins for the Callsign SDK's session and sign-data parts (vendor code that can't be had) that ActivationHelper
 * names: the user's session with its API factory, the signature overlay (a type named only), the request that pairs
 * it with the transaction, and the sign-data flow, which holds what it is built with.
 */
class UserSession(private val apiFactory: Retrofit) {
    fun getApiFactory(): Retrofit = apiFactory
}

class SignatureOverlay

class SignatureRequest(@JvmField val overlay: SignatureOverlay, @JvmField val transaction: Transaction)

internal class SignDataFlow(
    @JvmField val organisation: Organisation,
    @JvmField val transaction: Transaction,
    @JvmField val activityItems: ActivityItemsHandler,
    @JvmField val request: SignatureRequest,
    @JvmField val transactionApi: TransactionApi,
    @JvmField val activationFlow: ActivationFlow
)
