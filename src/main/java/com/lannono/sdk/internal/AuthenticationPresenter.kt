/*
 * Drives a credential requirement through bind and authenticate steps. onBindRequirement and
 * onAuthenticateRequirement check the requirement, store it in currentChallenge, set isSubmitting,
 * and build an AuthenticationFragment from the authenticator's challenges. submitCredentials later
 * reads currentChallenge and isSubmitting to pick what to send through the wrapped presenter.
 * observeSubmission turns the resulting Single into a finishWith call or an error report, while
 * onValidateRequirement checks a credential and finishes with SUCCESS or FAILURE. Failure and
 * error messages come from the companion's decode routines, which write into a one-element out
 * array that callers cast to String and intern.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.Single
import io.reactivex.SingleSource as x_2
import java.lang.reflect.Method

/**
 * Presenter that shows the bind and authenticate prompts for an [AuthRequirement]
 * and submits the entered credentials.
 */
internal open class AuthenticationPresenter(presenterWrapper: UiPresenter) : BaseRequirementPresenter(presenterWrapper) {

    /**
     * Requirement last accepted by onBindRequirement or onAuthenticateRequirement. showPrompt,
     * biometricPrompt and submitCredentials dereference it with !!, so calling them before either
     * handler has accepted a requirement throws: an AssertionError in debuggable hosts, a
     * NullPointerException otherwise.
     */
    private var currentChallenge: AuthRequirement? = null

    /**
     * True after a bind requirement and false after an authenticate requirement. submitCredentials
     * branches on it. It can only be written from inside this class.
     */
    var isSubmitting = false
        private set

    /**
     * Runs inside the chain built by forgotCredentials, finishing the requirement with
     * CREDENTIAL_FORGOT.
     */
    private fun createErrorMessage() {
        finishWith(resultBuilder(RequirementResultType.CREDENTIAL_FORGOT).build())
    }

    /**
     * Clears the input and shows the authenticate prompt again.
     */
    fun restartAuthentication() {
        clearInput()
        presenter.logOnDetach()
        // Unlike restartBinding, this goes through biometricPrompt, which hands the fragment to
        // navigator.navigate instead of showFragment.
        biometricPrompt(PromptTexts.Authenticate(), RequirementType.AUTHENTICATE)
    }

    /**
     * This and the next four methods only forward to the wrapped UiPresenter and keep no state
     * here.
     */
    fun showCredentialInputFailures(howManyDots: Int, currentAttempt: Int) {
        presenter.showCredentialInputFailures(howManyDots, currentAttempt)
    }

    fun showCredentialInputProgress(progress: Int, total: Int) {
        presenter.showCredentialInputProgress(progress, total)
    }

    fun remainingAttempts(): Int {
        return presenter.remainingAttempts()
    }

    fun hasCredential(): Boolean {
        return presenter.hasCredential()
    }

    fun clearInput() {
        presenter.clearInput()
    }

    /**
     * Submits the credentials of the current challenge.
     */
    fun submitCredentials() {
        // The assertion below runs only in debuggable hosts; in other hosts a null challenge
        // surfaces at the first !! use.
        val challenge = currentChallenge
        if (!isReleaseBuild() && challenge == null) {
            throw AssertionError("Required value is null")
        }
        // Bind path. With no credential held yet, the presenter is reset and the Rebind prompt is
        // shown again with type BIND instead of submitting. Otherwise the stored credential is
        // submitted with the requirement id.
        if (isSubmitting) {
            if (!hasCredential()) {
                presenter.resetCredential()
                clearInput()
                showPrompt(PromptTexts.Rebind(), RequirementType.BIND)
                return
            }
            observeSubmission(presenter.submitStoredCredential(2, challenge!!.requirementId))
            return
        }
        // Authenticate path. It submits the authenticator identifier and the metadata value, the
        // same values isRequirementValid required to be non-null, together with the requirement
        // id.
        val authenticator = challenge!!.authenticator
        if (!isReleaseBuild() && authenticator == null) {
            throw AssertionError("Required value is null")
        }
        val identifier = authenticator!!.identifier
        val metadata = challenge.metadata
        if (!isReleaseBuild() && identifier == null) {
            throw AssertionError("Required value is null")
        }
        if (!isReleaseBuild() && metadata == null) {
            throw AssertionError("Required value is null")
        }
        val value = metadata!!.value
        if (!isReleaseBuild() && value == null) {
            throw AssertionError("Required value is null")
        }
        observeSubmission(presenter.submitCredential(2, identifier, value, challenge.requirementId))
    }

    /**
     * When the authenticator has an identifier, loginWithUser is given that identifier as username
     * and the requirementId as password. The resulting chain passes through checkResult and is
     * added to disposables. Its success callback finishes via handleValidationResult, and its
     * error callback via failValidation.
     */
    final override fun onValidateRequirement(requirement: AuthRequirement) {
        val authRequirement = requirement.authenticator
        if (!isReleaseBuild() && authRequirement == null) {
            throw AssertionError("Required value is null")
        }
        val username = authRequirement!!.identifier
        if (username != null) {
            val password = requirement.requirementId
            disposables.b(
                t_2.g { loginWithUser(username, password) }
                    .o { ok -> checkResult(ok) }
                    .B()
                    .B({ validResult -> handleValidationResult(validResult) }, { error -> failValidation(error) })
            )
            return
        }
        // A requirement whose authenticator has no identifier is finished as FAILURE without any
        // credential check.
        finishWith(resultBuilder(RequirementResultType.FAILURE).build())
    }

    /**
     * Receives the value emitted by the validation chain; the result it finishes with is SUCCESS.
     */
    private fun handleValidationResult(isValid: Boolean) {
        finishWith(resultBuilder(RequirementResultType.SUCCESS).build())
    }

    /**
     * An error from the validation chain finishes the requirement as FAILURE; the throwable itself
     * goes nowhere else.
     */
    private fun failValidation(error: Throwable) {
        finishWith(resultBuilder(RequirementResultType.FAILURE).build())
    }

    final override fun onResume() {
        // The safe cast only covers null. A current fragment of another type throws
        // ClassCastException, and a null fragment makes onResume do nothing.
        val fragmentWrapper = navigator.currentFragment.get() as AuthenticationFragment?
        if (fragmentWrapper != null) {
            // A restartable prompt shows the bind prompt again via restartBinding; otherwise the
            // fragment is asked to show its reject options.
            if (fragmentWrapper.promptConfig.isRestartable) {
                restartBinding()
                return
            }
            fragmentWrapper.showRejectOptions()
        }
    }

    /**
     * Order matters here. isRequirementValid finishes the requirement itself when it fails, so
     * nothing else runs. currentChallenge must be set before checkBiometricSupport, which asserts
     * on it and passes it to the fragment.
     */
    final override fun onBindRequirement(requirement: AuthRequirement) {
        super.onBindRequirement(requirement)
        // This calls BaseRequirementPresenter's version, not this class's override, which
        // onAuthenticateRequirement uses.
        if (super.isRequirementValid(requirement)) {
            isSubmitting = true
            presenter.logOnDetach()
            saveErrorLog()
            currentChallenge = requirement
            checkBiometricSupport(
                requirement,
                PromptTexts.Bind(),
                RequirementType.BIND
            )
        }
    }

    /**
     * Authenticate counterpart of onBindRequirement. It clears isSubmitting and, unlike the bind
     * path, does not call logOnDetach before showing the prompt.
     */
    final override fun onAuthenticateRequirement(requirement: AuthRequirement) {
        super.onAuthenticateRequirement(requirement)
        if (isRequirementValid(requirement)) {
            isSubmitting = false
            saveErrorLog()
            currentChallenge = requirement
            checkBiometricSupport(
                requirement,
                PromptTexts.Authenticate(),
                RequirementType.AUTHENTICATE
            )
        }
    }

    /**
     * Clears the input and shows the bind prompt again.
     */
    fun restartBinding() {
        // Goes through showPrompt, so the fragment is shown with showFragment for the challenge
        // stored in currentChallenge.
        clearInput()
        presenter.logOnDetach()
        showPrompt(PromptTexts.Bind(), RequirementType.BIND)
    }

    /**
     * Finishes the requirement with the forgotten credential result.
     */
    fun forgotCredentials() {
        // The chain runs createErrorMessage, so the CREDENTIAL_FORGOT result is finished inside
        // it. Its success callback is empty, and an error is passed to onForgotCredentialsError.
        disposables.b(
            a_2.m { createErrorMessage() }
                .u({ }, { error -> onForgotCredentialsError(error) })
        )
    }

    /**
     * Only resets the presenter's state. Both requirement handlers call it before replacing
     * currentChallenge.
     */
    private fun saveErrorLog() {
        presenter.resetState()
    }

    private fun loginWithUser(
        username: String,
        password: String,
    ): x_2<Boolean> {
        // The first argument 2 matches the one passed to submitCredential and
        // submitStoredCredential.
        return presenter.validateCredential(2, username, password)
    }

    /**
     * A requirement is valid only when its metadata, its authenticator identifier and the metadata
     * value are all non-null. When metadata is null the && stops before the authenticator is
     * dereferenced. On any failed check the requirement is finished as FAILURE with a decoded
     * message, and false lets callers skip their prompt setup.
     */
    final override fun isRequirementValid(requirement: AuthRequirement): Boolean {
        val authRequirement = requirement.authenticator
        if (!isReleaseBuild() && authRequirement == null) {
            throw AssertionError("Required value is null")
        }
        val metadata = requirement.metadata
        if (metadata != null && authRequirement!!.identifier != null && metadata.value != null) {
            return true
        }
        val failure = resultBuilder(RequirementResultType.FAILURE)
        val out = arrayOfNulls<Any>(1)
        // The arguments are framework calls on zero inputs combined with constants. decodeSequence
        // reads count characters from sequenceChars starting at offset and stores the result in
        // out[0].
        decodeSequence(
            21 - View.resolveSizeAndState(0, 0, 0),
            (50671 - ImageFormat.getBitsPerPixel(0)).toChar(),
            View.combineMeasuredStates(0, 0) + 151,
            out
        )
        finishWith(failure.withMessage((out[0] as String).intern()).build())
        return false
    }

    /**
     * A value from the submission finishes the requirement as COMPLETED_UNKNOWN_OUTCOME carrying
     * that value. An error goes to onSubmissionError.
     */
    private fun observeSubmission(submission: Single<String>) {
        disposables.b(
            submission.l { value -> completeWithValue(value) }
                .B({ }, { error -> onSubmissionError(error) })
        )
    }

    private fun completeWithValue(value: String) {
        finishWith(resultBuilder(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).withValue(value).build())
    }

    private fun onSubmissionError(error: Throwable) {
        val out = arrayOfNulls<Any>(1)
        // This differs from onForgotCredentialsError only in the reverse flag passed to
        // decodeString.
        decodeString(true, "", intArrayOf(), out)
        reportError(error, (out[0] as String).intern())
    }

    private fun onForgotCredentialsError(error: Throwable) {
        val out = arrayOfNulls<Any>(1)
        decodeString(false, "", intArrayOf(), out)
        reportError(error, (out[0] as String).intern())
    }

    private fun reportError(error: Throwable, prefix: String) {
        // initialize is called before reporter is fetched.
        ErrorReporting.initialize()
        val reporter = ErrorReporting.reporter()
        val builder = StringBuilder().append(prefix)
        val out = arrayOfNulls<Any>(1)
        decodeString(true, "", intArrayOf(), out)
        // The message is the caller's prefix, then a second decoded part, then the error message.
        // A null error message is appended by StringBuilder as the text "null".
        val message = builder.append((out[0] as String).intern()).append(error.message).toString()
        reporter.report(ErrorLogEntry(7003, message))
        // Besides the log entry, subscribers on eventBus are told of a REQUEST_PROCESSING_ERROR.
        eventBus.post(ErrorEvent.create(CallsignError.REQUEST_PROCESSING_ERROR))
    }

    private fun showPrompt(
        data: PromptTexts.Content,
        type: RequirementType,
    ) {
        if (!isReleaseBuild() && currentChallenge == null) {
            throw AssertionError("Required value is null")
        }
        // This reuses the stored challenge so restartBinding and the rebind branch of
        // submitCredentials can show a prompt without a new requirement.
        checkBiometricSupport(currentChallenge!!, data, type)
    }

    /**
     * The challenge parameter supplies only the authenticator and its challenges; the fragment
     * receives currentChallenge. Callers set currentChallenge to the same requirement first.
     */
    private fun checkBiometricSupport(
        challenge: AuthRequirement,
        data: PromptTexts.Content,
        type: RequirementType,
    ) {
        val authRequirement = challenge.authenticator
        if (!isReleaseBuild() && authRequirement == null) {
            throw AssertionError("Required value is null")
        }
        val challenges = authRequirement!!.challenges
        if (!isReleaseBuild() && currentChallenge == null) {
            throw AssertionError("Required value is null")
        }
        showFragment(
            createFragment(
                PromptConfig(data.title(), data.subtitle(), data.description(), 5, data.negativeButtonText(), data.positiveButtonText()),
                AuthUiData.fromChallengeData(challenges, type),
                authRequirement.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
                currentChallenge!!
            )
        )
    }

    private fun biometricPrompt(
        data: PromptTexts.Content,
        type: RequirementType,
    ) {
        if (!isReleaseBuild() && currentChallenge == null) {
            throw AssertionError("Required value is null")
        }
        val authRequirement = currentChallenge!!.authenticator
        if (!isReleaseBuild() && authRequirement == null) {
            throw AssertionError("Required value is null")
        }
        val challenges = authRequirement!!.challenges
        val fragment = createFragment(
            PromptConfig(data.title(), data.subtitle(), data.description(), 5, data.negativeButtonText(), data.positiveButtonText()),
            AuthUiData.fromChallengeData(challenges, type),
            authRequirement.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
            currentChallenge!!
        )
        // Shows the same kind of fragment as checkBiometricSupport, but through the navigator
        // rather than showFragment.
        navigator.navigate(this, fragment)
    }

    companion object {
        /**
         * Byte source for decodeName.
         */
        @JvmField
        val nameBytes: ByteArray = byteArrayOf()

        /**
         * Nullable; when present, each character is mapped through a reflected method before
         * decodeString slices it.
         */
        private val substitutionChars: CharArray? = charArrayOf()
        private val sequenceChars: CharArray = charArrayOf()
        /**
         * Passed as the third long argument to the reflected method in decodeSequence.
         */
        private val sequenceKey = 6724623091076434697L

        /**
         * True when the host app is not debuggable; debuggable hosts assert that required values are present.
         */
        private fun isReleaseBuild(): Boolean {
            // A null applicationInfo counts as not a release build, so the assertions also run
            // when the host info is unavailable.
            val applicationInfo = HostApplication.applicationInfo
            return applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0
        }

        /**
         * Identity mapping applied to the validation result inside onValidateRequirement's chain.
         */
        private fun checkResult(result: Boolean): Boolean {
            return result
        }

        private fun createFragment(
            config: PromptConfig,
            uiData: AuthUiData,
            isPrimaryBehaviour: Boolean,
            requirement: AuthRequirement,
        ): AuthenticationFragment {
            return AuthenticationFragment.newInstance(config, uiData, isPrimaryBehaviour, requirement)
        }

        /**
         * Decodes an obfuscated string from [substitutionChars] into `out[0]`.
         */
        private fun decodeString(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            // ISO_8859_1 gives one byte per character, so maskBytes[position] lines up with
            // chars[position]. The steps below run in a fixed order: map the table, slice, unmask,
            // rotate, reverse, shift.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            // The masking loop below never advances cursor.index itself; the reflected call at the
            // end of each pass is what moves it.
            val cursor = ExternalAuthFragmentFactory()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = substitutionChars
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val source = table[i]
                    mapped[i] = try {
                        val cache = PendingRequest.methodCache
                        // Each reflected Method is looked up once and cached in
                        // PendingRequest.methodCache under a fixed key; later calls reuse the
                        // cached entry.
                        var method = cache[-739669012]
                        if (method == null) {
                            val owner = PendingRequest.loadClass(
                                (android.os.Process.myTid() shr 22) + 369,
                                33 - View.MeasureSpec.getMode(0),
                                (Color.argb(0, 0, 0, 0) + 38732).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, nameBytes[3].toInt(), 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                            cache[-739669012] = method
                        }
                        (method as Method).invoke(null, source.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps errors thrown by the target, so the cause is
                        // rethrown when there is one.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at start from the mapped table.
            System.arraycopy(table, start, chars, 0, length)
            if (maskBytes != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                // The first position is combined with the NUL character; each later one is
                // combined with the previous decoded character.
                var previous = '\u0000'
                while (cursor.index < length) {
                    val position = cursor.index
                    val current = chars[position]
                    // A mask byte of 1 selects one reflected two-int method; any other byte
                    // selects a different one.
                    if (maskBytes[position] == 1.toByte()) {
                        decoded[position] = try {
                            val cache = PendingRequest.methodCache
                            var method = cache[488749497]
                            if (method == null) {
                                val owner = PendingRequest.loadClass(
                                    -16776216 - Color.rgb(0, 0, 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 33,
                                    (41461 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                ) as Class<*>
                                val size = nameBytes.size.toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, size.toInt(), (size - 4).toByte().toInt(), nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[488749497] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[position] = try {
                            val cache = PendingRequest.methodCache
                            var method = cache[216662172]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = PendingRequest.loadClass(
                                    2625 - (ViewConfiguration.getScrollBarSize() shr 8),
                                    (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 33,
                                    (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar()
                                ) as Class<*>
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeName(0, 1, 0, nameOut)
                                method = owner.getMethod(
                                    nameOut[0] as String,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[216662172] = method
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Feeds the just-decoded character into the next position, so each output
                    // depends on all earlier ones.
                    previous = decoded[cursor.index]
                    try {
                        val cache = PendingRequest.methodCache
                        var method = cache[1202392004]
                        if (method == null) {
                            val owner = PendingRequest.loadClass(
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1639,
                                View.resolveSizeAndState(0, 0, 0) + 33,
                                (59078 - TextUtils.getOffsetBefore("", 0)).toChar()
                            ) as Class<*>
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeName(0, 0, 0, nameOut)
                            method = owner.getMethod(nameOut[0] as String, Any::class.java, Any::class.java)
                            cache[1202392004] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Left rotation by rotation places. For example, "abcde" with rotation 2 copies "ab"
            // to the end and "cde" to the front, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Continuing the example, reversing "cdeab" gives "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    // Lowers every character code by the shift, e.g. 'd' with shift 3 becomes 'a'.
                    chars[cursor.index] = chars[cursor.index] - params[2]
                    cursor.index++
                }
            }
            out[0] = String(chars)
        }

        /**
         * Decodes an obfuscated string from [sequenceChars] into `out[0]`.
         */
        private fun decodeSequence(count: Int, key: Char, offset: Int, out: Array<Any?>) {
            // Each of count characters passes through two reflected methods. The first maps the
            // source char to a long. The second combines that long with the position, sequenceKey
            // and key. The results are stored, then narrowed to chars in the second loop.
            val cursor = DecodeCursor()
            val decodedValues = LongArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                val position = cursor.index
                val source = sequenceChars[offset + position]
                val cache = PendingRequest.methodCache
                val seed = try {
                    var method = cache[-1868406680]
                    if (method == null) {
                        val owner = PendingRequest.loadClass(
                            Color.blue(0) + 1873,
                            53 - View.resolveSize(0, 0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0x10, 0, nameOut)
                        method = owner.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType)
                        cache[-1868406680] = method
                    }
                    (method as Method).invoke(null, source.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method = cache[-2108775752]
                    if (method == null) {
                        val owner = PendingRequest.loadClass(
                            2659 - Color.argb(0, 0, 0, 0),
                            52 - View.getDefaultSize(0, 0),
                            ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 13702).toChar()
                        ) as Class<*>
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeName(0, 0xf, 0, nameOut)
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod(
                            nameOut[0] as String,
                            longType,
                            longType,
                            longType,
                            Int::class.javaPrimitiveType
                        )
                        cache[-2108775752] = method
                    }
                    (method as Method).invoke(null, seed, cursor.index.toLong(), sequenceKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decodedValues[position] = decoded
                try {
                    // The cursor moves only through this reflected call, which shares its cache
                    // key with the second loop's.
                    var method = cache[-219139667]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classId = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 2793
                        val nameLength = Color.green(0) + 67
                        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (PendingRequest.loadClass(
                            classId,
                            nameLength,
                            (57243 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-219139667] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(count)
            cursor.index = 0
            while (cursor.index < count) {
                val position = cursor.index
                // toInt().toChar() keeps only the low 16 bits of each decoded long.
                chars[position] = decodedValues[position].toInt().toChar()
                try {
                    val cache = PendingRequest.methodCache
                    var method = cache[-219139667]
                    if (method == null) {
                        method = (PendingRequest.loadClass(
                            2792 - Color.green(0),
                            View.getDefaultSize(0, 0) + 67,
                            (KeyEvent.normalizeMetaState(0) + 57242).toChar()
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[-219139667] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Decodes a reflective method name from [nameBytes] into `out[0]`.
         */
        private fun decodeName(seed: Short, offset: Int, position: Int, out: Array<Any?>) {
            // With seed s it builds 3s+1 bytes. The first byte is 114 - offset. Each later byte
            // subtracts the next element of nameBytes, starting at index 4 - 2*position. With seed
            // 0 the loop returns after one byte without reading nameBytes.
            val last = seed * 3
            val source = nameBytes
            var current = 114 - offset
            var index = 3 - position * 2
            val bytes = ByteArray(last + 1)
            var i = 0
            while (true) {
                bytes[i] = current.toByte()
                index++
                if (i == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                i++
                current += -source[index]
            }
        }
    }
}
