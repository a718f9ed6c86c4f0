package com.lannono.arocontroller.authentication.model

import com.lannono.sdk.common.data.network.model.JsonModel

/**
 * Stand-in for the Callsign gateway's challenge-data item (vendor code that can't be had): the fields
 * that the bundled mappers read.
 */
data class AuthenticatorChallengeData(
    val id: String?,
    val displayName: String?,
    val displayValue: String?,
    val authenticatorChallengeData: List<AuthenticatorChallengeData>?
) : JsonModel
