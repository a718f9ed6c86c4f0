package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.data.network.challengedata.GenericChallengeData

/**
 * Stand-in for the Callsign SDK's challenge-data converter (vendor code that can't be had).
 */
fun interface ChallengeDataConverter {
    fun convert(data: AuthenticatorChallengeData): GenericChallengeData
}
