package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator.PinVerificationResult
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.security.MessageDigest

/*
 * Stand-ins for the Callsign SDK's second PIN flow core (vendor code that can't be had): the base, PIN service,
 * screens, identity and inputs that BaseModeCollector calls and that no bundled file holds, and the names it gives
 * built classes. Called members only; each does the plain work its callers expect.
 */

/** The collector's answer filters are the built lambdas: a verification's outcome, a PIN state code, a response. */
internal typealias VerificationResultFilter = BaseModeCollectorLambda4

internal typealias PinStatusMapper = BaseModeCollectorLambda8

internal typealias PinResponseConsumer = BaseModeCollectorLambda15

/** The SDK's event reporter is its event tracker. */
typealias EventReporter = EventTracker

/** An error the SDK reports by code, with its details. */
class TrackedError(val code: Int, val details: String)

fun EventTracker.report(error: TrackedError) = track("${error.code}: ${error.details}")

/** Makes sure the SDK's components exist. */
fun SdkComponents.Companion.ensureInitialized() {
    getInstance()
}

fun SdkComponents.Companion.eventReporter(): EventReporter = getInstance().getEventTracker()

/** RxJava's Single factories, under the name the collector calls them by. */
@Suppress("ClassName")
object t_2 {
    /** A Single of what [callable] returns, run on subscription. */
    fun <T : Any> g(callable: () -> T): Single<T> = Single.fromCallable { callable() }
}

/** RxJava's Single and Maybe operators, under the names the collector calls them by (`k`, doOnSubscribe: BehaviorParts.kt). */

fun <T : Any> Single<T>.l(onSuccess: (T) -> Unit): Single<T> = doOnSuccess { onSuccess(it) }

fun <T : Any, R : Any> Single<T>.u(mapper: (T) -> R): Single<R> = map { mapper(it) }

fun <T : Any> Single<T>.o(predicate: (T) -> Boolean): Maybe<T> = filter { predicate(it) }

fun <T : Any, R : Any> Single<T>.p(mapper: (T) -> Single<R>): Single<R> = flatMap { mapper(it) }

fun <T : Any> Single<T>.B(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    subscribe({ onSuccess(it) }, { onError(it) })

/** The Maybe's value, or a NoSuchElementException when it is empty. */
fun <T : Any> Maybe<T>.B(): Single<T> = toSingle()

fun CompositeDisposable.b(disposable: Disposable): Boolean = add(disposable)

/** An entered PIN is complete once it holds its length of digits. */
fun PinInput.isValid(): Boolean = isAtPinSize()

/** Drops the entered digits. */
fun PinInput.clear() {
    if (!isEmpty()) clearIfPositive()
}

/**
 * Who a PIN is set or checked for: the requirement's id, the PIN's length, the server's challenge, and the PIN
 * credential with its metadata once one is enrolled.
 */
class AuthIdentity(
    val requirementId: String,
    val pinLength: Int,
    val challenge: String?,
    val credential: Credential?,
    val metadata: Metadata?,
) {
    class Credential(val id: String?)

    class Metadata(val value: String?)
}

/** The digits of the PIN being entered, and a new PIN's first entry, kept to check its confirmation against. */
class PinHolder : DataHolder {
    private val digits = mutableListOf<Int>()
    private var firstEntry: List<Int>? = null

    val entered: List<Int> get() = digits.toList()

    /** Keeps the entry as the new PIN's first, for the confirmation. */
    fun commit() {
        firstEntry = digits.toList()
    }

    fun matchesFirstEntry(): Boolean = firstEntry == digits

    override fun size(): Int = digits.size

    override fun add(digit: Int) {
        digits.add(digit)
    }

    override fun remove() {
        if (digits.isNotEmpty()) digits.removeAt(digits.size - 1)
    }

    override fun clear() = digits.clear()

    override fun allValues(): Boolean = digits.all { it in 0..9 }

    override fun hasValues(): Boolean = digits.isNotEmpty()
}

/** A new PIN as it is entered: rejected when its digits run on or are all the same. */
class NewPinInput(val pinHolder: PinHolder, pinLength: Int) : PinInput by PinModel(pinHolder, pinLength) {
    fun hasConsecutiveDigits(): Boolean {
        val digits = pinHolder.entered
        if (digits.size < 2) return false
        return digits.zipWithNext { a, b -> b - a }.all { it == 1 } ||
            digits.zipWithNext { a, b -> b - a }.all { it == -1 }
    }

    fun hasIdenticalDigits(): Boolean = pinHolder.entered.distinct().size == 1
}

/**
 * The PIN calls of the second PIN flow, answered on the device: an enrolled PIN's SHA-256 hash is kept for the
 * process, an entry is checked against it, and a response proves the PIN for the server's challenge.
 */
class PinService(private val holder: PinHolder) {
    /** Enrols the entered PIN; the response is its proof for [challenge]. */
    fun enrolPin(version: Int, challenge: String?): Single<String> = Single.fromCallable {
        val hash = hash(holder.entered.joinToString(""))
        enrolledHash = hash
        response(version, challenge, hash)
    }

    /** Checks the entered PIN against the enrolled one for the credential; fails on a wrong or unknown PIN. */
    fun authenticatePin(version: Int, credentialId: String, metadata: String, challenge: String?): Single<String> =
        Single.fromCallable {
            val hash = hash(holder.entered.joinToString(""))
            if (enrolledHash == null || hash != enrolledHash) throw IllegalStateException("PIN rejected for $credentialId")
            response(version, challenge, hash)
        }

    /** Whether the credential has a PIN to check against. */
    fun validatePin(version: Int, credentialId: String, challenge: String?): Boolean = enrolledHash != null

    /** 1 while a PIN is enrolled, else 0. */
    fun fetchPinState(): Single<Int> = Single.fromCallable { if (enrolledHash != null) 1 else 0 }

    /** Whether the confirmation is the new PIN's first entry. */
    fun pinsMatch(): Boolean = holder.matchesFirstEntry()

    private fun response(version: Int, challenge: String?, hash: String) = hash("$version:$challenge:$hash")

    private fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        @Volatile
        private var enrolledHash: String? = null
    }
}

/** The screen shown last by a PIN flow, which a back press acts on. */
object CurrentFragmentHolder {
    @JvmField
    var fragmentRef: WeakReference<Fragment> = WeakReference<Fragment>(null)
}

/** The second PIN flow's screens: a new PIN, its confirmation, or an existing PIN. */
sealed class PinScreen(val isConfirmStep: Boolean, val isNewPin: Boolean) {
    class Create : PinScreen(false, true)

    class Enter : PinScreen(false, false)

    class Confirm : PinScreen(true, true)

    fun createView(identity: AuthIdentity, behaviorRecordingEnabled: Boolean): PinScreenContent =
        PinEntryFragment().also {
            it.step = PinEntryFragment.State(isConfirmStep)
            it.arguments = android.os.Bundle().apply {
                putBoolean(BehaviorTrackingEditText.BEHAVIOR_RECORDING_ENABLED, behaviorRecordingEnabled)
            }
        }
}

typealias PinScreenContent = PinEntryFragment

/** A PIN screen of the second PIN flow: its step and the input its PIN is entered into. */
open class PinEntryFragment : BehaviorTrackingEditText() {
    class State(val isConfirmStep: Boolean)

    var step = State(false)
    var input: PinInput? = null

    fun getState(): State = step

    override fun startCollectingData() {}
}

/**
 * A PIN request's response is handled by the built BaseModeCollectorLambda13: the entry (the grid) is cleared, the
 * response becomes the result's data ([getId] with the collector), and the collector ends with it ([getId]).
 */
internal typealias PinResponseHandler = BaseModeCollectorLambda13

/** The entered input, as the response handler names it. */
typealias PatternGrid = PinInput

fun PinInput.refresh() = clear()

/** The result for a PIN request's response (its data); a null response stays null. */
fun BaseModeCollector.Companion.getId(collector: BaseModeCollector, response: String?): RequirementResult? =
    response?.let { collector.completedResult(it) }

/** Ends the collector's flow with [result]. */
fun BaseModeCollector.getId(result: RequirementResult?) = onResult(result!!)

/** A forgotten PIN's result has been handed on; nothing is left to do. */
internal object ForgotResultConsumer : (RequirementResult) -> Unit {
    override fun invoke(result: RequirementResult) {}
}

/**
 * The second PIN flow's base: shows its screens through the UI presenter as the active authenticator, enters PINs
 * into one holder that its PIN service reads, and ends with a requirement result.
 */
abstract class PinModeAuthenticator(protected val presenter: UiPresenter) : RequirementHandler {
    protected val disposables = CompositeDisposable()
    protected val eventBus = ServiceLocator.getInstance().eventBus()
    private val pinHolder = PinHolder()
    protected val pinService = PinService(pinHolder)
    private var requirementId = ""

    /** The result the flow ended with, until it starts again. */
    var result: RequirementResult? = null
        private set

    abstract fun createScreen(screen: PinScreen, identity: AuthIdentity): PinScreenContent

    abstract fun submitPin(input: PinInput, isConfirmation: Boolean)

    internal open fun verifyPin(input: PinInput, isConfirmation: Boolean): PinVerificationResult =
        if (input.isValid()) PinVerificationResult.VERIFIED else PinVerificationResult.PIN_INCORRECT

    /** A PIN can be set or checked only against the server's challenge. */
    open fun validateAuth(identity: AuthIdentity): Boolean = identity.challenge != null

    open fun startAuthentication(identity: AuthIdentity) = start(identity)

    open fun startEnrolment(identity: AuthIdentity) = start(identity)

    abstract fun verifyIdentity(identity: AuthIdentity)

    abstract fun onBackPressed()

    abstract fun onForgotPin()

    private fun start(identity: AuthIdentity) {
        requirementId = identity.requirementId
        result = null
        pinHolder.clear()
    }

    /** Shows [screen], with an input of its kind, as the active authenticator's. */
    protected fun showScreen(screen: PinScreen, identity: AuthIdentity) {
        val content = createScreen(screen, identity)
        content.input = if (screen.isNewPin) NewPinInput(pinHolder, identity.pinLength) else PinModel(pinHolder, identity.pinLength)
        CurrentFragmentHolder.fragmentRef = WeakReference<Fragment>(content)
        presenter.setActiveAuthenticator(this)
        presenter.showFragment(content)
    }

    protected fun newResult(type: RequirementResultType): RequirementResult.Builder =
        RequirementResult.Builder(requirementId).resultType(type)

    /** Ends the flow with [result]. */
    fun onResult(result: RequirementResult) {
        this.result = result
        presenter.setActiveAuthenticator(null)
        presenter.finish()
    }

    override fun reset() = disposables.clear()
}

/** A result's data is its response. */
fun RequirementResult.Builder.withData(data: String): RequirementResult.Builder = setResponse(data)

/** The states the collector's hidden-string routines step through. Values only; they decode nothing. */
class BlockCipherState {
    @JvmField var index = 0
    @JvmField var left = 0
    @JvmField var right = 0

    companion object {
        /** Hands the round keys back as they are: no decoder is bundled. */
        fun checkKeys(keys: IntArray) {}

        /** Hands back the value it is given: no decoder is bundled. */
        fun transform(value: Int): Int = value
    }
}

class CharCipherState {
    @JvmField var index = 0
    @JvmField var seed = 0
}

class StreamCipherState {
    @JvmField var index = 0
    @JvmField var output = '\u0000'
}
