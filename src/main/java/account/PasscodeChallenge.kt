package account

/** Which passcode digits the server asks for, the key that names that choice, the passcode's length and the customer. */
data class PasscodeChallenge(
    val passcodeChallenge: IntArray,
    val passcodeIndexesKey: String,
    val passcodeLength: Int,
    val customerNumber: String,
)
