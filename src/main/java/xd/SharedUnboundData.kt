package xd

import account.PasscodeChallenge
import account.UserDetails
import app.warning.AccountStatus2
import contact.ContactInfo
import otpdetails.OtpDetails

/**
 * What the first sign-in's steps hand on to the later ones: the customer and the passcode challenge from the
 * username, the passcode digits typed, the one-time-code details, the failed code attempts and the warning to show.
 */
class SharedUnboundData {
    private var userDetails: UserDetails? = null
    private var passcodeDetails: PasscodeChallenge? = null
    private var passcodeInput: String? = null
    private var otpDetails: OtpDetails? = null
    private var warning: AccountStatus2? = null
    private var attemptCount = 0

    fun setUserDetails(details: UserDetails) { userDetails = details }

    fun setPasscodeDetails(details: PasscodeChallenge) { passcodeDetails = details }

    fun setPasscodeInput(input: String) { passcodeInput = input }

    fun setOtpDetails(details: OtpDetails) { otpDetails = details }

    fun setState(status: AccountStatus2) { warning = status }

    fun getPhones(): ContactInfo = userDetails!!.contactInfo

    fun getPasscodeDigits(): IntArray = passcodeDetails!!.passcodeChallenge

    fun getPasscodeLength(): Int = passcodeDetails!!.passcodeLength

    fun getReferenceNumber(): String = passcodeDetails!!.passcodeIndexesKey

    fun getCustomerNumber(): String = passcodeDetails!!.customerNumber

    fun getPasscodeInput(): String? = passcodeInput

    fun getAttemptCount(): Int = attemptCount

    fun getOtpDetails(): OtpDetails = otpDetails!!

    fun getWarning(): AccountStatus2? = warning

    /**
     * A refused passcode or code: the digits typed go, and the attempt counts. The code's details stay until the
     * warning is left, as the code screen still reads them while it slides out.
     */
    fun clearOtpData() {
        passcodeInput = null
        attemptCount++
    }

    /** Leaving a warning: the warning and the code's details go; the customer and the challenge stay. */
    fun clear() {
        warning = null
        otpDetails = null
    }
}
