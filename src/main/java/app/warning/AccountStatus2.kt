/*
 * Classifies account problems into a fraud branch and a login-error branch; because both levels
 * are sealed, a when over AccountStatus2 can be checked for exhaustiveness.
 */
package app.warning

sealed class AccountStatus2 {
    sealed class FraudStatus : AccountStatus2() {
        data object AccountSuspectedFraud : FraudStatus()
    }

    sealed class LoginError : AccountStatus2() {
        data object OTPResendFailed : LoginError()

        /**
         * Carries the count of attempts still allowed after a wrong passcode or OTP.
         */
        data class InvalidPasscodeOtp(
            val remainingAttempts: Int,
        ) : LoginError()

        data object NoNumber : LoginError()

        data object Update : LoginError()

        data object AccountLocked : LoginError()
    }
}
