package app.auth

/** The passcode challenge of a sign-in step: which digits to ask for, the passcode's shape, the customer. */
data class AuthResult(
    val passcodeIndexes: PasscodeIndexes,
    val passcodeConfig: PasscodeConfig,
    val customerNumber: String,
)

/** Zero-based positions of the passcode digits asked for. */
class PasscodeIndexes(val indexes: IntArray)

/** The passcode's length and the key its digits are sent under. */
data class PasscodeConfig(val length: Int, val key: String)
