package com.lannono.sdk.internal.response

import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.internal.AppInfoHolder

/*
 * Stand-ins (Callsign SDK, vendor code that can't be had) for the parts of the authenticator response
 * (AuthMechanismType.2.kt, now response/AuthMechanismType.kt) that no file holds. Nothing makes a response yet.
 */

/** The host app's info, whose debuggable flag decides whether a missing result is rejected. */
typealias ChallengeDataHolder = AppInfoHolder

/** An authenticator's response under the transaction type of the builder that made it. */
class AuthResult(val transactionType: String, val response: AuthMechanismType) : JsonModel
