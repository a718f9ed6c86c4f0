package uk.co.alviro.creditcard.feature_authentication_compose.usecase

import app.auth.AuthResult
import viewstate.AuthenticationUiState

/** A step-up's passcode challenge: the positions of the digits asked for, the passcode's length and the key naming those positions. */
data class PasscodeStepUpChallenge(val passcodeDigits: IntArray, val passcodeLength: Int, val passcodeKey: String)

fun AuthResult.toPasscodeChallenge() =
    PasscodeStepUpChallenge(passcodeIndexes.indexes, passcodeConfig.length, passcodeConfig.key)

/** The bound sign-in's challenge; the customer number is the call sign the Callsign SDK is prepared with. */
fun AuthResult.toPasscodeDigits() =
    AuthenticationUiState(passcodeIndexes.indexes.toList(), passcodeConfig.length, passcodeConfig.key, customerNumber)
