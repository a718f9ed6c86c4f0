package com.lannono.sdk.internal

import android.app.Activity
import android.content.DialogInterface
import android.os.Parcelable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.CallsignError
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator
import com.lannono.sdk.authentication.domain.usecase.pin.BasePinAuthenticator.PinVerificationResult
import com.lannono.sdk.authentication.domain.usecase.pin.isValid
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/*
 * Stand-ins for the Callsign SDK's PIN screen core (vendor code that can't be had): the presenter, settings, digit
 * models and authenticator base that PinFragment, BasePinAuthenticator and CollectionDetails$Builder call and that no
 * bundled file holds.
 * Called members only; each does the plain work its callers expect.
 */

/** The hub, as the PIN screen names it. */
typealias SdkInstance = ServiceLocator

/** The biometric settings, as the PIN screen names them. */
fun ServiceLocator.getBiometricSupport(): BiometricConfig = biometricConfig()

/** The PIN screen's hold on its activity: the hub's dialog helper, which holds the activity weakly. */
typealias ActivityHolder = DialogHelper

fun ServiceLocator.getActivityHolder(activity: Activity?): ActivityHolder = ServiceLocator.createDialogHelper(activity)

/** The activity, while it lives. */
val ActivityHolder.activity: java.lang.ref.WeakReference<out Activity?>
    get() = activityRef

/** The PIN screen's confirm dialog is the SDK's two-button alert. */
typealias ConfirmDialog = AlertDialogHelper

/** Asks [title]/[message]; [listener] runs on the cancel answer, the continue answer only closes the dialog. */
fun AlertDialogHelper.show(
    title: String,
    message: String,
    listener: DialogInterface.OnClickListener,
    continueLabel: String,
    cancelLabel: String,
) = showDialogWithButtons(title, message, listener, cancelLabel, continueLabel)

/** The SDK's view helpers. */
object ViewHelper {
    /** Marks a screen's title as a heading for accessibility services. */
    fun setupTitle(title: TextView) = androidx.core.view.ViewCompat.setAccessibilityHeading(title, true)
}

/** The behaviour collection of the screen's activity, under the names the PIN screen calls. */
fun AuthSessionViewModel.isCollecting(): Boolean = !isJobCompleted()

fun AuthSessionViewModel.shouldCollect(): Boolean = isJobNotCancelled()

suspend fun AuthSessionViewModel.collect(
    tracker: BehaviorTracker,
    identifier: String,
    mechanismType: MechanismType,
    sourceUi: SourceUi,
) = trackBehavior(tracker, identifier, mechanismType, sourceUi)

/** The requirement a PIN screen is made for: the screens name it by UiOptions, the authenticators AuthenticatorContext. */
typealias UiOptions = AuthChallenge

typealias AuthenticatorContext = AuthChallenge

/** A PIN challenge's screen settings are the PIN screen's. */
typealias PinChallengeConfig = PinConfiguration

/** An entered PIN is the PIN grid's digits. */
typealias PinEntry = PinGridModel

/** A PIN challenge is shown on the PIN screen: its settings, whether behaviour is recorded, the requirement. */
internal object PinChallengeFactory {
    fun create(config: PinChallengeConfig, behaviorRecordingEnabled: Boolean, challenge: AuthenticatorContext): Fragment =
        PinFragment.newInstance(config, behaviorRecordingEnabled, challenge)
}

/**
 * What a PIN authenticator shows its challenge as: it makes the PIN screen's settings for the requirement. The built
 * BasePinAuthenticator takes it as its challenge request (handleChallenge, createChallengeConfig); CollectionDetails$Builder
 * starts a [Basic] one.
 */
abstract class PinAction {
    /** The PIN screen's settings for [challenge]; [isNewPin] when a new PIN is set rather than the PIN entered. */
    abstract fun getDisplayName(challenge: AuthChallenge, isNewPin: Boolean): PinConfiguration

    /**
     * A PIN of the configured SDK's length on the plain pad, under the PIN screen's title and description; the
     * screen collects behaviour when behaviour is the challenge's primary mechanism.
     */
    class Basic : PinAction() {
        override fun getDisplayName(challenge: AuthChallenge, isNewPin: Boolean) = PinConfiguration(
            pinLength = ServiceLocator.getInstance().getPinConfiguration().pinLength,
            useGridSource = false,
            showDigits = false,
            hiddenButtons = null,
            keypadMode = res.StringIds.default_action,
            titleRes = if (isNewPin) res.StringIds.new_pin_title else res.StringIds.pin_title,
            descriptionRes = if (isNewPin) res.StringIds.new_pin_description else res.StringIds.pin_description,
            isNewPin = isNewPin,
            isConfirmation = false,
            collectData = challenge.details?.mechanismMode == MechanismMode.PRIMARY_BEHAVIOUR,
        )
    }
}

/** The base of an authenticator that answers its challenge on a screen of its own. */
abstract class UiAuthenticator(uiPresenter: UiPresenter) : BaseAuthPresenter(uiPresenter) {
    abstract fun onAllowedChanged()

    abstract fun handleChallenge(challengeDataJson: PinAction, displayData: AuthenticatorContext)

    /** Shows the challenge's screen as the active authenticator's. */
    protected fun startChallenge(screen: Fragment) = show(screen)

    /* The members above and the base's, under the names CollectionDetails$Builder calls them by. */

    protected fun getId(request: PinAction, challenge: AuthenticatorContext) = handleChallenge(request, challenge)

    protected fun getId(type: RequirementResultType): RequirementResult.Builder = resultOf(type)

    protected fun getId(result: RequirementResult) = show(result)

    /** The challenge's screen is shown only while the app is in the foreground (as the challenge presenters'). */
    protected fun getDisplayValue(challenge: AuthenticatorContext): Boolean = view.isAppInForeground

    /** Succeeds for the challenge in progress. */
    fun getDisplayName() = onSuccess()
}

/** The PIN screen's settings. [keypadMode] is the confirm button's text, as the pad's view holder takes it. */
@Parcelize
class PinConfiguration(
    val pinLength: Int,
    val useGridSource: Boolean,
    val showDigits: Boolean,
    val hiddenButtons: List<HideButton>?,
    val keypadMode: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val isNewPin: Boolean,
    val isConfirmation: Boolean,
    val collectData: Boolean,
) : Parcelable

/**
 * A PIN's digits as they are entered, up to its length ([capacity]): the first [size] [cells] hold the digits entered,
 * as characters. CollectionDetails$Builder reads these fields of the grid it is handed.
 */
open class PatternGridImpl(@JvmField val capacity: Int) : PinGridModel {
    @JvmField
    val cells = CharArray(capacity)

    @JvmField
    var size = 0

    override fun count(): Int = capacity

    override fun currentLength(): Int = size

    override fun digitAt(index: Int): Int {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("Index: $index, Size: $size")
        return cells[index] - '0'
    }

    override fun add(digit: Int) {
        if (size < capacity) cells[size++] = '0' + digit
    }

    override fun removeLast() {
        if (size > 0) cells[--size] = 0.toChar()
    }

    override fun clear() {
        cells.fill(0.toChar())
        size = 0
    }
}

/** A PIN's digits as they are entered, up to its length. */
open class DefaultPinGridModel(length: Int) : PatternGridImpl(length)

/** The hub's PIN digits, which every PIN screen that uses the source shares. */
class PinGridSource {
    val digits: MutableList<Int> = mutableListOf()
}

private val pinGridSource = PinGridSource()

fun ServiceLocator.getPinGridSource(): PinGridSource = pinGridSource

/** A PIN's digits kept in the hub's source: it starts from the source's digits and keeps them in step. */
class SourcedPinGridModel(private val source: PinGridSource, length: Int) : DefaultPinGridModel(length) {
    init {
        for (digit in source.digits) {
            if (size < capacity) cells[size++] = '0' + digit
        }
    }

    override fun add(digit: Int) {
        super.add(digit)
        keep()
    }

    override fun removeLast() {
        super.removeLast()
        keep()
    }

    override fun clear() {
        super.clear()
        keep()
    }

    private fun keep() {
        source.digits.clear()
        for (index in 0 until size) source.digits.add(digitAt(index))
    }
}

/** The PIN pad's views: the pad controller, which looks them up and hands their taps to the presenter. */
typealias PinViewHolder = PinPadController

/** The entered PIN's row of digits. */
val PinPadController.pinArea: TextView
    get() = pinDisplay

/** The screen's title. */
val PinPadController.titleView: TextView
    get() = pinLabel

/** The screen's description under the title. */
val PinPadController.descriptionView: TextView
    get() = pinLabel.rootView.findViewById(uk.co.alviro.creditcard.R.id.callsign_pin_description)

/** Whether the entered PIN was handed on; then the pad takes no digits until the state is reset. */
class PinState {
    var isSubmitted = false
        private set

    fun submit() {
        isSubmitted = true
    }

    fun reset() {
        isSubmitted = false
    }
}

/**
 * The PIN screen's presenter: takes the pad's digits into the grid and checks a complete PIN with the authenticator,
 * which takes it once the screen has collected its behaviour; a PIN that fails the check is cleared, its error
 * posted and the attempt's behaviour dropped ([authenticator]: the attempt's tracker).
 */
class PinPresenter internal constructor(
    private val host: Host,
    private val pinAuthenticator: BasePinAuthenticator,
    val authenticator: BehaviorTracker,
    val configuration: PinConfiguration,
    val grid: PinGridModel,
) : DefaultLifecycleObserver, PinPadController.PinListener {
    /** The screen the presenter works for. */
    interface Host {
        fun isDataCollectionActive(): Boolean

        suspend fun collectBehaviorData(block: () -> Unit)

        fun showCancelDialog(negativeListener: DialogInterface.OnClickListener)

        fun showRejectOptions()
    }

    var viewHolder: PinViewHolder? = null
    val pinState = PinState()
    private val errorBus = ServiceLocator.getInstance().errorBus()

    fun clearInput() {
        grid.clear()
        viewHolder?.swipeHandler?.refresh()
    }

    override fun onDigit(value: Int) {
        if (pinState.isSubmitted) return
        grid.add(value)
        viewHolder?.swipeHandler?.refresh()
    }

    override fun onBackspace() {
        if (pinState.isSubmitted) return
        grid.removeLast()
        viewHolder?.swipeHandler?.refresh()
    }

    override fun onClear() {
        pinState.reset()
        clearInput()
    }

    override fun onForgot() = host.showRejectOptions()

    override fun onSubmit() {
        if (pinState.isSubmitted || !grid.isValid()) return
        when (val result = pinAuthenticator.verifyPin(grid, configuration.isNewPin)) {
            PinVerificationResult.VERIFIED -> {
                pinState.submit()
                CoroutineScope(Dispatchers.Main).launch {
                    host.collectBehaviorData { pinAuthenticator.onPinEntered(grid, false) }
                }
            }
            else -> {
                clearInput()
                errorBus.post(ErrorEvent.create(errorOf(result), null))
                authenticator.authenticationCancelled()
            }
        }
    }

    /** A paused screen drops a PIN that is not being handed on. */
    override fun onPause(owner: LifecycleOwner) {
        if (!pinState.isSubmitted && !host.isDataCollectionActive()) clearInput()
    }

    private fun errorOf(result: PinVerificationResult): CallsignError = when (result) {
        PinVerificationResult.PIN_CONSECUTIVE_DIGITS -> CallsignError.PIN_CONSECUTIVE_DIGITS
        PinVerificationResult.PIN_IDENTICAL_DIGITS -> CallsignError.PIN_IDENTICAL_DIGITS
        PinVerificationResult.PIN_NON_MATCHING -> CallsignError.PIN_NON_MATCHING
        PinVerificationResult.OTP_INCORRECT -> CallsignError.SECURITY_CODE_INVALID
        PinVerificationResult.NETWORK_ERROR -> CallsignError.NETWORK_ERROR
        PinVerificationResult.UNEXPECTED_ERROR -> CallsignError.UNEXPECTED_ERROR
        else -> CallsignError.PIN_INVALID
    }
}

/** An authenticator that takes the screen's reject itself (a type named only). */
interface RejectHandler {
    fun handleReject()
}

/** The PIN screen's texts, under the names it reads them by: the input screens' PIN descriptions, the cancel dialog's. */
val resources.Strings.pinDescription: Int
    get() = res.StringIds.pin_description

val resources.Strings.newPinDescription: Int
    get() = res.StringIds.new_pin_description

val resources.Strings.cancelDialogTitle: Int
    get() = res.PatternStringIds.cancelDialogTitle

val resources.Strings.cancelDialogMessage: Int
    get() = res.PatternStringIds.cancelDialogMessage

/** Continuing keeps the authentication: the dialog's dismiss answer. */
val resources.Strings.cancelDialogContinue: Int
    get() = res.PatternStringIds.cancelDialogDismiss

/** Cancelling ends it: the dialog's confirm answer. */
val resources.Strings.cancelDialogCancel: Int
    get() = res.PatternStringIds.cancelDialogConfirm
