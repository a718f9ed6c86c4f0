package com.lannono.sdk.internal

import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.CallsignException
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter
import com.lannono.sdk.common.domain.bus.ErrorEvent
import io.reactivex.Single

/*
 * Stand-ins for the Callsign SDK's approval-challenge and external-authenticator core (vendor code that can't be had):
 * the presenter base that the approval list presenter extends, the input submission and responses of the external
 * authenticator presenter, and the names they and their screens give built classes. Called members only; each does
 * the plain work its callers expect. Further down: the parts that the authenticator cache (AuthenticatorFragmentCache),
 * the key-backed PIN authenticator (PinAuthenticatorImpl) and the credential presenter (AuthenticationPresenter) call.
 */

/** The challenge a challenge presenter shows is the requirement the SDK's screens are made for. */
typealias ChallengeRequest = AuthChallenge

/** The host app's info, under the name the approval presenter reads it by. */
typealias AppEnvironment = AppInfoHolder

/**
 * The base of a presenter that shows a challenge's screen: it records the challenge it shows, ends it with a result
 * or a dismissal, and takes the screen's approve (a success) and reject; the host screen's back and cancel reach it
 * as [onBackPressed] and [onCancelClicked].
 */
abstract class ChallengePresenter(view: UiPresenter) : BaseAuthPresenter(view) {
    /** A challenge is shown only while the app is in the foreground. */
    open fun shouldHandle(request: ChallengeRequest): Boolean = view.isAppInForeground

    open fun showChallenge(request: ChallengeRequest) = onBind(request)

    open fun refreshChallenge(request: ChallengeRequest) = onBind(request)

    open fun onChallengeChanged(request: ChallengeRequest) {}

    open fun onCancelClicked() = super.onResult(RequirementResultType.CANCELLED)

    open fun onBackPressed() = super.onBack()

    open fun onUnknownOutcome() = dispatch(createResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME).build())

    fun onApprove() = dispatch(createResult(RequirementResultType.SUCCESS).build())

    fun onReject() = dispatch(createResult(RequirementResultType.REJECT).build())

    override fun onSuccess(challenge: AuthChallenge) = onApprove()

    override fun onResult(result: RequirementResultType) =
        if (result == RequirementResultType.CANCELLED) onCancelClicked() else super.onResult(result)

    override fun onBack() = onBackPressed()

    protected fun createResult(type: RequirementResultType): RequirementResult.Builder = resultOf(type)

    protected fun dispatch(result: RequirementResult) = show(result)

    protected fun dispatch(fragment: Fragment) = show(fragment)
}

/** The approval screen under the name the presenter makes it by. */
internal fun ChallengeApprovalFragment.Companion.newInstance(data: ParcelableRequestInfo, request: ChallengeRequest) =
    create(data, request)

/** The request info's constructor in the order the presenter fills it: logo, title, description, message, items. */
internal fun ParcelableRequestInfo(
    logoUrl: String?,
    title: String?,
    description: String?,
    message: String?,
    items: List<SessionInfo>?,
) = ParcelableRequestInfo(logoUrl, title, description, message, items, 0)

/** The request info's texts, in order, under the names the approval screen reads. */
val ParcelableRequestInfo.logoUrl: String? get() = text1
val ParcelableRequestInfo.title: String? get() = text2
val ParcelableRequestInfo.subtitle: String? get() = text3
val ParcelableRequestInfo.description: String? get() = text4
val ParcelableRequestInfo.flags: List<SessionInfo>? get() = items

/** The request info's builder, in the same order, under the names the approval presenter fills. */
var ParcelableRequestInfo.Builder.logoUrl: String?
    get() = text1
    set(value) { text1 = value }
var ParcelableRequestInfo.Builder.title: String?
    get() = text2
    set(value) { text2 = value }
var ParcelableRequestInfo.Builder.description: String?
    get() = text3
    set(value) { text3 = value }
var ParcelableRequestInfo.Builder.message: String?
    get() = text4
    set(value) { text4 = value }
var ParcelableRequestInfo.Builder.approvalItems: List<SessionInfo>?
    get() = items
    set(value) { items = value }

/** An approval item's builder under the names the approval presenter fills: its title, two named fields and value. */
var SessionInfo.Builder.title: String?
    get() = tenantId
    set(value) { tenantId = value }
var SessionInfo.Builder.field1Name: String?
    get() = userId
    set(value) { userId = value }
var SessionInfo.Builder.field1Value: String?
    get() = transactionId
    set(value) { transactionId = value }
var SessionInfo.Builder.field2Name: String?
    get() = externalSessionId
    set(value) { externalSessionId = value }
var SessionInfo.Builder.field2Value: String?
    get() = additionalMetadata
    set(value) { additionalMetadata = value }
var SessionInfo.Builder.value: String?
    get() = transactionType
    set(value) { transactionType = value }

fun SessionInfo.Builder.build(): SessionInfo = createSessionInfo()

/** The screen an external-authenticator presenter shows is the built authenticator screen. */
typealias AuthFragment = com.lannono.sdk.authentication.ExternalAuthFragment

/** A requirement's authenticator data as a challenge carries it, with the input handed in ahead of the user, if any. */
class PresetRequirement(val data: AuthenticatorRequirementData, val presetInput: String? = null) {
    val challengeData: List<AuthenticatorChallengeData> get() = data.challengeData
    val mechanismType: MechanismType? get() = data.mechanismType
    val mechanismMode: MechanismMode get() = data.mode
    val className: String? get() = data.className
}

/** Where a requirement's inputs go: each is kept under its kind's key and the requirement it answers. */
class InputDataSource {
    private val codes = HashMap<String, String>()

    /** Keeps the code under the key and the requirement; emits whether it was taken. */
    fun submitCode(key: String, code: String, requirementId: String): Single<Boolean> = Single.fromCallable {
        synchronized(codes) { codes["$key/$requirementId"] = code }
        true
    }

    fun code(key: String, requirementId: String): String? = synchronized(codes) { codes["$key/$requirementId"] }
}

/** How a requirement's input is submitted: under the key of its kind, for the challenge's requirement. */
abstract class InputAttributes(val repository: InputDataSource, val requirementType: RequirementType) {
    abstract fun inputKey(): String

    /** Submits the user's input for the challenge's requirement; emits the requirement's id once it is taken. */
    fun submitInput(challenge: RequirementChallenge?, input: String?): Single<String> {
        val requirementId = challenge?.requirementId
        if (requirementId.isNullOrEmpty() || input == null) {
            return Single.error(IllegalArgumentException("No requirement or input to submit"))
        }
        return repository.submitCode(inputKey(), input, requirementId).flatMap { taken ->
            if (taken) Single.just(requirementId) else Single.error(IllegalStateException("Input not taken"))
        }
    }
}

class KnowledgeInputAttributes(repository: InputDataSource, requirementType: RequirementType) :
    InputAttributes(repository, requirementType) {
    override fun inputKey() = "${MechanismType.KNOWLEDGE.name}_${requirementType.name}"
}

class PinInputAttributes(repository: InputDataSource, requirementType: RequirementType) :
    InputAttributes(repository, requirementType) {
    override fun inputKey() = "${MechanismType.PIN.name}_${requirementType.name}"
}

class DefaultInputAttributes(repository: InputDataSource, requirementType: RequirementType) :
    InputAttributes(repository, requirementType) {
    override fun inputKey() = requirementType.name
}

/** The requirement a response answers: its id and its challenge data. */
class RequirementPayload(val requirementId: String, val challengeData: List<AuthenticatorChallengeData>)

/** Builds a requirement's response: the result for the payload's requirement, with the data collected for it. */
class RequirementResponseBuilder<T> {
    var payload: RequirementPayload? = null
    private var resultType = RequirementResultType.FAILURE
    private var data: Map<String, String>? = null

    fun withResult(type: RequirementResultType): RequirementResponseBuilder<T> = apply { resultType = type }

    fun withData(data: Map<String, String>?): RequirementResponseBuilder<T> = apply { this.data = data }

    fun build(): RequirementResult =
        RequirementResult.Builder(payload?.requirementId ?: "").resultType(resultType).withPayload(data).build()
}

/** Reports a presenter's failure as an error event on the SDK's bus. */
class RequirementErrorHandler(private val bus: EventBus) {
    fun onError(error: CallsignException) {
        bus.post(ErrorEvent.create(error.errorCode, error.message))
    }
}

/** A stand-in for the SDK's missing ChallengeEntry: an entry of an authenticator cache, which the cache is told of when removed. */
interface ChallengeEntry

/** A stand-in for the SDK's missing AuthenticatorHandle: an authenticator that the cache hands out for a requirement. */
interface AuthenticatorHandle : ChallengeEntry

/** A stand-in for the SDK's missing AuthenticatorQuery: what an app registers an authenticator for (mechanism type, class name key). */
class AuthenticatorQuery(val mechanismType: MechanismType?, val key: String?)

/** The requirement an authenticator is looked up for is the requirement's config (its authenticator and type). */
typealias AuthenticatorRequest = ChallengeConfig

fun ChallengeConfig.authenticator(): com.lannono.arocontroller.model.policy.authentication.Authenticator? = authenticator

fun ChallengeConfig.requirementType(): RequirementType? = type

/** A stand-in for the SDK's missing AuthenticatorTypes, which the cache makes before it maps the policy's mechanism names (a type named only). */
class AuthenticatorTypes

/** A stand-in for the SDK's missing AuthenticatorHolder: the one the cache's provider makes for the authenticators it caches (a type named only). */
class AuthenticatorHolder

/** A stand-in for the SDK's missing AuthenticatorProvider, the one instance that makes the cache's holder. */
class AuthenticatorProvider private constructor() {
    fun createHolder() = AuthenticatorHolder()

    companion object {
        private val INSTANCE = AuthenticatorProvider()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}

/** What an authenticator screen was made for: its class name, mechanism type and mode, where known. */
class AuthenticatorIdentity(val className: String?, val mechanismType: MechanismType?, val mode: MechanismMode?)

/** An authenticator's description: who it is. */
class AuthenticatorMeta(val identity: AuthenticatorIdentity?)

/**
 * A stand-in for the SDK's missing CachedAuthenticator: the screen an app's factory made for a requirement, which the
 * cache hands out again for the same request. It knows the class name it was made for; the factory's mechanism type
 * and mode are not handed to it, so its identity leaves them unknown. [holder] is the requirement type it was made for.
 */
class CachedAuthenticator(
    val owner: AuthenticatorHolder,
    val factory: com.lannono.sdk.authentication.ExternalAuthenticatorFactory,
    className: String?,
    val fragment: com.lannono.sdk.authentication.ExternalAuthFragment,
    val holder: RequirementType?,
) : AuthenticatorHandle {
    val meta = AuthenticatorMeta(AuthenticatorIdentity(className, null, null))
}

/** A stand-in for the SDK's missing AuthRequestContext: the request a key-backed authenticator prepares (a type named only). */
class AuthRequestContext

/** A stand-in for the SDK's missing ElementCode: which request an authentication answers. */
class ElementCode(val requestContext: AuthRequestContext)

/** A stand-in for the SDK's missing AuthenticationOperation: a key authenticator's authentication of a request; [recoverable] whether a failure may be retried. */
class AuthenticationOperation(val elementCode: ElementCode, val recoverable: Boolean)

/** A stand-in for the SDK's missing KeyAuthenticator: the device-key authenticator a key-backed authenticator runs. */
class KeyAuthenticator private constructor() {
    fun authenticate(requestContext: AuthRequestContext, recoverable: Boolean) =
        AuthenticationOperation(ElementCode(requestContext), recoverable)

    class Builder {
        fun build() = KeyAuthenticator()
    }
}

/** A stand-in for the SDK's missing subscription holder of the key-backed authenticators, under the name they add one by (b). */
class SubscriptionBag {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    fun b(disposable: io.reactivex.disposables.Disposable) = disposables.add(disposable)

    fun clear() = disposables.clear()
}

/**
 * A stand-in for the SDK's missing token request: the key store's token as a single, under the names the PIN
 * authenticator chains it by (v subscribeOn, D observeOn, B subscribe).
 */
class TokenRequest(private val source: Single<String>) : Single<String>() {
    override fun subscribeActual(observer: io.reactivex.SingleObserver<in String>) = source.subscribe(observer)

    fun v(scheduler: io.reactivex.Scheduler) = TokenRequest(source.subscribeOn(scheduler))

    fun D(scheduler: io.reactivex.Scheduler) = TokenRequest(source.observeOn(scheduler))

    fun B(
        onSuccess: io.reactivex.functions.Consumer<in String>,
        onError: io.reactivex.functions.Consumer<in Throwable>,
    ): io.reactivex.disposables.Disposable = subscribe(onSuccess, onError)
}

/**
 * A stand-in for the SDK's missing TokenSource, which the PIN authenticator asks for the device's token: the token of
 * the key store's provider (KeyStoreManager.getTokenProvider) once the SDK has set one, else a TokenException.
 */
object TokenSource {
    @JvmStatic
    var provider: TokenProvider? = null

    @JvmStatic
    fun requestToken() = TokenRequest(Single.fromCallable {
        (provider ?: throw TokenProvider.TokenException("No key store token provider")).token
    })
}

/** The host app's info, under the name the authentication presenter reads it by. */
typealias HostApplication = AppInfoHolder

/** The string decoders' cursor, under the name the authentication presenter's decoder makes it by. */
typealias DecodeCursor = ExternalAuthFragmentFactory

/** An error record for the SDK's error reporter (its code and message), under the name the authentication presenter makes it by. */
typealias ErrorLogEntry = ReportedError

/** A stand-in for the SDK's missing ErrorReporting, which the authentication presenter reports its failures through: to the SDK's log. */
object ErrorReporting {
    private val reporter = ErrorReporter { error -> InternalLogger.getInstance().error("Callsign", "${error.code}: ${error.message}") }

    /** Readies the reporter; the stand-in is ready once loaded. */
    @JvmStatic
    fun initialize() {}

    @JvmStatic
    fun reporter(): ErrorReporter = reporter
}

/** The requirement's id, under the name the authentication presenter reads it by. */
val AuthChallenge.requirementId: String get() = id

/** The requirement's authenticator (its challenges and mechanism mode), under the name the authentication presenter reads it by. */
val AuthChallenge.authenticator: AuthChallenge.Details? get() = details

/** The authenticator's identifier: the id of its first challenge. */
val AuthChallenge.Details.identifier: String? get() = challenges.firstOrNull()?.id

/** The requirement's metadata: the value of its first challenge. */
val AuthChallenge.metadata: CredentialMetadata? get() = details?.challenges?.firstOrNull()?.let { CredentialMetadata(it.displayValue) }

/** A stand-in for the SDK's missing requirement metadata that the authentication presenter submits: its value. */
class CredentialMetadata(val value: String?)

/**
 * A stand-in for the SDK's missing PromptTexts: the authentication screen's texts for binding, binding again and
 * authenticating, as string resources (the SDK prompt's own title, message and description; the platform's cancel
 * and OK).
 */
object PromptTexts {
    open class Content {
        fun title(): Int = resources.PromptStrings.defaultTitle

        fun subtitle(): Int = resources.PromptStrings.promptMessage

        fun description(): Int = resources.PromptStrings.defaultDescription

        fun negativeButtonText(): Int = android.R.string.cancel

        fun positiveButtonText(): Int = android.R.string.ok
    }

    class Bind : Content()

    class Rebind : Content()

    class Authenticate : Content()
}

/**
 * A stand-in for the SDK's missing PromptConfig: the authentication screen's texts (string resources), the attempts
 * it allows, and whether the screen starts over when it comes back ([isRestartable]; only where its maker asks).
 */
@kotlinx.parcelize.Parcelize
class PromptConfig(
    val title: Int,
    val subtitle: Int,
    val description: Int,
    val maxAttempts: Int,
    val negativeButtonText: Int,
    val positiveButtonText: Int,
    val isRestartable: Boolean = false,
) : android.os.Parcelable

/** A stand-in for the SDK's missing AuthenticationFragment: the credential prompt screen, made with its prompt settings, the screen data and the requirement. */
class AuthenticationFragment : com.lannono.sdk.authentication.ExternalAuthFragment() {
    val promptConfig: PromptConfig
        get() = requireArguments().getParcelable(PROMPT_CONFIG_KEY)!!

    companion object {
        private const val PROMPT_CONFIG_KEY = "PROMPT_CONFIG"

        @JvmStatic
        fun newInstance(
            config: PromptConfig,
            uiData: com.lannono.sdk.authentication.AuthUiData,
            isPrimaryBehaviour: Boolean,
            requirement: AuthChallenge,
        ) = AuthenticationFragment().apply {
            addCallsignData(uiData, isPrimaryBehaviour, requirement)
            arguments = (arguments ?: android.os.Bundle()).apply { putParcelable(PROMPT_CONFIG_KEY, config) }
        }
    }
}

/** The UI presenter as a requirement presenter's navigator: the screen shown, and a screen shown for an authenticator. */
class ScreenNavigator(private val view: UiPresenter) {
    val currentFragment: java.lang.ref.WeakReference<Fragment>
        get() = java.lang.ref.WeakReference(view.currentFragment)

    fun navigate(authenticator: RequirementHandler, fragment: Fragment) {
        view.setActiveAuthenticator(authenticator)
        view.showFragment(fragment)
    }
}

/**
 * A stand-in for the SDK's missing credential presenter of the authentication screen: the credential bound on the
 * device (an authenticator's identifier and value), its submission for a requirement (into the requirement's inputs,
 * under the credential's version), its validation, the attempts left, and the input progress and failures the screen
 * shows.
 */
class CredentialPresenter(private val inputs: InputDataSource) {
    private var identifier: String? = null
    private var value: String? = null
    private var failures = 0

    /** The input progress (entered, of total) and the failures (dots, attempt) that the screen shows. */
    var inputProgress = 0 to 0
        private set
    var inputFailures = 0 to 0
        private set

    fun hasCredential() = value != null

    fun resetCredential() {
        identifier = null
        value = null
    }

    fun remainingAttempts() = (MAX_ATTEMPTS - failures).coerceAtLeast(0)

    fun clearInput() {
        inputProgress = 0 to 0
    }

    fun resetState() {
        failures = 0
        inputFailures = 0 to 0
    }

    /** Notes in the SDK's log that the screen's input is let go. */
    fun logOnDetach() = InternalLogger.getInstance().debug("Callsign", "credential input detached")

    fun showCredentialInputProgress(progress: Int, total: Int) {
        inputProgress = progress to total
    }

    fun showCredentialInputFailures(howManyDots: Int, currentAttempt: Int) {
        inputFailures = howManyDots to currentAttempt
    }

    /** Binds the credential and submits its value for the requirement; emits the value once taken. */
    fun submitCredential(version: Int, identifier: String?, value: String?, requirementId: String): Single<String> {
        if (identifier == null || value == null) {
            return Single.error(IllegalArgumentException("No credential to submit"))
        }
        this.identifier = identifier
        this.value = value
        return submit(version, value, requirementId)
    }

    /** Submits the bound credential's value for the requirement; emits the value once taken. */
    fun submitStoredCredential(version: Int, requirementId: String): Single<String> =
        value?.let { submit(version, it, requirementId) } ?: Single.error(IllegalStateException("No credential bound"))

    /** Whether the credential bound is the identifier's; a miss counts as a failed attempt. */
    fun validateCredential(version: Int, identifier: String, requirementId: String): Single<Boolean> =
        Single.fromCallable {
            val valid = value != null && this.identifier == identifier
            if (!valid) failures++
            valid
        }

    private fun submit(version: Int, value: String, requirementId: String) =
        inputs.submitCode("credential_v$version", value, requirementId).flatMap { taken ->
            if (taken) Single.just(value) else Single.error(IllegalStateException("Credential not taken"))
        }

    companion object {
        private const val MAX_ATTEMPTS = 5
    }
}

/**
 * A stand-in for the SDK's missing BaseRequirementPresenter, which the credential authentication presenter extends:
 * a requirement presenter with its credential presenter and navigator, results built and finished by type, and the
 * obfuscated RxJava calls its subclass makes (g Single.defer, o filter, B toSingle/subscribe, l doOnSuccess,
 * u Completable.subscribe, b CompositeDisposable.add,
 * a_2.m Completable.fromAction).
 */
abstract class BaseRequirementPresenter(viewHandler: UiPresenter) : RequirementPresenter(viewHandler) {
    protected val presenter = CredentialPresenter(ServiceLocator.getInstance().inputDataSource())

    protected val navigator = ScreenNavigator(viewHandler)

    /** A requirement to validate; nothing to do by default. */
    open fun onValidateRequirement(requirement: AuthRequirement) {}

    /** The screen came back; nothing to do by default. */
    open fun onResume() {}

    /** Whether the requirement names its authenticator. */
    open fun isRequirementValid(requirement: AuthRequirement): Boolean = requirement.details != null

    protected fun resultBuilder(type: RequirementResultType): RequirementResult.Builder = createResult(type)

    protected fun finishWith(result: RequirementResult) = sendResponse(result)

    protected object t_2 {
        fun <T : Any> g(source: () -> io.reactivex.SingleSource<T>): Single<T> = Single.defer { source() }
    }

    protected object a_2 {
        fun m(action: () -> Unit): io.reactivex.Completable = io.reactivex.Completable.fromAction { action() }
    }

    protected fun io.reactivex.disposables.CompositeDisposable.b(disposable: io.reactivex.disposables.Disposable) =
        add(disposable)

    protected fun <T : Any> Single<T>.o(predicate: (T) -> Boolean): io.reactivex.Maybe<T> = filter { predicate(it) }

    protected fun <T : Any> io.reactivex.Maybe<T>.B(): Single<T> = toSingle()

    protected fun <T : Any> Single<T>.B(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) =
        subscribe({ onSuccess(it) }, { onError(it) })

    protected fun <T : Any> Single<T>.l(action: (T) -> Unit): Single<T> = doOnSuccess { action(it) }

    protected fun io.reactivex.Completable.u(onComplete: () -> Unit, onError: (Throwable) -> Unit) =
        subscribe({ onComplete() }, { onError(it) })
}
