/*
 * Stands in for the native crypto layer by returning fixed strings, flags and status codes for
 * every call, whatever the inputs. Three calls keep state that later calls read back.
 * addDigitToPin raises a digit count that getPinLength reports. patternSaveForLocalVerification
 * sets a flag that patternIsSameAsSavedPattern returns. setServiceConfiguration stores a string
 * that getServiceConfiguration returns. Each state holds only from its setter until its own reset
 * call, and the instance has no other state.
 */
package com.lannono.cryptolib

import androidx.core.util.Pair
import com.lannono.cryptolib.model.Init
import com.lannono.sdk.internal.CryptoApi

/**
 * Mocks implementation of crypto native functionality.
 */
open class MockCryptoNative : CryptoApi {
    /**
     * Becomes true in patternSaveForLocalVerification and false in patternClearSavedPattern, and
     * only those two calls change it.
     */
    private var patternState = false
    /**
     * Counts addDigitToPin calls since the last resetPin or clearStoredPin. deleteLastPinDigit
     * does not lower it, so three adds followed by one delete still report 3.
     */
    private var enteredCodeCountState = 0
    /**
     * One slot serves all channels. It stays null until setServiceConfiguration is first called.
     */
    private var serviceConfiguration : String? = null

    /**
     * Leaves the digit count, the pattern flag and the stored configuration unchanged. Use
     * resetPin, patternClearSavedPattern or setServiceConfiguration to change them.
     */
    open fun clear() {
    }

    /**
     * Like clear, this also leaves all three state fields as they are.
     */
    override fun clearStoredData() {
    }

    override fun simpleProtectForApp(toEncrypt: String): String = "mockSimpleProtectApp"

    override fun simpleUnprotect(encrypted: String): String = "mockSimpleUnProtect"

    override fun getRandomBase64(bytes: Int): String = "mockRandomBase64"

    override fun init(filesFolder: String, deviceIdentifier: String): Init = Init(true, true)

    override fun isInitializationComplete(channel: Int): Boolean = true

    override fun storePin(): Boolean = true

    /**
     * Every call adds one, whatever the digit is, with no upper bound. For example, digits 1, 2
     * and 3 make getPinLength return 3.
     */
    override fun addDigitToPin(digit: Int): Boolean {
        enteredCodeCountState++

        return true
    }

    override fun deleteLastPinDigit(): Boolean = true

    override fun pinIsConsecutiveDigits(): Boolean = false

    override fun pinIsSameDigits(): Boolean = false

    override fun resetPin() {
        enteredCodeCountState = 0
    }

    override fun toHash(toHash: String?): String = "mockToHash"

    override fun sha256HashHex(toHash: String?): String = "mockSha256HashHax"

    override fun passcodeSetType(channel: Int, passcodeType: Int, timeStep: Int): Int = 1

    override fun passcodeRequiresPin(channel: Int): Boolean = true

    override fun patternStart(x: Int, y: Int): Boolean = true

    override fun patternMoveTo(x: Int, y: Int): Boolean = true

    override fun patternSaveForLocalVerification(): Boolean {
        patternState = true
        return true
    }

    /**
     * Does not touch patternState, so a saved pattern still matches after this call.
     */
    override fun patternReset() {
    }

    override fun patternClearSavedPattern() {
        patternState = false
    }

    /**
     * Reports the live entry count, which can differ from the fixed 4 returned by
     * getUserPinLength.
     */
    override fun getPinLength(): Int = enteredCodeCountState

    /**
     * Returns true at any time after a save, whatever was drawn, because patternStart and
     * patternMoveTo record nothing.
     */
    override fun patternIsSameAsSavedPattern(): Boolean = patternState

    override fun patternDefineGrid(countX: Int, countY: Int): Boolean = true

    /**
     * Returns 6 whatever grid size was passed to patternDefineGrid.
     */
    override fun patternMaxPathLength(): Int = 6
    override fun getUserPinLength(): Int = 4

    /**
     * Returns true whatever was entered and whether or not storePin was called.
     */
    override fun pinIsSameAsStoredPin(): Boolean = true

    /**
     * Zeroes the count just as resetPin does, then reports success.
     */
    override fun clearStoredPin(): Boolean {
        enteredCodeCountState = 0
        return true
    }

    override fun getDiagnosticData(): String = "mockDiagnosticData"

    override fun setSubscriberId(subscriberId: String): Int = 1

    override fun getSubscriberId(channel: Int): String = "mockSubscriberId"

    override fun getInstanceId(channel: Int): String = "mockInstanceId"

    override fun getOrganisationId(channel: Int): String = "mockOrganisation"

    override fun getPushNotificationToken2(channel: Int): String = "mockPushNotificationToken2"

    override fun setPushNotificationToken2(channel: Int, token: String): Int  = 1

    override fun shouldSendPushNotificationToken(channel: Int): Int  = 1

    override fun confirmPushNotificationToken(channel: Int): Int  = 1

    override fun transitProtectRequestId(): String = "mockTransitProtectRequestId"

    /**
     * The fixed pair does not depend on requestId, so it need not match the value from
     * transitProtectRequestId.
     */
    override fun transitResponseUnprotect(
        channel: Int,
        payload: String,
        requestId: String
    ): Pair<String, Int>  = Pair("mockResponse", 1)

    override fun transitRequestProtect(channel: Int, payload: String): Pair<String, String>  = Pair("mockRequest1", "mockRequest2")

    override fun getUserId(): String = "mockUserId"

    override fun setUserId(userId: String?): Int = 1

    /**
     * Ignores channel. For example, a configuration set on channel 1 is also returned for channel
     * 2.
     */
    override fun getServiceConfiguration(channel: Int): String? = serviceConfiguration

    /**
     * Overwrites any earlier value and returns the constant 1 on every call.
     */
    override fun setServiceConfiguration(channel: Int, serviceConfigJson: String): Int {
        serviceConfiguration = serviceConfigJson

        return 1
    }

    override fun signData(channel: Int, uniqueId: String?, dataToSign: String):  String  = "mockSignData"

    override fun sdkInitRequest(
        channel: Int,
        deviceProperties: String,
        appProperties: String
    ): String = "mockSdkInitRequest"

    override fun sdkInitResponse(channel: Int, response: String?): Int = 1

    override fun processKex1Response(channel: Int, response: String): String = "mockKex1Response"

    override fun passcodeGenerate(channel: Int, pinDigits: Int): String  = "mockPasscodeGenerate"

    override fun processKex2Response(channel: Int, response: String): Int = 1

    override fun createKex1Request(channel: Int): String  = "mockKex1Request"

    open fun pinBindRequestCreate(
        requirementId: String,
        allowingReactivation: Boolean
    ): String = "mockPinBindRequestCreate"

    open fun deobfuscate(toDecrypt: String?): String = "mockDeobfuscate"

    open fun encryptDataScienceNotify(payload: String, sdkId: String): String = "mockEncryptDataScienceNotify"

    open fun getDataScienceRequestId( ): String = "mockDataScienceRequestId"

    open fun encryptDataScienceNotifyP2(
        payload: String,
        sdkId: String
    ): String = "mockEncryptDataScienceNotifyP2"

    open fun getIncludeUserIdentifierFlag() = 1

    open fun getDataScienceConfigRequestHeaderHash(
        requestId: String,
        sdkId: String
    ): String = "mockDataScienceConfigRequestHeaderHash"

    open fun passcodeGetType(channel: Int): Int = 1

    open fun patternBackOne(): Boolean = false

    open fun getGatewayUrl() = "mockGatewayUrl"

    open fun getTlsPinningHash() = "mockTlsPinningHash"

    open fun decryptDataScienceConfig(
        payload: String,
        requestId: String,
        statusCode: Int
    ): String = "mockDecryptDataScienceConfig"

    open fun pinBindResponseProcess(response: String, requirementId: String): Boolean = true

    open fun transitResponseUnprotectLegacy(
        channel: Int,
        payload: String,
        requestId: String
    ): String = "mockTransitResponseUnprotectLegacy"

    open fun pinChallengeRespond(challenge: String,
                                 transactionId: String,
                                 requirementId: String): String =
        "mockPinChallengeRespond"

    open fun getSdkKey()="mockSdkKey"

    override fun authBindRequestCreate(authenticator: Int, requirementId: String, allowingReactivation: Boolean): String = "mockBindRequestCreate"

    override fun authBindResponseProcess(authenticator: Int, response: String, requirementId: String): Boolean = true

    override fun authChallengeRespond(authenticator: Int, challenge: String, transactionId: String, requirementId: String): String = "mockAuthChallengeResponse"

    open fun simpleProtectPassword(): String {
        return "mockSimpleProtectPassword"
    }

    open fun simpleProtectPasswordClear() {

    }

    open fun obfuscate(toEncrypt: String?): String {
        return "mockObfuscate"
    }
}
