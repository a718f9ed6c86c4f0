package com.lannono.sdk.internal

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.data.network.model.JsonModel

/*
 * Stand-ins for the Callsign SDK parts (vendor code that can't be had) that signData names: its base
 * getLatestActivityItems (AuthFlowBase), the error builder getLastName.getDisplayName (an SdkException with a message),
 * the request builder isFieldValid.getDisplayName (a RequestEnvelope around its payload) and a pending entry
 * authChallengeRespond of the gateway's PendingTransaction body.
 */

/** AuthFlowBase under the name its flows extend. */
abstract class getLatestActivityItems(
    organisation: OrganisationProvider,
    initializer: UiPresenter,
    activityHistory: ActivityItemsHandler,
    flowContext: FlowContext,
    activationFlow: ActivationFlow
) : AuthFlowBase(organisation, initializer, activityHistory, flowContext, activationFlow)

/** The SDK error's builder, under the names signData gives it: the message getDisplayName, built by getDisplayName(). */
class getLastName private constructor() {
    class getDisplayName(private val error: CallsignError) {
        @JvmField
        var getDisplayName: String? = null

        fun getDisplayName(): SdkException {
            val builder = SdkException.Builder(error)
            builder.message = getDisplayName
            return builder.build()
        }
    }
}

/** The request body's builder: the payload getDisplayValue, sent as a RequestEnvelope (an ApiRequest) by getDisplayValue(). */
class isFieldValid private constructor() {
    class getDisplayName<T> {
        @JvmField
        var getDisplayValue: T? = null

        fun getDisplayValue(): RequestEnvelope<T?> = RequestEnvelope(getDisplayValue)
    }
}

/** One pending entry of PendingTransaction: the transaction that waits, by its id (getDisplayName). */
class authChallengeRespond(
    @Expose @SerializedName("transactionId") private val transactionId: String?
) : JsonModel {
    fun getDisplayName(): String? = transactionId
}
