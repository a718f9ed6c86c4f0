package auth.otp

/** One passcode digit with its one-based position in the passcode. */
data class IndexedChar(val position: Int, val value: Int)
