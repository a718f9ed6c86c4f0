package com.lannono.arocontroller.authentication.model

import android.os.Parcelable
import com.lannono.sdk.common.data.network.model.JsonModel
import kotlinx.parcelize.Parcelize

/**
 * Stand-in for the Callsign gateway's challenge-data item (vendor code that can't be had): the fields
 * that the bundled mappers read; it travels in parcels with the requirement that carries it.
 */
@Parcelize
data class AuthenticatorChallengeData(
    val id: String?,
    val displayName: String?,
    val displayValue: String?,
    val authenticatorChallengeData: List<AuthenticatorChallengeData>?
) : JsonModel, Parcelable
