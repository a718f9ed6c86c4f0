package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker

/*
 * Stand-ins for the Callsign SDK's authenticator and screen core (vendor code that can't be had): the bases and
 * collaborators that its presenters, screens and view models call and that no bundled file holds. Called members
 * only; each does the plain work its callers expect.
 */

/** The authenticators' base: what the UI presenter holds as its active authenticator. */
interface RequirementHandler {
    fun reset()
}

/** The SDK's own authenticators, which the flow finishes on a bus event (a type named only). */
abstract class DefaultRequirementHandler : RequirementHandler

/** An authenticator that takes the screen's cancel, reject and back as a requirement result. */
interface ResultAuthenticator {
    fun onResult(result: RequirementResultType)

    fun onBack()
}

/** An authenticator that takes a back press alone. */
interface PreferenceAuthenticator {
    fun onBack()
}

/** A requirement that a presenter binds or authenticates: its id and the authenticator's details. */
class AuthChallenge(val id: String, val details: Details?) {
    class Details(val challenges: List<AuthenticatorChallengeData>, val mechanismMode: MechanismMode)
}

/**
 * The presenters' base: shows its screens through the UI presenter as the active authenticator, and ends with a
 * requirement result or a dismissal.
 */
abstract class BaseAuthPresenter(protected val view: UiPresenter) : RequirementHandler, ResultAuthenticator {
    var challengeInProgress: AuthChallenge? = null
        private set

    /** The result the requirement ended with, until the next bind or authentication. */
    var result: RequirementResult? = null
        private set

    open fun onBind(challenge: AuthChallenge) {
        this.challengeInProgress = challenge
        result = null
    }

    open fun onAuthenticate(challenge: AuthChallenge) {
        this.challengeInProgress = challenge
        result = null
    }

    abstract fun onSuccess(challenge: AuthChallenge)

    /** The biometric controller's success, for the challenge in progress. */
    fun onSuccess() {
        challengeInProgress?.let { onSuccess(it) }
    }

    /** The prompt was locked out: the requirement fails. */
    fun onTriggered() {
        show(resultOf(RequirementResultType.FAILURE).build())
    }

    override fun onResult(result: RequirementResultType) {
        show(resultOf(result).build())
    }

    override fun onBack() {
        show(resultOf(RequirementResultType.CANCELLED).build())
    }

    override fun reset() {
        challengeInProgress = null
    }

    protected fun resultOf(type: RequirementResultType): RequirementResult.Builder =
        RequirementResult.Builder(challengeInProgress?.id ?: "").resultType(type)

    /** A result for the challenge in progress, whose type the caller sets. */
    val resultBuilder: RequirementResult.Builder
        get() = RequirementResult.Builder(challengeInProgress?.id ?: "")

    /** Ends the requirement with a result that a screen built. */
    fun submitResult(result: RequirementResult) = show(result)

    protected fun show(fragment: Fragment) {
        view.setActiveAuthenticator(this)
        view.showFragment(fragment)
    }

    protected fun show(result: RequirementResult) {
        this.result = result
        dismiss()
    }

    protected fun dismiss() {
        view.setActiveAuthenticator(null)
        view.finish()
    }
}

/** The biometric controller as the presenter and its screen see it. */
interface AuthController {
    val context: Context
    val authenticator: BiometricKeyRefresh

    /** 1 when the biometric key can be used. */
    fun credentialState(): Int

    fun getCryptoObject(): BiometricPrompt.CryptoObject?

    fun setListener(listener: Listener?)

    fun failAuthentication(code: Int, message: String)

    fun completeAuthentication()

    interface Listener {
        fun onCancelled()

        fun onUnknownOutcome()

        fun onDismissed()

        fun onCredentialChanged()

        fun onFailure()

        fun onSuccess()

        fun onTriggered()
    }

    companion object {
        /** Set once the prompt reports a lockout. */
        @JvmField
        val triggerEvent = BiometricHandler.LOCKED_OUT
    }
}

/** Makes the biometric key anew. */
fun interface BiometricKeyRefresh {
    fun refresh()
}

/** The controller over [BiometricKeyManager]: its outcomes reach the presenter's listener. */
class DefaultAuthController(
    override val context: Context,
    private val keyStore: AndroidBiometricKeyStore,
) : AuthController {
    private val keyManager = BiometricKeyManager(keyStore, context)

    override val authenticator = BiometricKeyRefresh { keyStore.refresh() }

    override fun credentialState(): Int = keyManager.checkBiometricStatus()

    override fun getCryptoObject(): BiometricPrompt.CryptoObject? = keyManager.cryptoObject

    override fun setListener(listener: AuthController.Listener?) {
        keyManager.setListener(listener?.let {
            object : BiometricHandler.Listener {
                override fun onBiometricError() = it.onFailure()

                override fun onKeyInvalidated() = it.onCredentialChanged()

                override fun onSuccess() = it.onSuccess()

                override fun onCancelled() = it.onCancelled()
            }
        })
    }

    override fun failAuthentication(code: Int, message: String) = keyManager.onAuthenticationError(code, message)

    override fun completeAuthentication() = keyManager.onAuthenticationSucceeded()
}

/** Makes the one controller. */
object AuthControllerFactory {
    private var keyStore: AndroidBiometricKeyStore? = null

    fun prepare() {
        if (keyStore == null) keyStore = AndroidBiometricKeyStore()
    }

    fun create(context: Context): DefaultAuthController = DefaultAuthController(context, keyStore!!)
}

/** The biometric key: an AES key in the Android key store that needs the user's biometric, as a cipher to sign with. */
class AndroidBiometricKeyStore : BiometricKeyStore {
    private val alias = "callsign_biometric_key"

    override fun getCryptoObject(): BiometricPrompt.CryptoObject? {
        val store = java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (!store.containsAlias(alias)) makeKey()
        val key = store.getKey(alias, null) as? javax.crypto.SecretKey ?: return null
        val cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, key)
        return BiometricPrompt.CryptoObject(cipher)
    }

    fun refresh() {
        try {
            java.security.KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry(alias)
            makeKey()
        } catch (e: java.security.GeneralSecurityException) {
            InternalLogger.getInstance().error("Callsign", "biometric key refresh failed: $e")
        } catch (e: java.io.IOException) {
            InternalLogger.getInstance().error("Callsign", "biometric key refresh failed: $e")
        }
    }

    private fun makeKey() {
        val generator = javax.crypto.KeyGenerator.getInstance("AES", "AndroidKeyStore")
        generator.init(
            android.security.keystore.KeyGenParameterSpec.Builder(
                alias,
                android.security.keystore.KeyProperties.PURPOSE_ENCRYPT or android.security.keystore.KeyProperties.PURPOSE_DECRYPT
            ).setBlockModes(android.security.keystore.KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(android.security.keystore.KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(true)
                .setInvalidatedByBiometricEnrollment(true)
                .build()
        )
        generator.generateKey()
    }
}

/** The biometric screen's collector (a type named only). */
class BiometricDataCollector

/** A diagnostic record (a type named only). */
class DiagnosticData

/** One state that a screen defers until it is started. */
abstract class PendingAction

class AuthInProgress : PendingAction()

class CancelRequested : PendingAction()

class CloseFragmentAction : PendingAction()

class RemoveLastAction : PendingAction()

/** What the data-collection session reports (a type named only). */
class SessionEvent

/** Raised when the device can't run a collector. */
class DeviceException(message: String) : Exception(message)

/** Receives a collection session's events and errors. */
interface CollectorCallback {
    fun onEvent(event: SessionEvent)

    fun onError(error: Throwable)
}

/** An authentication request as the collection view model reads it: its requirement and its result. */
class AuthRequest(val requirementData: AuthenticatorRequirementData?, val requirementResult: RequirementResult?)

/**
 * A behaviour collection: runs while the screen is shown and keeps what its trackers recorded, by event, until
 * it is stopped.
 */
class CollectorSession(private val callback: CollectorCallback) {
    var active = false
        private set
    val records = mutableListOf<Pair<String, Any?>>()

    suspend fun startCollecting(activity: Activity) {
        active = !activity.isFinishing
    }

    fun stopCollecting() {
        active = false
    }

    suspend fun collectBehavior(tracker: BehaviorTracker, identifier: String, type: MechanismType, sourceUi: SourceUi) {
        try {
            records.add(identifier to tracker.stopAndGetData().blockingGet())
        } catch (e: RuntimeException) {
            callback.onError(e)
        }
    }
}

/** A screen that the UI presenter builds when it is shown: its class and its arguments. */
class FragmentRequest(val fragmentClass: Class<out Fragment>, val arguments: Bundle?)

/** Receives the outcome of a processed mechanism (a type named only). */
interface ProcessingCallback

/** Whether a window is secure already ([secure]) and whether the SDK's screens are to be ([overlay]). */
class WindowFlags(val secure: Boolean, val overlay: Boolean)

/** The context whose network state the SDK's screens read. */
class Connectivity(val context: Context)

/** The SDK host screen's view model: its window flags, the presenter's screen requests and the events it accepts. */
class AuthRepository(
    private val presenter: AuthFlowPresenter?,
    val flags: WindowFlags,
    context: Context?,
) : androidx.lifecycle.ViewModel() {
    val sdk: SdkComponent = SdkComponent.instance()
    val connectivity by lazy { Connectivity(context!!) }

    /** Emits when the host screen is to close. */
    val progressLiveData = androidx.lifecycle.MutableLiveData<Any>()

    /** Shows the screen that the presenter's request names, when the intent carries one. */
    fun intentSubscription(extras: Bundle?): io.reactivex.disposables.Disposable? {
        if (extras == null || presenter == null) return null
        return io.reactivex.Completable.fromAction {
            presenter.fragmentToShow?.let { presenter.showFragment(it) }
        }.subscribe()
    }

    /** Progress events count while a screen is attached to the presenter. */
    fun accepts(event: ProgressDialogEvent): Boolean = presenter?.hasFragmentPresenter() ?: false

    fun isActive(authenticator: RequirementHandler?): Boolean = authenticator != null
}

/** Makes the host screen's view model. */
class SendCollectedDataFactory(
    private val presenter: AuthFlowPresenter,
    private val flags: WindowFlags,
    private val context: Context,
) : androidx.lifecycle.ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T =
        AuthRepository(presenter, flags, context) as T
}

/**
 * The SDK's dialogs over a screen: plain error dialogs, and (for the pattern screen) a two-button dialog through the
 * SDK's DialogController, made when first needed.
 */
class ErrorDialogHelper(private val screen: Activity) {
    private val controller by lazy { DialogController(screen as? androidx.activity.ComponentActivity) }

    /** The screen the dialogs show over, while it lives. */
    val activityRef: java.lang.ref.WeakReference<out Activity?>
        get() = controller.activityRef

    /** A dialog whose first button rejects: the controller's two-button action, shown over the activity given. */
    internal fun rejectDialogAction(
        title: String,
        message: String,
        positiveButton: String,
        negativeButton: String,
        onPositive: () -> Unit,
        onNegative: () -> Unit,
    ): (Activity) -> Unit = TwoButtonDialogAction(controller, title, message, positiveButton, negativeButton, onPositive, onNegative)

    fun show(message: String) = show(null, message)

    fun show(title: String?, message: String) = show(title, message, true) {}

    fun showWith(message: String, onDismiss: () -> Unit) = show(null, message, true, onDismiss)

    fun show(title: String?, message: String, cancelable: Boolean, onDismiss: () -> Unit) {
        android.app.AlertDialog.Builder(screen)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancelable)
            .setPositiveButton(android.R.string.ok) { _, _ -> }
            .setOnDismissListener { onDismiss() }
            .show()
    }

    fun showWithRetry(message: String, onRetry: () -> Unit, onCancel: () -> Unit) {
        android.app.AlertDialog.Builder(screen)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(uk.co.alviro.creditcard.R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel() }
            .show()
    }
}

/** The SDK's progress dialog. */
class ProgressDialogFragment : androidx.fragment.app.DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog =
        android.app.Dialog(requireContext()).apply {
            setContentView(android.widget.ProgressBar(context))
            setCancelable(false)
        }
}

typealias ProgressDialogEvent = CustomContextEvent
typealias LoadingEvent = CustomContextEvent

/** A screen that takes the host screen's error, retry and cancel. */
interface ErrorEventListener {
    fun onRetryEvent(event: com.lannono.sdk.common.domain.bus.ErrorEvent?)

    fun onCancelEvent()

    fun onErrorEvent(error: com.lannono.sdk.common.domain.bus.ErrorEvent)
}

/** The PIN reset screen (a type named only). */
class ResetPinFragment : Fragment()
