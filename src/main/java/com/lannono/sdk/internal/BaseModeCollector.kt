/*
 * Runs the PIN step of an authentication flow, either enrolling a new PIN with a confirmation
 * entry or checking an existing PIN against a backend. startEnrolment or startAuthentication
 * validates the identity, stores it, sets isSetupMode and shows the create or enter screen;
 * submitPin then verifies locally and either moves to the confirm screen or builds a pinService
 * request, which submitRequest subscribes to with SubmitErrorHandler routing failures into
 * handleError. verifyIdentity chains validatePin, a filter and fetchPinStatus into a SUCCESS or
 * FAILURE result, and onForgotPin reports CREDENTIAL_FORGOT. The companion objects hold counters
 * shared by every instance and helpers that rebuild message strings from encoded arrays, resolving
 * step methods by reflection and caching them in PendingRequest.methodCache. A start method must
 * run before submitPin, because identity is lateinit.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.fragment.app.Fragment

import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.internal.PinModeAuthenticator as BasePinAuthenticator
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator.PinVerificationResult
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent

import io.reactivex.Single

import java.lang.ref.WeakReference
import java.lang.reflect.Method

/**
 * Pin authenticator for PIN creation (with a confirmation step) and PIN authentication.
 *
 * In setup mode the first PIN is checked locally, then confirmed and enrolled on the backend.
 * Otherwise the PIN is sent to the backend together with the credential and its metadata.
 */
open class BaseModeCollector : BasePinAuthenticator {

    @JvmField
    var isSetupMode: Boolean = false

    /**
     * Assigned only by startEnrolment or startAuthentication, and only after validation passes.
     * submitPin reads it first thing, so calling submitPin before either start method throws
     * UninitializedPropertyAccessException instead of reaching any of the null checks below.
     */
    private lateinit var identity: AuthIdentity

    /**
     * Fetched once in the constructor and used only by handleError, which reports each request
     * failure as a TrackedError.
     */
    private val eventReporter: EventReporter

    /**
     * The SDK component graph is initialized before the reporter is read from it, and the
     * presenter is handed to the base authenticator.
     */
    constructor(presenter: UiPresenter) : super(presenter) {
        SdkComponents.ensureInitialized()
        eventReporter = SdkComponents.eventReporter()
    }

    /**
     * Asks the screen for its view, passing the stored identity and true as the second argument,
     * and returns the content unchanged.
     */
    final override fun createScreen(screen: PinScreen, identity: AuthIdentity): PinScreenContent {
        // stateA and stateB live in the companion, so every instance and every method that touches
        // them advances the same pair, each value kept in 0..127 by the modulo. For example, with
        // stateB at 1, stateA becomes 76, step is 79, stateB becomes 79, and since 79 is odd the
        // content is returned.
        stateA = (stateB + 75) % 128
        val content = screen.createView(identity, true)
        val step = stateA + 3
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return content
    }

    /**
     * The version number passed to enrolPin, authenticatePin and validatePin. It is open so a
     * subclass can return another version; here it returns 1 whenever the odd-step branch is
     * taken, for example stateA 0 gives step 67.
     */
    open fun getPinVersion(): Int {
        val step = stateA + 67
        stateB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return 1
    }

    /**
     * Handles one PIN entry. Local verification runs first, then debug-only null checks, then one
     * of three paths: store the first setup PIN and ask for confirmation, enrol the confirmed PIN,
     * or authenticate the entered PIN with the credential id and metadata.
     */
    final override fun submitPin(input: PinInput, isConfirmation: Boolean) {
        val step = stateA + 89
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        // The credential is read before verification so that its id can be checked and sent on the
        // authentication path.
        val credential = identity.credential
        // True only for VERIFIED; incorrect, consecutive, identical and non-matching results all
        // count as a failed entry here.
        val isVerified = verifyPin(input, isConfirmation) == PinVerificationResult.VERIFIED

        // Assertions only run in debuggable builds.
        var appInfo = AppInfoHolder.applicationInfo
        var skipAssertion = false
        if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            val next = stateA + 39
            stateB = next % 128
            skipAssertion = next % 2 != 0
        }
        // When the assertion is not skipped, a failed local verification ends in AssertionError
        // rather than in a result reported to the caller.
        if (!skipAssertion && !isVerified) {
            throw AssertionError("Required precondition is false")
        }
        val hasIdentity = identity != null
        appInfo = AppInfoHolder.applicationInfo
        // Each of these checks treats missing application info as debuggable, so the assertion
        // also runs when AppInfoHolder has no info yet; a release build with info present skips it
        // and carries on.
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !hasIdentity) {
            throw AssertionError("Required value is null")
        }
        val hasCredential = credential != null
        appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !hasCredential) {
            throw AssertionError("Required value is null")
        }

        // Setup takes two entries. The first plain NewPinInput is stored and the confirm screen is
        // shown; any later entry in setup mode, including the confirmation, is sent to the backend
        // for enrolment.
        if (isSetupMode) {
            if (!isConfirmation && input is NewPinInput) {
                // The PIN holder commits before the input is cleared, so the first entry is stored
                // before the field is emptied for the confirmation entry.
                input.pinHolder.commit()
                input.clear()
                ViewConfiguration.getPressedStateDuration()
                // The same identity is kept for the confirm screen; the method returns without
                // contacting the backend.
                showScreen(PinScreen.Confirm(), identity)
                return
            }
            // Enrolment sends only the PIN version and the identity's challenge; the credential id
            // and metadata are not part of this request.
            val service = pinService
            val version = getPinVersion()
            val request = service.enrolPin(version, identity.challenge)
            submitRequest(input, request)
            TextUtils.indexOf("", "", 0, 0)
            return
        }

        ViewConfiguration.getWindowTouchSlop()
        // Null when the identity has no credential or the credential has no id; debuggable builds
        // assert on this just below.
        val credentialId = credential?.id
        val metadata = identity.metadata
        val hasCredentialId = credentialId != null
        appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !hasCredentialId) {
            throw AssertionError("Required value is null")
        }
        val hasMetadata: Boolean
        if (metadata != null) {
            val next = stateB + 23
            stateA = next % 128
            hasMetadata = next % 2 == 0
        } else {
            hasMetadata = false
        }
        appInfo = AppInfoHolder.applicationInfo
        if ((appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && !hasMetadata) {
            throw AssertionError("Required value is null")
        }
        val metadataValue: String?
        if (metadata != null) {
            stateB = (stateA + 53) % 128
            // metadata.value is read only after the null check on metadata, so a missing metadata
            // object gives a null value here instead of an exception.
            metadataValue = metadata.value
        } else {
            metadataValue = null
        }
        // In debuggable builds a missing metadata value stops the call with AssertionError before
        // any request is built.
        val hasMetadataValue = metadataValue != null
        appInfo = AppInfoHolder.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            stateA = (stateB + 41) % 128
            if (!hasMetadataValue) {
                throw AssertionError("Required value is null")
            }
        }
        val next = stateB + 15
        stateA = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // The challenge is checked only in debuggable builds; in release builds it goes to
        // authenticatePin as it is.
        val hasChallenge = identity.challenge != null
        appInfo = AppInfoHolder.applicationInfo
        if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            stateA = (stateB + 17) % 128
        } else if (!hasChallenge) {
            throw AssertionError("Required value is null")
        }

        // Authentication sends the version, the credential id, the metadata value and the
        // challenge, and the reply goes through the same submitRequest path as enrolment.
        val service = pinService
        val version = getPinVersion()
        val pinMetadata = metadata?.value
        // The !! operators throw NullPointerException when the id or metadata value is null, which
        // can only get this far in a release build where the assertions above were skipped.
        val request = service.authenticatePin(version, credentialId!!, pinMetadata!!, identity.challenge)
        submitRequest(input, request)
    }

    /**
     * Local PIN verification. In setup mode it rejects consecutive or identical digits and checks
     * that the confirmation matches; otherwise it checks the entered PIN itself.
     */
    final override fun verifyPin(input: PinInput, isConfirmation: Boolean): PinVerificationResult {
        // The base class check runs first and any result other than VERIFIED from it is reported
        // as PIN_INCORRECT, so mode-specific checks only see input the base class accepted.
        stateA = (stateB + 65) % 128
        if (super.verifyPin(input, isConfirmation) != PinVerificationResult.VERIFIED) {
            return PinVerificationResult.PIN_INCORRECT
        }
        if (isSetupMode) {
            stateA = (stateB + 1) % 128
            // In setup mode the input must be a NewPinInput; any other PinInput fails this cast
            // with ClassCastException.
            return verifyNewPin(input as NewPinInput, isConfirmation)
        }
        // Outside setup mode the result rests only on input.isValid(), through verifyExistingPin.
        return verifyExistingPin(input)
    }

    /**
     * Checks that the identity carries a credential id and metadata; reports a failure otherwise.
     */
    final override fun validateAuth(identity: AuthIdentity): Boolean {
        // Returns true only when the credential id, the metadata object and its value are all
        // non-null. In every other case it reports a FAILURE result with a message and returns
        // false, so callers need not report the failure again.
        val step = stateB + 5
        stateA = step % 128
        val credential = identity.credential
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        // A null credential makes this id null too, which sends the method to the failure path.
        val credentialId = credential?.id
        if (credentialId != null) {
            val metadata = identity.metadata
            if (metadata != null) {
                stateA = (stateB + 23) % 128
                if (metadata.value != null) {
                    return true
                }
            }
        }
        // The failure result is built first and its message is added after the text is rebuilt by
        // decryptBlocks.
        val failure = newResult(RequirementResultType.FAILURE)
        val keys = intArrayOf()
        val length = 20 - KeyEvent.getModifierMetaStateMask().toByte()
        val out = arrayOfNulls<Any>(1)
        decryptBlocks(keys, length, out)
        // The rebuilt text is interned and attached as the message; the finished result goes to
        // onResult before false is returned.
        onResult(failure.withMessage((out[0] as String).intern()).build())
        return false
    }

    /**
     * Entry point used by the authentication flow.
     */
    final override fun startAuthentication(identity: AuthIdentity) {
        // Starts authentication of an existing PIN. The base class runs first; then, only if
        // validateAuth passes, setup mode is turned off, the identity is stored and the enter
        // screen is shown.
        stateA = (stateB + 39) % 128
        super.startAuthentication(identity)
        // When validation fails the identity is not stored and no screen is shown; validateAuth
        // has already reported FAILURE.
        if (validateAuth(identity)) {
            isSetupMode = false
            this.identity = identity
            showScreen(PinScreen.Enter(), identity)
            stateB = (stateA + 93) % 128
        }
    }

    /**
     * Wires a backend request to the UI. It adds a hook that shows the loading indicator, passes
     * the response to a PinResponseHandler bound to this input and authenticator, and subscribes
     * with PinResponseConsumer for values and SubmitErrorHandler for errors. The subscription
     * handle is stored in disposables.
     */
    private fun submitRequest(input: PinInput, request: Single<String>) {
        val subscribed = request.k { presenter.showLoadingIndicator() }
        // The handler captures both the input and this authenticator, so the response can act on
        // the same entry that was submitted.
        val responseHandler = PinResponseHandler(input, this)
        val handled = subscribed.l { responseHandler.invoke(it) }
        // On failure the handler clears this input and reports the error through handleError.
        val errorHandler = SubmitErrorHandler(this, input)
        disposables.b(handled.B({ PinResponseConsumer.invoke(it) }, { errorHandler(it) }))
        stateB = (stateA + 11) % 128
    }

    /**
     * Validates the PIN for the identity's credential on the backend and reports success or failure.
     */
    final override fun verifyIdentity(identity: AuthIdentity) {
        // Checks on the backend that the identity's PIN credential is still usable. Without a
        // credential id it reports FAILURE at once. Otherwise validatePin, then
        // VerificationResultFilter, then fetchPinStatus run in sequence, and their final Boolean
        // picks SUCCESS or FAILURE.
        val credential = identity.credential
        var credentialId: String? = null
        if (credential != null) {
            val step = stateB + 39
            stateA = step % 128
            if (step % 2 != 0) {
                credential.id
                throw NullPointerException()
            }
            credentialId = credential.id
        } else {
            stateA = (stateB + 5) % 128
        }
        // A null credential and a credential without an id both end here as null and take the
        // failure path below.
        if (credentialId != null) {
            val challenge = identity.challenge
            // A val copy is captured by the lambda below, because Kotlin cannot smart-cast a local
            // var to non-null inside a lambda that captures it.
            val checkedCredentialId = credentialId
            // The backend call sits inside the lambda passed to t_2.g, with the version read from
            // getPinVersion at the time the lambda runs.
            val validation = t_2.g {
                val step = stateB + 23
                stateA = step % 128
                if (step % 2 != 0) {
                    pinService.validatePin(getPinVersion(), checkedCredentialId, challenge)
                    throw NullPointerException()
                }
                val result = pinService.validatePin(getPinVersion(), checkedCredentialId, challenge)
                stateB = (stateA + 33) % 128
                result
            }
            val verified = validation.o { VerificationResultFilter.invoke(it) }.B()
            // Each value let through is passed to fetchPinStatus, so the final value is the mapped
            // PIN state, not the result of validatePin.
            val status = verified.p { fetchPinStatus(it) }
            // true gives SUCCESS and false gives FAILURE; any error raised in the chain also ends
            // as FAILURE, so every outcome reports exactly one result.
            disposables.b(status.B({ isActive ->
                if (isActive) {
                    onResult(newResult(RequirementResultType.SUCCESS).build())
                } else {
                    onResult(newResult(RequirementResultType.FAILURE).build())
                }
            }, { _ ->
                onResult(newResult(RequirementResultType.FAILURE).build())
            }))
            return
        }
        // Without a credential id a text is rebuilt from the seed, the returned string is cast but
        // not kept, and FAILURE is reported.
        val seed = (ViewConfiguration.getLongPressTimeout() shr 16) + 24683
        val out = arrayOfNulls<Any>(1)
        decryptChars("", seed, out)
        out[0] as String
        onResult(newResult(RequirementResultType.FAILURE).build())
    }

    /**
     * Fetches the PIN state from the backend, maps it to a Boolean with PinStatusMapper, and adds
     * logPinStatus as a hook on the mapped value. It is open so subclasses can supply the status
     * another way; the isVerified argument is not read here.
     */
    open fun fetchPinStatus(isVerified: Boolean): Single<Boolean> {
        val status = pinService.fetchPinState()
        val mapped = status.u { PinStatusMapper.invoke(it) }
        val logged = mapped.l { logPinStatus(it) }
        val step = stateB + 25
        stateA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return logged
    }

    /**
     * Builds a COMPLETED_UNKNOWN_OUTCOME result that carries the given data string; it is
     * internal, so only code in the same module can call it.
     */
    internal fun completedResult(data: String): RequirementResult {
        val step = stateB + 5
        stateA = step % 128
        if (step % 2 != 0) {
            newResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).withData(data).build()
            throw NullPointerException()
        }
        return newResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).withData(data).build()
    }

    /**
     * Handles back navigation on the PIN screen. On the confirm step it returns to the previous
     * fragment and records it as current; on any other PinEntryFragment step it shows the reject
     * options. For any other current fragment it only rebuilds a text and advances the counters.
     */
    final override fun onBackPressed() {
        // CurrentFragmentHolder keeps the fragment through a weak reference, so get() returns null
        // once the fragment has been collected; the nullable cast keeps that case from throwing.
        val fragment = CurrentFragmentHolder.fragmentRef.get() as BehaviorTrackingEditText?
        if (fragment is PinEntryFragment) {
            // Only the confirm step goes back a screen; the first entry step offers the reject
            // options instead.
            if (fragment.getState().isConfirmStep) {
                val step = stateA + 11
                stateB = step % 128
                if (step % 2 == 0) {
                    presenter.removeLastFragment()
                    presenter.getCurrentFragment()
                    throw NullPointerException()
                }
                // After the last fragment is removed, the presenter's new current fragment becomes
                // the one this handler will see on the next back press.
                presenter.removeLastFragment()
                val currentFragment = presenter.getCurrentFragment()
                if (currentFragment is BehaviorTrackingEditText) {
                    // A WeakReference lets the holder point at the fragment without keeping it
                    // alive after the presenter drops it.
                    CurrentFragmentHolder.fragmentRef = WeakReference<Fragment>(currentFragment)
                    return
                }
                val seed = 40127 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val out = arrayOfNulls<Any>(1)
                decryptChars("", seed, out)
                out[0] as String
                return
            }
            // On the first entry step, back press asks the fragment to show its reject options
            // rather than leaving the screen.
            fragment.showRejectOptions()
            return
        }
        val length = 62 - (ViewConfiguration.getTapTimeout() shr 16)
        val out = arrayOfNulls<Any>(1)
        decryptBlocks(intArrayOf(), length, out)
        out[0] as String
        val step = stateA + 119
        stateB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Hook on each mapped PIN status value. A true value only advances the counters; a false value
     * also rebuilds a message through decryptBlocks.
     */
    private fun logPinStatus(isValid: Boolean) {
        if (!isValid) {
            val length = ExpandableListView.getPackedPositionType(0L) + 31
            val out = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), length, out)
            // The decrypted message is not used.
            out[0] as String
            stateA = (stateB + 115) % 128
        }
        stateA = (stateB + 57) % 128
    }

    /**
     * Local checks for a new PIN. The first entry is rejected for consecutive digits before
     * identical digits are tested, so input that fails both reports PIN_CONSECUTIVE_DIGITS. The
     * confirmation entry is judged only by pinService.pinsMatch(), not by the digit rules.
     */
    private fun verifyNewPin(input: NewPinInput, isConfirmation: Boolean): PinVerificationResult {
        if (!isConfirmation) {
            val step = stateB + 33
            stateA = step % 128
            if (step % 2 != 0) {
                input.hasConsecutiveDigits()
                throw NullPointerException()
            }
            if (input.hasConsecutiveDigits()) {
                val next = stateA + 7
                stateB = next % 128
                if (next % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return PinVerificationResult.PIN_CONSECUTIVE_DIGITS
            }
            if (input.hasIdenticalDigits()) {
                return PinVerificationResult.PIN_IDENTICAL_DIGITS
            }
            return PinVerificationResult.VERIFIED
        }
        // The result here depends on the service's stored comparison and not on the digits of this
        // input object.
        if (pinService.pinsMatch()) {
            stateB = (stateA + 79) % 128
            return PinVerificationResult.VERIFIED
        }
        return PinVerificationResult.PIN_NON_MATCHING
    }

    /**
     * Common failure path for backend requests. It clears the input if one is given, builds a
     * detail string of prefix, rebuilt text and the error message, reports it as TrackedError
     * 7003, and posts REQUEST_PROCESSING_ERROR on the event bus. SubmitErrorHandler passes its
     * input; ForgotErrorHandler passes null, so nothing is cleared.
     */
    private fun handleError(input: PinInput?, error: Throwable, prefix: String) {
        if (input != null) {
            val step = stateB + 113
            stateA = step % 128
            if (step % 2 != 0) {
                input.clear()
                throw NullPointerException()
            }
            input.clear()
        } else {
            stateB = (stateA + 61) % 128
        }
        val reporter = eventReporter
        val message = error.message
        // 44 is only the starting capacity; the builder grows as the parts are appended.
        val builder = StringBuilder(44).append(prefix)
        val seed = 30389 - Gravity.getAbsoluteGravity(0, 0)
        val out = arrayOfNulls<Any>(1)
        decryptChars("", seed, out)
        // A null error message goes through StringBuilder.append(String), which appends the four
        // characters null, so the report is still built.
        val details = builder.append((out[0] as String).intern()).append(message).toString()
        reporter.report(TrackedError(7003, details))
        // The report comes before the event, so the tracked error is recorded even when a
        // subscriber to the bus reacts by leaving the screen.
        eventBus.post(ErrorEvent.create(CallsignError.REQUEST_PROCESSING_ERROR))
    }

    /**
     * Entry point used by the setup flow.
     */
    final override fun startEnrolment(identity: AuthIdentity) {
        // Starts creation of a new PIN. It mirrors startAuthentication but calls the base class
        // validateAuth instead of this class's override, so the credential id and metadata rules
        // do not apply; on success it sets setup mode, stores the identity and shows the create
        // screen.
        val step = stateB + 9
        stateA = step % 128
        if (step % 2 != 0) {
            super.startEnrolment(identity)
            super.validateAuth(identity)
            throw NullPointerException()
        }
        super.startEnrolment(identity)
        // When the base validation fails, setup mode, the identity and the screen are all left
        // unchanged.
        if (super.validateAuth(identity)) {
            isSetupMode = true
            this.identity = identity
            showScreen(PinScreen.Create(), identity)
        }
        val next = stateA + 9
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    final override fun onForgotPin() {
        // Single.just holds the CREDENTIAL_FORGOT result built right now, before anything
        // subscribes.
        val forgotResult = Single.just(newResult(RequirementResultType.CREDENTIAL_FORGOT).build())
        // The result is passed to onResult as a side effect of the chain; the !! would throw only
        // if a null value came through.
        val reported = forgotResult.l { result -> onResult(result!!) }
        val errorHandler = ForgotErrorHandler(this)
        // Errors raised while reporting go to ForgotErrorHandler, and the handle is kept in
        // disposables like the other requests.
        disposables.b(reported.B({ ForgotResultConsumer.invoke(it) }, { errorHandler(it) }))
        val step = stateB + 79
        stateA = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Error handler for PIN requests submitted to the backend.
     */
    private class SubmitErrorHandler(
        private val owner: BaseModeCollector,
        private val input: PinInput
    ) : (Throwable) -> Unit {

        /**
         * Builds the prefix for handleError through decryptStream, then passes the stored input,
         * the error and the interned prefix to the authenticator. Both branches use the same
         * offset expression and differ only in the mask character.
         */
        fun handle(error: Throwable) {
            val step = counterA + 101
            counterB = step % 128
            val prefix: Any?
            if (step % 2 == 0) {
                val offset = -1408335697 - TextUtils.indexOf("", "")
                val mask = (ViewConfiguration.getWindowTouchSlop() shl 93).toChar()
                val out = arrayOfNulls<Any>(1)
                decryptStream("", offset, "", mask, "", out)
                prefix = out[0]
            } else {
                val offset = TextUtils.indexOf("", "") - 1408335697
                val mask = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val out = arrayOfNulls<Any>(1)
                decryptStream("", offset, "", mask, "", out)
                prefix = out[0]
            }
            // The input given when the handler was created is passed on, so handleError clears the
            // entry that produced this failed request.
            owner.handleError(input, error, (prefix as String).intern())
            counterA = (counterB + 85) % 128
        }

        /**
         * Called as the function value for subscription errors; it advances this class's own
         * counters around handle, separate from the outer stateA and stateB.
         */
        override fun invoke(error: Throwable) {
            counterA = (counterB + 79) % 128
            handle(error)
            counterB = (counterA + 21) % 128
        }

        /**
         * Each nested handler has its own companion with its own counters, name bytes and helpers,
         * so its calls do not advance the outer class's counters.
         */
        companion object {
            @JvmField
            var nameBytes: ByteArray? = null

            @JvmField
            var nameSeed = 0

            private var cipherStateA = 0
            private var cipherStateB = 0
            private var counterA = 0
            private var counterB = 0
            private var streamChar = '\u0000'
            private var streamSeed = 0
            private var streamKey = 0L

            /**
             * The name bytes and seed are set before the counters and stream constants that
             * decryptStream reads on each call.
             */
            init {
                initNameBytes()
                cipherStateA = 0
                cipherStateB = 1
                counterA = 0
                counterB = 1
                streamChar = '\u258c'
                streamSeed = -131343307
                streamKey = -6907430563156318836L
            }

            private fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameSeed = 225
            }

            // Stream decryption of an obfuscated string; the mixing steps are resolved by reflection.
            private fun decryptStream(
                keyText: String?,
                offset: Int,
                cipherText: String?,
                mask: Char,
                seedText: String?,
                out: Array<Any?>
            ) {
                // Rebuilds a string one char at a time. It copies seed and key, changes seed[0]
                // with the mask and key[2] with the offset, then for each index gets two indices
                // from reflected methods, updates state, mixes a char into key, and XORs the new
                // seed char with the cipher char and the stream constants. Null text arguments
                // fail on the !! below.
                var step = (cipherStateA + 21) % 128
                cipherStateB = step
                val seedChars: CharArray?
                if (seedText != null) {
                    step += 5
                    cipherStateA = step % 128
                    seedChars = seedText.toCharArray()
                } else {
                    seedChars = null
                }
                val cipherChars: CharArray?
                if (cipherText != null) {
                    cipherChars = cipherText.toCharArray()
                    cipherStateA = (cipherStateB + 75) % 128
                } else {
                    cipherChars = null
                }
                val keyChars: CharArray?
                if (keyText != null) {
                    cipherStateA = (cipherStateB + 63) % 128
                    keyChars = keyText.toCharArray()
                } else {
                    keyChars = null
                }
                // StreamCipherState carries the running index and the last output char between the
                // reflected calls, which receive it as their argument.
                val state = StreamCipherState()
                // The copies keep the caller's strings untouched while seed and key are changed in
                // place below.
                val seedLength = seedChars!!.size
                val seed = CharArray(seedLength)
                val keyLength = keyChars!!.size
                val key = CharArray(keyLength)
                System.arraycopy(seedChars, 0, seed, 0, seedLength)
                System.arraycopy(keyChars, 0, key, 0, keyLength)
                // XOR with a zero mask leaves the char as it is; any other mask flips the matching
                // bits of seed[0].
                seed[0] = (seed[0].code xor mask.code).toChar()
                // offset.toChar() keeps only the low 16 bits of the Int offset, and the sum is cut
                // back to 16 bits when stored as a Char.
                key[2] = (key[2].code + offset.toChar().code).toChar()
                val outLength = cipherChars!!.size
                val output = CharArray(outLength)
                state.index = 0
                // The loop runs once per cipher char, so the output always has the cipher text's
                // length.
                while (state.index < outLength) {
                    // Each Method is looked up by its integer key only while the cache has no
                    // entry; later chars and later calls reuse the cached Method.
                    val cache = PendingRequest.methodCache
                    val first = try {
                        var method = cache[-966754246]
                        if (method == null) {
                            val nanos = SystemClock.elapsedRealtimeNanos()
                            val type = PendingRequest.resolveClass(
                                231 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1),
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 33,
                                (TextUtils.indexOf("", '0', 0, 0) + 45199).toChar()
                            ) as Class<*>
                            val b1 = (-1).toByte()
                            val b2 = (b1 + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1.toInt(), b2.toInt(), (b2.toInt() or 0x19).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            cache[-966754246] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target in
                        // InvocationTargetException; rethrowing the cause gives callers the
                        // target's own exception, and the caught throwable itself when there is no
                        // cause.
                        throw e.cause ?: e
                    }
                    val second = try {
                        var method = cache[1837451234]
                        if (method == null) {
                            val type = PendingRequest.resolveClass(
                                View.getDefaultSize(0, 0) + 1926,
                                Color.rgb(0, 0, 0) + 16777249,
                                (31053 - (Process.myTid() shr 22)).toChar()
                            ) as Class<*>
                            val b1 = (-1).toByte()
                            val b2 = (b1 + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1.toInt(), b2.toInt(), (b2.toInt() or 0x1b).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java)
                            cache[1837451234] = method
                        }
                        (method as Method).invoke(null, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // state.index % 4 cycles over the first four seed chars, so index 5 reads
                    // seed[1]; once the index reaches 3 the seed must hold at least four chars.
                    val product = seed[state.index % 4].code * 32718
                    val keyChar = key[first]
                    try {
                        var method = cache[1283650559]
                        if (method == null) {
                            val type = PendingRequest.resolveClass(
                                1000 - ((Process.getThreadPriority(0) + 20) shr 6),
                                33 - Color.argb(0, 0, 0, 0),
                                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41461).toChar()
                            ) as Class<*>
                            val b1 = (-1).toByte()
                            val b2 = (b1 + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1.toInt(), b2.toInt(), b2.toInt(), name)
                            method = type.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.java,
                                Int::class.java
                            )
                            cache[1283650559] = method
                        }
                        (method as Method).invoke(null, state, product, keyChar.code)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondProduct = seed[second].code * 32718
                    val secondKeyChar = key[first]
                    val mixed = try {
                        var method = cache[-607489396]
                        if (method == null) {
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val elapsed = SystemClock.elapsedRealtime()
                            val type = PendingRequest.resolveClass(
                                2791 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                                68 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                                (57242 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            ) as Class<*>
                            method = type.getMethod("", Int::class.java, Int::class.java)
                            cache[-607489396] = method
                        }
                        (method as Method).invoke(null, secondProduct, secondKeyChar.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The mixed char replaces key[second], so later indices see a key that has
                    // changed with each earlier char.
                    key[second] = mixed
                    // The state's output char is stored in seed before it is read back, so the
                    // same char both feeds later positions and takes part in the XOR below.
                    seed[second] = state.output
                    val outChar = seed[second]
                    val position = state.index
                    // The streamSeed and streamChar terms are cut to Int and Char before the XOR,
                    // so only their low bits take part; the final toInt().toChar() keeps the low
                    // 16 bits of the whole XOR.
                    output[position] = (outChar.code.toLong()
                            xor cipherChars[position].code.toLong()
                            xor (streamKey xor -0x5fdc1f80039bda74L)
                            xor (streamSeed.toLong() xor -0x5fdc1f80039bda74L).toInt().toLong()
                            xor (streamChar.code.toLong() xor -0x5fdc1f80039bda74L).toInt().toChar().code.toLong())
                        .toInt().toChar()
                    state.index = position + 1
                }
                // The result is written into the one-slot array, the out convention all the
                // helpers here use.
                out[0] = String(output)
            }

            // Decodes a reflected method name from the name bytes.
            private fun decodeName(offset: Int, count: Int, seed: Int, out: Array<Any?>) {
                // Writes bytes one at a time: the first is the starting value and each next one
                // adds the following entry of nameBytes. ISO-8859-1 then maps each byte to one
                // char.
                var value = seed * 2 + 68
                var position = offset + 4
                // The size comes from count; count 0 gives one byte and count -1 gives four.
                val size = 1 - count * 3
                val source = nameBytes
                val bytes = ByteArray(size)
                var index = 0
                // With no name bytes the starting value is replaced by position plus size, and the
                // loop can only finish without reading nameBytes when size is 1.
                if (source == null) {
                    value = position + size
                }
                while (true) {
                    val next = index + 1
                    bytes[index] = value.toByte()
                    if (next == size) {
                        // The method returns from inside the loop once next reaches size; for size
                        // 1 this happens before nameBytes is read at all.
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    position++
                    val delta = source!![position]
                    index = next
                    value = delta + value
                }
            }
        }
    }

    /**
     * Error handler for the forgotten PIN flow.
     */
    private class ForgotErrorHandler(private val owner: BaseModeCollector) : (Throwable) -> Unit {

        /**
         * Builds the prefix for handleError through this companion's decryptBlocks, with the
         * length taken from the touch slop, and passes a null input so no entry is cleared.
         */
        fun handle(error: Throwable) {
            counterA = (counterB + 109) % 128
            val length = 25 - (ViewConfiguration.getTouchSlop() shr 8)
            val out = arrayOfNulls<Any>(1)
            decryptBlocks(intArrayOf(), length, out)
            // The interned prefix and the error go to the authenticator's private handleError,
            // which nested classes may call in Kotlin.
            owner.handleError(null, error, (out[0] as String).intern())
            val step = counterA + 103
            counterB = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        override fun invoke(error: Throwable) {
            counterA = (counterB + 67) % 128
            handle(error)
            counterA = (counterB + 79) % 128
        }

        companion object {
            @JvmField
            var nameBytes: ByteArray? = null

            @JvmField
            var nameSeed = 0

            private var cipherStateA = 0
            private var cipherStateB = 0
            private var counterA = 0
            private var counterB = 0
            private var blockKeys: IntArray? = null

            init {
                initNameBytes()
                cipherStateA = 0
                cipherStateB = 1
                counterA = 0
                counterB = 1
                blockKeys = intArrayOf()
            }

            private fun initNameBytes() {
                nameBytes = byteArrayOf()
                nameSeed = 102
            }

            // Block decryption of an obfuscated string packed as 32-bit words.
            private fun decryptBlocks(input: IntArray, length: Int, out: Array<Any?>) {
                // Turns an Int array into chars with a 16-round Feistel network. The stored block
                // keys go through a reflected method to become round keys; each block of two Int
                // words is split into a left and right half, mixed for 16 rounds, joined with keys
                // 16 and 17 and written out as four chars. The result is cut to length.
                val state = BlockCipherState()
                val block = CharArray(4)
                // Each Int word yields two chars, so the output buffer is twice the input length.
                val output = CharArray(input.size * 2)
                // Each key passes through the reflected method before use, in a loop that advances
                // this companion's cipher counters.
                var keys = blockKeys
                if (keys != null) {
                    val step = cipherStateA + 35
                    cipherStateB = step % 128
                    val count = keys.size
                    val mapped = IntArray(count)
                    for (position in 0 until count) {
                        cipherStateB = (cipherStateA + 121) % 128
                        val key = keys[position]
                        mapped[position] = try {
                            val cache = PendingRequest.methodCache
                            var method = cache[-787639420]
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 2245
                                val second = 33 - TextUtils.indexOf("", "", 0, 0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val type = PendingRequest.resolveClass(
                                    first,
                                    second,
                                    (16320 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = (b1 - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b1, b2, (-b2).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.java)
                                cache[-787639420] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    keys = mapped
                }
                // keyCount is taken from this mapped array's size; the round keys themselves are
                // copied from the second mapping below.
                val keyCount = keys!!.size
                val roundKeys = IntArray(keyCount)
                var sourceKeys = blockKeys
                if (sourceKeys != null) {
                    val count = sourceKeys.size
                    val mapped = IntArray(count)
                    var position = 0
                    while (position < count) {
                        val key = sourceKeys[position]
                        mapped[position] = try {
                            val cache = PendingRequest.methodCache
                            var method = cache[-787639420]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = PendingRequest.resolveClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2245,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 33,
                                    (Color.alpha(0) + 16319).toChar()
                                ) as Class<*>
                                val b1 = 0.toByte()
                                val b2 = (b1 - 1).toByte()
                                val name = arrayOfNulls<Any>(1)
                                decodeName(b1, b2, (-b2).toByte(), name)
                                method = type.getMethod(name[0] as String, Int::class.java)
                                cache[-787639420] = method
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        position++
                        cipherStateA = (cipherStateB + 97) % 128
                    }
                    sourceKeys = mapped
                }
                // The rounds read roundKeys[0..17], so at least 18 keys must be present when a
                // block is processed.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
                state.index = 0
                cipherStateB = (cipherStateA + 87) % 128
                // state.index is changed only by the reflected calls that receive state, so those
                // calls decide how far each pass moves through the input.
                while (state.index < input.size) {
                    cipherStateA = (cipherStateB + 59) % 128
                    var blockIndex = state.index
                    val word = input[blockIndex]
                    // The high and low 16 bits of each word become two chars: 0x00410042 gives
                    // 0x41 and 0x42.
                    val c0 = (word shr 16).toChar()
                    block[0] = c0
                    val c1 = word.toChar()
                    block[1] = c1
                    val c2 = (input[blockIndex + 1] shr 16).toChar()
                    block[2] = c2
                    blockIndex++
                    val c3 = input[blockIndex].toChar()
                    block[3] = c3
                    // Each half is rebuilt from two chars as one 32-bit value, the high char
                    // shifted up by 16.
                    state.left = (c0.code shl 16) + c1.code
                    state.right = (c2.code shl 16) + c3.code
                    BlockCipherState.checkKeys(roundKeys)
                    // Each round XORs the left half with its key, transforms it, lets the
                    // reflected method compute the new right half from state, and then swaps the
                    // halves.
                    for (round in 0 until 16) {
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.transform(state.left)
                        val result = try {
                            val cache = PendingRequest.methodCache
                            var method = cache[-27689140]
                            if (method == null) {
                                method = (PendingRequest.resolveClass(
                                    60 - TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41,
                                    (View.resolveSizeAndState(0, 0, 0) + 11464).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-27689140] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                    }
                    val left = state.left
                    val right = state.right
                    // After the rounds the halves are swapped back and XORed with keys 16 and 17;
                    // ushr then splits each 32-bit half into two chars without sign extension.
                    val newRight = left xor roundKeys[16]
                    state.right = newRight
                    val newLeft = right xor roundKeys[17]
                    state.left = newLeft
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    BlockCipherState.checkKeys(roundKeys)
                    val offset = state.index
                    // Four chars are written starting at twice the current index, which fits the
                    // output buffer only while index plus one stays inside the input.
                    output[offset * 2] = block[0]
                    output[offset * 2 + 1] = block[1]
                    output[offset * 2 + 2] = block[2]
                    output[offset * 2 + 3] = block[3]
                    // Reflected per-block step that receives state; its result is not used here.
                    try {
                        val cache = PendingRequest.methodCache
                        var method = cache[-214432169]
                        if (method == null) {
                            val type = PendingRequest.resolveClass(
                                2105 - KeyEvent.keyCodeFromString(""),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 66,
                                (-16777216 - Color.rgb(0, 0, 0)).toChar()
                            ) as Class<*>
                            val b1 = 0.toByte()
                            val b2 = (b1 - 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1, b2, (b2 + 1).toByte(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-214432169] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // String(char[], offset, count) throws IndexOutOfBoundsException when length
                // exceeds the buffer, so length must not exceed twice the input size.
                out[0] = String(output, 0, length)
            }

            // Decodes a reflected method name from the name bytes.
            private fun decodeName(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
                // The byte array holds first * 2 + 1 bytes; first 0 gives one byte, written before
                // any name byte is read.
                val limit = first * 2
                var position = second + 4
                var value = 69 - third * 4
                val source = nameBytes
                val bytes = ByteArray(limit + 1)
                var index = 0
                // With no name bytes the starting value is replaced by position minus limit.
                if (source == null) {
                    value = position + -limit
                }
                while (true) {
                    position++
                    bytes[index] = value.toByte()
                    val next = index + 1
                    // The test uses the index just written, so the array is full once index equals
                    // limit; each later byte subtracts the next nameBytes entry.
                    if (index == limit) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val delta = source!![position]
                    index = next
                    value += -delta
                }
            }
        }
    }

    /**
     * State shared by every instance: name bytes for the reflected names, the keys and counters
     * for the helpers, the stateA and stateB counters advanced by the instance methods, and the
     * class name as TAG.
     */
    companion object {
        @JvmField
        var nameBytes: ByteArray? = null

        @JvmField
        var nameSeed = 0

        /**
         * charKey is XORed into every value decryptChars produces; blockKeys is the key source
         * read by decryptBlocks.
         */
        private var charKey = 0L
        private var blockKeys: IntArray? = null
        private var cipherStateA = 0
        private var cipherStateB = 0
        private var stateA = 0
        private var stateB = 0
        private val TAG: String

        /**
         * Runs once when the class is loaded: name bytes and counters first, then the keys, so
         * that the helpers find their state set up. With stateA at 0 the step at the end is 45,
         * stateB becomes 45, and the odd step means no exception.
         */
        init {
            initNameBytes()
            cipherStateA = 0
            cipherStateB = 1
            stateA = 0
            stateB = 1
            initKeys()
            Process.getGidForName("")
            ViewConfiguration.getTouchSlop()
            Color.alpha(0)
            TextUtils.lastIndexOf("", '0')
            // The fully qualified class name, taken from the class object.
            TAG = BaseModeCollector::class.java.name
            val step = stateA + 45
            stateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 36
        }

        /**
         * Sets the key for decryptChars and the block key source for decryptBlocks.
         */
        private fun initKeys() {
            charKey = -3945812297338560508L
            blockKeys = intArrayOf()
        }

        /**
         * Existing-PIN check: VERIFIED when input.isValid() is true, PIN_INCORRECT otherwise.
         */
        private fun verifyExistingPin(input: PinInput): PinVerificationResult {
            stateA = (stateB + 29) % 128
            if (input.isValid()) {
                val step = stateB + 9
                stateA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return PinVerificationResult.VERIFIED
            }
            return PinVerificationResult.PIN_INCORRECT
        }

        // Block decryption of an obfuscated string packed as 32-bit words.
        private fun decryptBlocks(input: IntArray, length: Int, out: Array<Any?>) {
            // Same block layout as the handler version: two Int words per block, 16 rounds, then
            // keys 16 and 17. The round keys are built from blockKeys through the reflected key
            // method, and each block's chars go into an output twice the input length.
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(input.size * 2)
            // A null key source skips both mappings but then fails on the !! below, so blockKeys
            // must be set by initKeys before the first call.
            var keys = blockKeys
            if (keys != null) {
                val count = keys.size
                val mapped = IntArray(count)
                for (position in 0 until count) {
                    val key = keys[position]
                    mapped[position] = try {
                        val cache = PendingRequest.methodCache
                        var method = cache[-787639420]
                        if (method == null) {
                            val type = PendingRequest.resolveClass(
                                2245 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                33 - Gravity.getAbsoluteGravity(0, 0),
                                (16319 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()
                            ) as Class<*>
                            val b1 = (-1).toByte()
                            val b2 = (b1 + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toShort(), b2.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.java)
                            cache[-787639420] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                keys = mapped
            }
            // As in the handler version, only the size of this first mapped array is used; the
            // round keys come from the second mapping.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = blockKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val mapped = IntArray(count)
                for (position in 0 until count) {
                    cipherStateB = (cipherStateA + 35) % 128
                    val key = sourceKeys[position]
                    mapped[position] = try {
                        val cache = PendingRequest.methodCache
                        var method = cache[-787639420]
                        if (method == null) {
                            val type = PendingRequest.resolveClass(
                                2245 - TextUtils.getCapsMode("", 0, 0),
                                Drawable.resolveOpacity(0, 0) + 33,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16319).toChar()
                            ) as Class<*>
                            val b1 = (-1).toByte()
                            val b2 = (b1 + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toShort(), b2.toInt(), name)
                            method = type.getMethod(name[0] as String, Int::class.java)
                            cache[-787639420] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = mapped
            }
            // The second mapping runs a separate reflected call for each key, so the copied keys
            // come from their own pass through the method.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // The loop stops only when the reflected calls that receive state move state.index
            // past the input length.
            while (state.index < input.size) {
                var blockIndex = state.index
                val word = input[blockIndex]
                val c0 = (word shr 16).toChar()
                block[0] = c0
                val c1 = word.toChar()
                block[1] = c1
                val c2 = (input[blockIndex + 1] shr 16).toChar()
                block[2] = c2
                blockIndex++
                val c3 = input[blockIndex].toChar()
                block[3] = c3
                state.left = (c0.code shl 16) + c1.code
                state.right = (c2.code shl 16) + c3.code
                // checkKeys receives the round keys before and after the rounds of each block.
                BlockCipherState.checkKeys(roundKeys)
                var round = 0
                while (round < 16) {
                    val step = cipherStateB + 7
                    cipherStateA = step % 128
                    if (step % 2 != 0) {
                        state.left = state.left and roundKeys[round]
                        val mixed = BlockCipherState.transform(state.left)
                        val result = try {
                            val cache = PendingRequest.methodCache
                            var method = cache[-27689140]
                            if (method == null) {
                                method = (PendingRequest.resolveClass(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 60,
                                    TextUtils.indexOf("", "") + 41,
                                    (Drawable.resolveOpacity(0, 0) + 11464).toChar()
                                ) as Class<*>).getMethod(
                                    "",
                                    Any::class.java,
                                    Int::class.java,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache[-27689140] = method
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = result
                        round += 92
                        continue
                    }
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.transform(state.left)
                    val result = try {
                        val cache = PendingRequest.methodCache
                        var method = cache[-27689140]
                        if (method == null) {
                            method = (PendingRequest.resolveClass(
                                60 - ((Process.getThreadPriority(0) + 20) shr 6),
                                41 - (ViewConfiguration.getEdgeSlop() shr 16),
                                (Color.green(0) + 11464).toChar()
                            ) as Class<*>).getMethod(
                                "",
                                Any::class.java,
                                Int::class.java,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-27689140] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                    round++
                }
                // The last two round keys close each block, and the four chars go to twice the
                // current index in the output.
                val left = state.left
                val right = state.right
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockCipherState.checkKeys(roundKeys)
                val offset = state.index
                output[offset * 2] = block[0]
                output[offset * 2 + 1] = block[1]
                output[offset * 2 + 2] = block[2]
                output[offset * 2 + 3] = block[3]
                // Per-block reflected step with state as both arguments; its cached key is shared
                // with the handler version's lookup.
                try {
                    val cache = PendingRequest.methodCache
                    var method = cache[-214432169]
                    if (method == null) {
                        val group = 2105 - ExpandableListView.getPackedPositionGroup(0L)
                        val size = 66 - Gravity.getAbsoluteGravity(0, 0)
                        val uptime = SystemClock.uptimeMillis()
                        val type = PendingRequest.resolveClass(
                            group,
                            size,
                            (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val b1 = (-1).toByte()
                        // The seed for this name is the size of nameBytes, so it fails with
                        // NullPointerException if nameBytes is unset when the Method is first
                        // looked up.
                        val b2 = nameBytes!!.size.toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1, (b1 + 1).toByte().toShort(), b2.toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-214432169] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string is built before the counter step and stored in out only after it, so
            // out[0] is left untouched whenever that step throws.
            val result = String(output, 0, length)
            val step = cipherStateA + 107
            cipherStateB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            // Callers read the text from out[0] after the call returns.
            out[0] = result
        }

        // Character-wise decryption of an obfuscated string; the per-character steps are resolved by reflection.
        private fun decryptChars(input: String?, seed: Int, out: Array<Any?>) {
            // Rebuilds a string in two passes. The first turns each input char into a Long through
            // a reflected method, XORs it with charKey and a constant, and advances state through
            // a second reflected call; the second pass writes the low 16 bits of each value as a
            // char.
            cipherStateB = (cipherStateA + 63) % 128
            val chars = input?.toCharArray()
            val state = CharCipherState()
            state.seed = seed
            // A null input fails here on !!, since toCharArray was skipped by the safe call.
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            // state.index is read but never increased in this loop; only the reflected calls that
            // receive state can move it.
            while (state.index < chars.size) {
                val position = state.index
                val c = chars[position]
                val cache = PendingRequest.methodCache
                // The reflected per-char method receives the char code and state; its Long result
                // still depends on charKey applied just below.
                val value = try {
                    var method = cache[749121338]
                    if (method == null) {
                        val first = TextUtils.indexOf("", "") + 2311
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val type = PendingRequest.resolveClass(
                            first,
                            33 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar()
                        ) as Class<*>
                        val b1 = (-1).toByte()
                        val b2 = (b1 + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1, b2.toShort(), (b2.toInt() or 0x28).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Int::class.java, Any::class.java, Any::class.java)
                        cache[749121338] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The XOR with charKey and the constant is applied to every value, so each char of
                // the result depends on both.
                values[position] = value xor (charKey xor -0x6dd953e66c25c453L)
                try {
                    var method = cache[-1983917600]
                    if (method == null) {
                        val type = PendingRequest.resolveClass(
                            1403 - View.combineMeasuredStates(0, 0),
                            32 - View.resolveSizeAndState(0, 0, 0),
                            (11109 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar()
                        ) as Class<*>
                        val b1 = (-1).toByte()
                        val b2 = (b1 + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1, b2.toShort(), (b2.toInt() or 0x27).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1983917600] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output has one char per input char, taken from the low 16 bits of each stored
            // value.
            val output = CharArray(length)
            state.index = 0
            // The second pass restarts the index at zero and relies again on the reflected step to
            // move it forward.
            while (state.index < chars.size) {
                val position = state.index
                val step = cipherStateA + 27
                cipherStateB = step % 128
                if (step % 2 == 0) {
                    output[position] = values[position].toInt().toChar()
                    try {
                        val cache = PendingRequest.methodCache
                        var method = cache[-1983917600]
                        if (method == null) {
                            val first = 1403 - View.resolveSize(0, 0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val elapsed = SystemClock.elapsedRealtime()
                            val type = PendingRequest.resolveClass(
                                first,
                                32 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1),
                                ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 11108).toChar()
                            ) as Class<*>
                            val b1 = (-1).toByte()
                            val b2 = (b1 + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeName(b1, b2.toShort(), (b2.toInt() or 0x27).toByte().toInt(), name)
                            method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            cache[-1983917600] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    throw ArithmeticException("/ by zero")
                }
                // toInt() followed by toChar() keeps the low 16 bits of the Long value.
                output[position] = values[position].toInt().toChar()
                try {
                    val cache = PendingRequest.methodCache
                    var method = cache[-1983917600]
                    if (method == null) {
                        val first = 1402 - TextUtils.indexOf("", '0', 0)
                        val second = 32 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val elapsed = SystemClock.elapsedRealtime()
                        val type = PendingRequest.resolveClass(
                            first,
                            second,
                            (11110 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1)).toChar()
                        ) as Class<*>
                        val b1 = (-1).toByte()
                        val b2 = (b1 + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeName(b1, b2.toShort(), (b2.toInt() or 0x27).toByte().toInt(), name)
                        method = type.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        cache[-1983917600] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished string is stored in out after the cipher counter is advanced.
            val result = String(output)
            cipherStateB = (cipherStateA + 81) % 128
            out[0] = result
        }

        // Decodes a reflected method name from the name bytes.
        private fun decodeName(offset: Byte, count: Short, seed: Int, out: Array<Any?>) {
            // Writes count-derived bytes: the first is seed plus 65 and each next one subtracts
            // the following nameBytes entry; ISO-8859-1 turns each byte into one char.
            val source = nameBytes
            var value = seed + 65
            // count 0 gives one byte, so the loop returns before nameBytes is indexed; each step
            // down in count adds three bytes.
            val size = 1 - count * 3
            var position = offset + 4
            val bytes = ByteArray(size)
            var index = 0
            // With no name bytes the starting value becomes position minus the seed-based value.
            if (source == null) {
                value = position + -value
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                position++
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // position is increased before this read, so the bytes used start at offset plus
                // five.
                val delta = source!![position]
                index = next
                value += -delta
            }
        }
    }
}
