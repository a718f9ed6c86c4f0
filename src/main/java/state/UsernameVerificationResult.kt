package state

import account.PasscodeChallenge
import account.UserDetails

/** What the username step found: a customer to sign in, one with no number for a code, or suspected fraud. */
sealed class UsernameVerificationResult {
    data class Available(val userDetails: UserDetails, val passcodeChallenge: PasscodeChallenge) : UsernameVerificationResult()

    object NotApplicable : UsernameVerificationResult()

    object AccountSuspectedFraud : UsernameVerificationResult()
}
