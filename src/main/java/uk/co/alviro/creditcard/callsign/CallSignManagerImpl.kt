/*
 * Wraps a behavioural-biometrics and authentication SDK, reached through BrandNavigator, behind
 * the CallSignManager interface. A screen first calls verifyCallSign or submitCallSign. These
 * store the account number and fresh session identifiers, then read the SDK state through
 * checkCallsignState, which initialises the SDK when required, and continue into login,
 * registration, reactivation or a data wipe. createCallSignView builds the keystroke-tracking
 * field, whose collection details read the stored account number and session id, and
 * setStateListener later sends the keystrokes that field collected. Outcomes reach the caller as a
 * Boolean or as success and error callbacks, and steps are logged through analytics.
 */
package uk.co.alviro.creditcard.callsign

import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import analytics.Analytics
import com.lannono.datacollector.CollectionDetails
import com.lannono.datacollector.keystroke.BehaviorTrackingEditText
import com.lannono.datacollector.keystroke.KeystrokeCollectionCallback
import com.lannono.sdk.CallsignError
import com.lannono.sdk.CallsignSdkState
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.activation.UsernameAvailability
import com.lannono.sdk.authentication.domain.model.RequestDetails
import com.lannono.sdk.common.data.network.model.TransactionResult
import com.lannono.sdk.initialization.Configuration
import app.config.BuildConfigInfoProvider
import java.util.UUID
import permission.PermissionsProvider
import api.BrandNavigator
import uk.co.alviro.creditcard.core.ui.callsign.CallSignLoadingDialogFragment
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.core.utils.callsign.CallSignManager
import uk.co.alviro.creditcard.core.utils.callsign.CallsignMapiRequestParameters
import uk.co.alviro.creditcard.core.utils.callsign.CallSignState

/**
 * Keeps per-journey identifiers in mutable lateinit fields, so every call on one instance shares
 * and overwrites the same values.
 */
class CallSignManagerImpl(
    private val permissions: PermissionsProvider,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val analytics: Analytics
) : CallSignManager {

    /**
     * Reading a lateinit field before it is assigned throws UninitializedPropertyAccessException;
     * buildRequestParameters is the only reader here that checks isInitialized first.
     */
    private lateinit var sessionId: String
    private lateinit var deviceTransactionId: String
    private lateinit var bbScoringTransactionId: String
    /**
     * Assigned only by createCallSignView, and setStateListener depends on it.
     */
    private lateinit var bbEditText: BehaviorTrackingEditText
    private lateinit var accountNumber: String

    override fun isEnabled() = permissions.isCallsignEnabled()

    /**
     * Calls initialiseSdk with no-op callbacks, so the caller gets no result, and nothing happens
     * when isCallsignEnabled is false.
     */
    override fun reset() {
        initialiseSdk()
    }

    /**
     * Requires createCallSignView to have run first, because bbEditText must be set. Sends the
     * keystrokes that field collected and reports true from the SDK's completion callback or false
     * from its error callback.
     */
    override fun setStateListener(onResult: (Boolean) -> Unit) {
        bbEditText.sendCollectedData(object : KeystrokeCollectionCallback {
            override fun onComplete() {
                log("completeUnbound onComplete")
                onResult(true)
            }

            override fun onError(error: CallsignError, message: String?) {
                log("completeUnbound onError: $error, $message", LogType.ERROR)
                onResult(false)
            }
        })
    }

    /**
     * Wipes SDK data and, on success, reinitialises the SDK before calling onSuccess. A failed
     * wipe, a failed reinitialisation or an exception thrown while starting the wipe calls
     * onError.
     */
    override fun wipeData2(onSuccess: () -> Unit, onError: () -> Unit) {
        // When isCallsignEnabled is false it returns without calling either callback.
        if (!permissions.isCallsignEnabled()) return
        try {
            brandNavigator.wipeData(
                onWipeDataSuccess(onSuccess = onSuccess, onError = onError),
                onWipeDataError(onError = onError)
            )
        } catch (ex: Exception) {
            log("wipeData exception: $ex", LogType.ERROR)
            onError()
        }
    }

    /**
     * onSuccess runs only after the SDK has been reinitialised successfully. If reinitialisation
     * fails, onError runs.
     */
    private fun onWipeDataSuccess(onSuccess: () -> Unit, onError: () -> Unit = {}) = { _: Void? ->
        analytics.logNamedEvent("BBCallSignSDK_Success")
        log("wipeData success")
        // Reinitialise SDK after data wipe
        initialiseSdk(onSuccess = { onSuccess() }, onFailure = { onError() })
    }

    /**
     * Builds the wipe failure handler, which logs an analytics event and forwards to onError while
     * ignoring the error details.
     */
    private fun onWipeDataError(onError: () -> Unit) =
        { _: com.lannono.sdk.CallsignError, _: String? ->
            analytics.logNamedEvent("BBCallSignSDK_Error")
            log("wipeData error", LogType.ERROR)
            onError()
        }

    /**
     * Bound login flow. For example, an ACTIVATED state goes straight to initiateRequest.
     * NOT_ACTIVATED first runs the registration check, which may register or reactivate the
     * account, and starts the login request only when that check reports true.
     */
    override fun verifyCallSign(accountNumber: String, onResult: (Boolean) -> Unit) {
        log("prepareForBound")
        this.accountNumber = accountNumber
        // All three identifiers are regenerated here, unlike submitCallSign, which keeps the
        // scoring id made by createCallSignView.
        bbScoringTransactionId = UUID.randomUUID().toString()

        sessionId = UUID.randomUUID().toString()
        deviceTransactionId = UUID.randomUUID().toString()

        // Only the first four characters of each value are written to the log.
        log("accountNumber: ${accountNumber.take(4)}")
        log("bbScoringTransactionId: ${bbScoringTransactionId.take(4)}")
        log("deviceTransactionId: ${deviceTransactionId.take(4)}")
        log("sessionId: ${sessionId.take(4)}")

        // Check state
        checkCallsignState(
            { state: CallSignState ->
                when (state) {
                    CallSignState.ACTIVATED -> {
                        log("accountNumber activated")
                        initiateRequest("loginBound", onResult)
                    }

                    CallSignState.NOT_ACTIVATED -> {
                        log("accountNumber is not activated")
                        // On success this branch goes on to initiateRequest, so onResult receives
                        // the login outcome rather than the registration outcome.
                        isUserRegistered(accountNumber) { registered ->
                            if (registered) initiateRequest("loginBound", onResult) else onResult(false)
                        }
                    }

                    CallSignState.PENDING_ACTIVATION -> {
                        log("CallSign Activation in progress")
                    }

                    else -> {}
                }
            },
            { onResult(false) }
        )
    }

    /**
     * Needs accountNumber and sessionId already set by verifyCallSign or submitCallSign, because
     * createCollectionDetailsBuilder reads both; otherwise the lateinit access throws.
     */
    override fun createCallSignView(
        context: Context,
        onTextChanged: (String) -> Unit,
        onFocusGained: () -> Unit
    ): View {
        log("getBehaviorTrackingEditText")
        // Each created view gets a new scoring id, and its collection details are tied to that id;
        // submitCallSign later reuses the same value.
        bbScoringTransactionId = UUID.randomUUID().toString()
        log("bbScoringTransactionId: ${bbScoringTransactionId.take(4)}")
        val collectionDetails: CollectionDetails =
            createCollectionDetailsBuilder(bbScoringTransactionId).build()

        val editText = BehaviorTrackingEditText(context)
        editText.apply {
            setSingleLine(true)
            setBackground(null)
            setLongClickable(false)
            setTextIsSelectable(false)
            // Uses the email-address variation with suggestions turned off, so the keyboard offers
            // no word suggestions for the typed value.
            inputType = (EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            // Excludes the field and its descendants from autofill.
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            // Together with disabling long click and text selection, this callback governs the
            // selection action mode.
            customSelectionActionModeCallback = SelectionActionModeBlocker()
            setPadding(16, 16, 16, 16)
            addTextChangedListener(TrackingTextWatcher(onTextChanged))
            setOnFocusChangeListener { _, gainFocus -> if (gainFocus) onFocusGained() }
        }

        // Runs after the listeners are attached, passing the collection details built above and
        // false as the second argument.
        editText.initialize(collectionDetails, false)

        // Stored so setStateListener can later send this field's collected data.
        bbEditText = editText

        return editText
    }

    /**
     * Builds a plain EditText styled like the field from createCallSignView but without keystroke
     * collection, the selection action-mode callback or any identifier change; text changes go to
     * FakeTextWatcher instead.
     */
    override fun createCallSignButton(
        context: Context,
        onTextChanged: (String) -> Unit,
        onFocusGained: () -> Unit
    ): View {
        log("getFakeTrackingEditText")
        val editText = EditText(context)

        editText.apply {
            setSingleLine(true)
            setBackground(null)
            setLongClickable(false)
            setTextIsSelectable(false)
            inputType = (EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    or EditorInfo.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
            setPadding(16, 16, 16, 16)
            addTextChangedListener(FakeTextWatcher(onTextChanged))
            setOnFocusChangeListener { _, gainFocus -> if (gainFocus) onFocusGained() }
        }

        return editText
    }

    /**
     * Example: with unbound = true after submitCallSign, T1 and S hold fresh ids and T2 holds the
     * scoring id from createCallSignView, or null if no view was created. The login value is
     * eservLoginUnbound, which is logged as its last ten characters, ginUnbound.
     */
    override fun buildRequestParameters(unbound: Boolean): CallsignMapiRequestParameters {
        // Identifiers that have not been generated yet are passed on as null
        val t1 = if (::deviceTransactionId.isInitialized) deviceTransactionId else null
        val t2 = if (::bbScoringTransactionId.isInitialized) bbScoringTransactionId else null
        val s = if (::sessionId.isInitialized) sessionId else null

        val loginValue = if (unbound) "eservLoginUnbound" else "eservLoginBound"

        log("mapiRequest: S:${s?.take(4)}, T1:${t1?.take(4)}, T2:${t2?.take(4)}, ${loginValue.takeLast(10)}")

        return CallsignMapiRequestParameters(t1, t2, s, loginValue)
    }

    /**
     * Unbound flow, which leaves bbScoringTransactionId unchanged so the id from the latest
     * createCallSignView stays in use.
     */
    open override fun submitCallSign(accountNumber: String, onResult: (Boolean) -> Unit) {
        log("prepareForUnbound")
        accountNumber.let {
            this.accountNumber = it
        }
        deviceTransactionId = UUID.randomUUID().toString()

        sessionId = UUID.randomUUID().toString()

        log("accountNumber: ${this.accountNumber.take(4)}")
        log("deviceTransactionId: ${deviceTransactionId.take(4)}")
        log("sessionId: ${sessionId.take(4)}")

        // NOT_ACTIVATED goes straight to the registration check. ACTIVATED first wipes SDK data,
        // which also reinitialises the SDK, and then runs the same check; a failed wipe reports
        // false.
        checkCallsignState(
            { state: CallSignState ->
                when (state) {
                    CallSignState.NOT_ACTIVATED -> {
                        log("accountNumber is not activated")
                        isUserRegistered(accountNumber, onResult)
                    }

                    CallSignState.ACTIVATED -> {
                        log("accountNumber is activated")
                        wipeData2(
                            { isUserRegistered(accountNumber, onResult) },
                            { onResult(false) }
                        )
                    }

                    CallSignState.PENDING_ACTIVATION -> {
                        log("CallSign Activation in progress")
                    }

                    else -> {}
                }
            },
            { onResult(false) }
        )
    }

    /**
     * Tags every message with this class's simple name and uses INFO unless a type is given.
     */
    private fun log(message: String, type: LogType = LogType.INFO) =
        analytics.logMessage(type, message, CallSignManagerImpl::class.java.simpleName)

    /**
     * Maps the named values into the positional RequestDetails constructor, passing null for the
     * other six arguments.
     */
    private fun createRequestDetails(
        sessionId: String,
        bbScoringTransactionId: String,
        language: String,
        customerSegment: String
    ): RequestDetails = RequestDetails(
        null,
        language,
        bbScoringTransactionId,
        sessionId,
        null,
        customerSegment,
        null,
        null,
        null,
        null
    )

    /**
     * Reads the accountNumber and sessionId fields, so both must be assigned before this runs.
     */
    private fun createCollectionDetailsBuilder(bbScoringTransactionId: String): CollectionDetails.Builder {
        return CollectionDetails
            .Builder(accountNumber, sessionId, bbScoringTransactionId)
    }

    private fun createRegistrationProfile(username: String): Profile =
        Profile.forRegistration(username, null, null, null, null)

    /**
     * Sends the scoring id from the last createCallSignView or verifyCallSign, whereas
     * reactivateAccount and registerAccount put deviceTransactionId into the same RequestDetails
     * slot.
     */
    private fun initiateRequest(bbScoringJourneyId: String, onResult: (Boolean) -> Unit) {
        log("initiateRequest")
        brandNavigator.initiateRequestWithResult(
            bbScoringJourneyId, // the unique identifier for the journey we are initiating
            createRequestDetails(
                sessionId = sessionId,
                bbScoringTransactionId = bbScoringTransactionId,
                language = "lmobile",
                customerSegment = "customerSegment1"
            ),
            onInitiateRequestSuccess(onResult),
            onInitiateRequestError(onResult)
        )
    }

    /**
     * Ignores the TransactionResult and reports only true.
     */
    private fun onInitiateRequestSuccess(onResult: (Boolean) -> Unit) =
        { _: TransactionResult? ->
            log("initiateRequest success")
            onResult(true)
        }

    private fun onInitiateRequestError(onResult: (Boolean) -> Unit) =
        { error: com.lannono.sdk.CallsignError, message: String? ->
            log("initiateRequest error: $error, $message", LogType.ERROR)
            onResult(false)
        }

    /**
     * Builds the SDK configuration from the build-config application and gateway key, the pin
     * length, a TLS pinning hash and a call timeout, then starts initialisation.
     */
    private fun initialiseSdk(
        onSuccess: () -> Unit = {},
        onFailure: () -> Unit = {}
    ) {
        // When isCallsignEnabled is false it returns without running either callback.
        if (!permissions.isCallsignEnabled()) return

        val gatewayKey = buildConfigInfoProvider.getCallSignGatewayKey()
        val application = buildConfigInfoProvider.getCallSignApplication()


        val config: Configuration = Configuration.Builder(
            application,
            gatewayKey
        )
            .gatewayUrl("https://app.s01.lannono.com")
            .pinLength(CALLSIGN_PIN_LENGTH)
            .addTlsPinningHash(CALLSIGN_HASH)
            .setCallTimeout(CALL_TIME_OUT)
            .build()


        try {
            // Registers the loading indicator class before initialisation starts.
            brandNavigator.setLoadingIndicator(CallSignLoadingDialogFragment::class.java)
            brandNavigator.initializeWithConfiguration(
                config,
                onInitSuccess(onSuccess),
                onInitError(onFailure)
            )
        } catch (ex: Exception) {
            // Only exceptions thrown synchronously by these calls land here; failures reported
            // later arrive through onInitError.
            log("InitSDK exception: $ex", AnalyticConstants.LogType.ERROR)
            onFailure()
        }
    }

    private fun onInitSuccess(onSuccess: () -> Unit) = { _: Void? ->
        log("InitSDK success")
        onSuccess()
    }

    private fun onInitError(onFailure: () -> Unit) =
        { error: com.lannono.sdk.CallsignError, message: String? ->
            log("InitSDK error: $error, $message", AnalyticConstants.LogType.ERROR)
            onFailure()
        }

    /**
     * Reactivates an existing username using the current sessionId and deviceTransactionId.
     */
    private fun reactivateAccount(username: String, onResult: (Boolean) -> Unit) {
        log("reactivateAccount")
        brandNavigator.reactivateAccountWithResult(
            Profile.forReactivation(username),
            createRequestDetails(
                sessionId = sessionId,
                bbScoringTransactionId = deviceTransactionId,
                language = "lmobile",
                customerSegment = "customerSegment1"
            ),
            onReactivateSuccess(onResult),
            onReactivateError(onResult)
        )
    }

    private fun onReactivateSuccess(onResult: (Boolean) -> Unit) =
        { _: TransactionResult? ->
            onResult(true)
        }

    private fun onReactivateError(onResult: (Boolean) -> Unit) =
        { error: com.lannono.sdk.CallsignError, message: String? ->
            log("reactivateAccount error: $error, $message", LogType.ERROR)
            onResult(false)
        }

    /**
     * Looks up the username's availability and picks the next step: AVAILABLE_TO_BIND reactivates,
     * AVAILABLE_TO_REGISTER registers, and null, any other value or a lookup error reports false.
     */
    private fun isUserRegistered(
        username: String,
        onResult: (Boolean) -> Unit
    ) {
        log("checkIsUserRegistered")
        brandNavigator.isRegistered(username,
            { usernameAvailability: UsernameAvailability? ->
                when (usernameAvailability) {
                    null -> onResult(false)
                    UsernameAvailability.AVAILABLE_TO_BIND -> {
                        log("UsernameAvailability.AVAILABLE_TO_BIND")
                        reactivateAccount(username, onResult)
                    }

                    UsernameAvailability.AVAILABLE_TO_REGISTER -> {
                        log("UsernameAvailability.AVAILABLE_TO_REGISTER")
                        registerAccount(username, onResult)
                    }

                    else -> onResult(false)
                }
            },
            { error: com.lannono.sdk.CallsignError, message: String? ->
                log("checkIsUserRegistered error: $error, $message", AnalyticConstants.LogType.ERROR)
                onResult(false)
            })
    }

    /**
     * Registers a profile that holds only the username, with its four other fields null.
     */
    private fun registerAccount(username: String, onResult: (Boolean) -> Unit) {
        log("registerAccount")
        brandNavigator.registerAccountWithResult(
            createRegistrationProfile(username),
            createRequestDetails(
                sessionId = sessionId,
                bbScoringTransactionId = deviceTransactionId,
                language = "lmobile",
                customerSegment = "customerSegment1"
            ),
            onRegisterSuccess(onResult),
            onRegisterError(onResult)
        )
    }

    private fun onRegisterSuccess(onResult: (Boolean) -> Unit) =
        { _: TransactionResult? ->
            onResult(true)
        }

    private fun onRegisterError(onResult: (Boolean) -> Unit) =
        { error: com.lannono.sdk.CallsignError, message: String? ->
            log("registerAccount error: $error, $message", AnalyticConstants.LogType.ERROR)
            onResult(false)
        }

    /**
     * Maps the SDK state into CallSignState and passes it to successAction.
     * INITIALIZATION_REQUIRED initialises the SDK and then reads the state again, and any other
     * unmapped state calls neither callback.
     */
    private fun checkCallsignState(
        successAction: (CallSignState) -> Unit,
        onFailure: () -> Unit = {}
    ) {
        val state = brandNavigator.state

        when (state) {
            CallsignSdkState.INITIALIZATION_REQUIRED -> {
                // The repeated check runs with the default no-op onFailure.
                initialiseSdk(onSuccess = { checkCallsignState(successAction) }, onFailure)
            }

            CallsignSdkState.NOT_ACTIVATED -> {
                successAction(CallSignState.NOT_ACTIVATED)
            }

            CallsignSdkState.ACTIVATED -> {
                successAction(CallSignState.ACTIVATED)
            }

            else -> {}
        }
    }

    /**
     * Fetched from BrandNavigator.getInstance() on every access instead of being stored.
     */
    private val brandNavigator: BrandNavigator
        get() = BrandNavigator.getInstance()

    companion object {
        // Passed to the configuration builder's pinLength.
        private const val CALLSIGN_PIN_LENGTH = 4
        private const val CALL_TIME_OUT = 10
        private const val CALLSIGN_HASH =
            "8fe93f4b8bdb8e55e20d9965d7510346741af9093e201a73bbe8d8b7084ec2b7"
    }
}
