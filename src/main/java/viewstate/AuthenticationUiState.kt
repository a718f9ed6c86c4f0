package viewstate

/**
 * A bound sign-in's passcode challenge: the positions of the digits asked for, the passcode's
 * length, the key naming those positions, and the customer's call sign for the Callsign SDK.
 */
data class AuthenticationUiState(
    val digits: List<Int>,
    val digitsCount: Int,
    val passcodeKey: String,
    val callSign: String,
)
