package com.lannono.sdk.internal

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.sdk.authentication.ui.common.presentation.HideButton

/**
 * Stand-ins for the Callsign SDK's challenge screen models (vendor code that can't be had): what
 * ChallengeInputConfigurator reads from a challenge and the screen configuration it builds.
 */
class ChallengeViewConfiguration(
    val challengeData: List<AuthenticatorChallengeData>,
    val titleResId: Int,
    val descriptionResId: Int,
    val inputLength: Int,
    val pinInput: Boolean,
    val otpInput: Boolean,
    val primaryBehaviour: Boolean,
    val displayUser: Boolean,
    val confirmationStep: Boolean,
    val hideButtons: List<HideButton>,
    val actionTextResId: Int,
    val alternativeFlow: Boolean,
) {
    class Builder {
        var challengeData: List<AuthenticatorChallengeData> = emptyList()
        var titleResId = 0
        var descriptionResId = 0
        var inputLength = 0
        var pinInput = false
        var otpInput = false
        var primaryBehaviour = false
        var displayUser = false
        var confirmationStep = false
        var hideButtons: List<HideButton> = emptyList()
        var actionTextResId = 0
        var alternativeFlow = false

        fun setInputLength(length: Int): Builder = apply { inputLength = length }
    }
}

/** A challenge the screen answers: its metadata, when the server sent any. */
class ChallengeResponse(val metadata: Metadata?) {
    class Metadata(
        val mechanismMode: MechanismMode?,
        val challengeData: List<AuthenticatorChallengeData>,
        val parameters: Map<String, String>?,
    )
}
