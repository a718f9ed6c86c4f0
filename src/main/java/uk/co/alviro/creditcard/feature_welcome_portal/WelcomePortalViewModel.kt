/*
 * Drives the welcome portal screen. It loads account, widget-progress, wallet and statement data
 * through injected use cases, decides which WelcomeStage to show, and exposes the results as
 * LiveData plus Compose state for busy and error code. Most launches run in viewModelScope with
 * WelcomePortalExceptionHandler, which reports back through setBusy and setErrorCode.
 * checkAccountDetails is the entry point that fills accountDetails and widgetsProgress. Later
 * steps such as getStatementDeliveryOption dereference widgetsProgress.value with !!, so they rely
 * on that load happening first. Widget completion callbacks save one widget, reload progress and
 * re-run the stage-two check.
 */
package uk.co.alviro.creditcard.feature_welcome_portal

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import accounts.model.AccountSummary
import accounts.model.GooglePayEligibilityInput
import accounts.model.OpcToken
import accounts.model.WelcomeProgressState
import brand.BrandConfig
import app.config.BuildConfigInfoProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import permission.PermissionsProvider
import usecase.GetStatementDeliveryUseCase
import uk.co.alviro.android.dataclasses.CardNumbersDataList
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.SingleWidget
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.capitalize
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import analytics.Analytics
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.LoadCardsUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.SaveWidgetUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.UpdateWelcomeStatusUseCase
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.shared_usecases.FetchWelcomeUseCase
import uk.co.alviro.creditcard.shared_usecases.RefreshAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase
import logging.Logger2
import java.util.Locale

class WelcomePortalViewModel(
    private val userPermissions: PermissionsProvider,
    private val getWelcomePortalWidgetsProgressUseCase: FetchWelcomeUseCase,
    private val getAccountDetailsUseCase: RefreshAccountsUseCase,
    private val getStatementDeliveryUseCase: GetStatementDeliveryUseCase,
    private val updateWelcomeStatusUseCase: UpdateWelcomeStatusUseCase,
    private val updateSingleWidgetUseCase: SaveWidgetUseCase,
    private val getCardsListUseCase: LoadCardsUseCase,
    internal val logger: Logger2,
    private val canShowAddToGooglePayButtonUseCase: CanShowAddToGooglePayButtonUseCase,
    private val googlePayManager: WalletCardHandler,
    private val walletRepository: SessionRepository,
    private val getOPCUseCase: SyncRepositoryUseCase,
    private val buildConfigInfoProvider: BuildConfigInfoProvider,
    private val analytics: Analytics,
    private val brandConfig: BrandConfig
) : BaseViewModel() {
    /**
     * The stage is published with postValue, so observers see it on a later main-thread dispatch,
     * not at the moment of the call.
     */
    sealed class WelcomeStage(val name: String) {
        object StageOneWelcomeUser : WelcomeStage("stageOneWelcomeUser")
        object StageTwoSetUpAccount : WelcomeStage("stageTwoSetUpAccount")
        object StageTwoSetUpAccountSuccess : WelcomeStage("stageTwoSetUpAccountSuccess")
        object LoadingStage : WelcomeStage("loading")
    }

    /**
     * One-shot signals for the screen, sent through events. Because they travel as LiveData, an
     * observer that attaches later still receives the last posted event.
     */
    sealed interface WelcomeEvent {
        object CardActivationClick : WelcomeEvent
        object DirectDebitClick : WelcomeEvent
        object EStatementClick : WelcomeEvent
        object Skip : WelcomeEvent
        object Retry : WelcomeEvent
    }

    private val statementPreference = MutableLiveData<EStatementsDeliveryPreference>()
    private val widgetsProgress = MutableLiveData<WelcomeProgressState>()
    private val widgetsProgressLive: LiveData<WelcomeProgressState> = widgetsProgress

    private val statementPreferenceLive: LiveData<EStatementsDeliveryPreference> =
        statementPreference
    private val isLoading = MutableLiveData(false)
    private val isLoadingLive: LiveData<Boolean> = isLoading
    private val continueEnabled = MutableLiveData(false)
    private val continueEnabledLive: LiveData<Boolean> = continueEnabled
    private val walletLoaded = MutableLiveData(false)
    private val walletLoadedLive: LiveData<Boolean> = walletLoaded
    private val accountDetails = MutableLiveData<AccountSummary>()
    private val stage = MutableLiveData<WelcomeStage>()
    private val stageLive: LiveData<WelcomeStage> = stage

    private val events = MutableLiveData<WelcomeEvent>()
    private val eventsLive: LiveData<WelcomeEvent> = events

    /**
     * Set by addToWallet around the wallet hand-off and consumed by onResume. It is a plain field,
     * so nothing observes it.
     */
    private var widgetsRefreshPending: Boolean = false
    /**
     * Compose state rather than LiveData. It is written here and by WelcomePortalExceptionHandler,
     * and read through isBusyValue.
     */
    private val isBusy = mutableStateOf(false)
    /**
     * 0 means no error, 1 a Connection failure and 2 any other failure reaching the handler.
     * resetErrorCode sets it back to 0.
     */
    private val errorCode = mutableStateOf(0)

    /**
     * Every launch that passes this handler reports its failures into isBusy and errorCode.
     */
    private val exceptionHandler = WelcomePortalExceptionHandler(this)
    /**
     * Updated only when isWPCompleted runs with card activation enabled. Otherwise it stays false,
     * so isCardActivationAvailable then depends on the permission alone.
     */
    private var primaryCardBlocked: Boolean = false

    /**
     * Refreshes the wallet flag and stage-two progress only when a refresh is pending, then clears
     * the flag, so a later resume does not reload again.
     */
    fun onResume() {
        viewModelScope.launch {
            if (needsRefresh()) {
                walletLoaded.value = walletRepository.isLocked()
                checkStage2Progress()
            }
            setNeedsRefresh(false)
        }
    }

    /**
     * Does nothing when activity is null or the wallet is unavailable. The pending-refresh flag is
     * set before the wallet call so the next onResume rechecks. On failure the flag is cleared and
     * the error goes only to analytics, not to errorCode.
     */
    fun addToWallet(activity: FragmentActivity?) {
        activity?.let {
            if (googlePayManager.isWalletAvailable) {
                viewModelScope.launch {
                    try {
                        isLoading.value = true
                        // If syncRepository returns another type, the cast throws and the catch
                        // below handles it like any other failure.
                        val token = getOPCUseCase.syncRepository(false) as OpcToken
                        isLoading.value = false
                        setNeedsRefresh(true)
                        withContext(Dispatchers.Main) {
                            googlePayManager.addCardToWallet(
                                it,
                                token.opaquePaymentCard,
                                buildConfigInfoProvider.getGooglePayServiceName()
                            )
                        }
                    } catch (e: Exception) {
                        isLoading.value = false
                        setNeedsRefresh(false)
                        analytics.log(
                            AnalyticConstants.LogType.ERROR,
                            "Exception when adding to wallet: ${e.message}"
                        )
                    }
                }
            }
        }
    }

    internal fun setBusy(value: Boolean) {
        isBusy.value = value
    }

    internal fun setErrorCode(value: Int) {
        errorCode.value = value
    }

    /**
     * Loads accounts, then widget progress, then wallet flags, and then picks the stage. Busy
     * stays true until a branch clears it, or until the handler does on a Connection failure.
     */
    fun checkAccountDetails() {
        viewModelScope.launch(exceptionHandler) {
            setBusy(true)
            accountDetails.value = getAccountDetailsUseCase.refreshAccounts(false)
            widgetsProgress.value =
                getWelcomePortalWidgetsProgressUseCase.fetchWelcome(Unit)
            checkWalletLoad()
            // Both email and phone must be set to reach stage two. For example, isEmail true with
            // isPhoneNumber false posts StageOneWelcomeUser.
            if (widgetsProgress.value!!.isEmail && widgetsProgress.value!!.isPhoneNumber) {
                if (isWPCompleted()) {
                    updateWelcomeStatusUseCase.execute(false)
                    setBusy(false)
                    stage.postValue(WelcomeStage.StageTwoSetUpAccountSuccess)
                    analytics.trackScreen("WelcomeSuccess")
                } else {
                    stage.postValue(WelcomeStage.StageTwoSetUpAccount)
                    checkStage2Progress()
                }
            } else {
                setBusy(false)
                stage.postValue(WelcomeStage.StageOneWelcomeUser)
            }
        }
    }

    /**
     * continueEnabled becomes true when the wallet is already locked or a Google Pay button may be
     * shown. With the wallet-load permission off, only the locked flag counts. Exceptions are
     * caught here, so the coroutine handler never sees them.
     */
    suspend fun checkWalletLoad() {
        try {
            walletLoaded.value = walletRepository.isLocked()
            val walletIsAvailable = if(userPermissions.isWelcomePortalWalletLoadEnabled()) {
                canShowAddToGooglePayButtonUseCase.canShow(
                    GooglePayEligibilityInput(
                        isIgnoreIfCardIsInWallet = true
                    )
                )
            } else {
                false
            }
            continueEnabled.value = walletLoaded.value!! || walletIsAvailable
        } catch (e: Exception) {
            // failures leave the wallet flags as they were
        }
    }

    fun getAccountDetails() = accountDetails

    /**
     * Clears busy when steps remain. When all steps are complete, it records completion and posts
     * the success stage without touching busy. In both cases it then reloads the statement
     * preference, which can start onEStatementCompleted.
     */
    private suspend fun checkStage2Progress() {
        if (!isWPCompleted()) {
            setBusy(false)
        } else {
            updateWelcomeStatusUseCase.execute(false)
            stage.postValue(WelcomeStage.StageTwoSetUpAccountSuccess)
            analytics.trackScreen("WelcomeSuccess")
        }
        getStatementDeliveryOption()
    }

    fun finishStage1() {
        viewModelScope.launch(exceptionHandler) {
            setBusy(false)
            stage.postValue(WelcomeStage.StageTwoSetUpAccount)
        }
    }

    /**
     * With updateStatus, Skip is posted only after the status update returns, so a failure there
     * leaves the screen in place. Without it, Skip is posted at once under a different analytics
     * label.
     */
    fun finishWelcomePortal(updateStatus: Boolean) {
        if (updateStatus) {
            viewModelScope.launch(exceptionHandler) {
                updateWelcomeStatusUseCase.execute(false)
                events.postValue(WelcomeEvent.Skip)
                analytics.trackEvent(
                    "WelcomeSuccess", "Continue"
                )
            }
        } else {
            events.postValue(WelcomeEvent.Skip)
            analytics.trackEvent(
                "WelcomeMenu", "Skip"
            )
        }
    }

    fun getContinueEnabledLive(): LiveData<Boolean> {
        return continueEnabledLive
    }

    fun getWalletLoadedLive(): LiveData<Boolean> {
        return walletLoadedLive
    }

    fun getEventsLive(): LiveData<WelcomeEvent> {
        return eventsLive
    }

    fun getStatementPreferenceLive(): LiveData<EStatementsDeliveryPreference> {
        return statementPreferenceLive
    }

    /**
     * Reads Compose state. Inside a composable, this read subscribes to later changes.
     */
    fun getErrorCode() = errorCode.value

    fun getStageLive(): LiveData<WelcomeStage> {
        return stageLive
    }

    /**
     * Returns an empty string when no account summary or first name has been loaded.
     */
    fun getFormattedName(): String {
        return accountDetails.value?.customerFirstName?.lowercase()
            ?.capitalize(Locale.ROOT).orEmpty()
    }

    fun getWidgetsProgressLive(): LiveData<WelcomeProgressState> {
        return widgetsProgressLive
    }

    /**
     * Hands out the mutable holder, so callers can write progress directly, unlike
     * getWidgetsProgressLive.
     */
    fun getWidgetsProgressData(): MutableLiveData<WelcomeProgressState> {
        return widgetsProgress
    }

    fun onRetry() {
        events.postValue(WelcomeEvent.Retry)
    }

    /**
     * Starts its own coroutine, so callers continue without waiting for the reload or the
     * stage-two check.
     */
    fun getWidgetsProgress() {
        viewModelScope.launch(exceptionHandler) {
            widgetsProgress.value =
                getWelcomePortalWidgetsProgressUseCase.fetchWelcome(Unit)
            checkStage2Progress()
        }
    }

    fun resetErrorCode() = setErrorCode(0)

    fun getLoadingStateLive(): LiveData<Boolean> {
        return isLoadingLive
    }

    fun needsRefresh(): Boolean {
        return widgetsRefreshPending
    }

    fun setNeedsRefresh(value: Boolean) {
        widgetsRefreshPending = value
    }

    fun onCardActivationClick() {
        events.postValue(WelcomeEvent.CardActivationClick)
        viewModelScope.launch {
            analytics.trackEvent(
                "WelcomeMenu",
                "CardActivation"
            )
        }
    }

    /**
     * getWidgetsProgress launches separately, so setBusy(false) here runs without waiting for that
     * reload to finish.
     */
    fun onCardActivationCompleted() {
        setBusy(true)
        viewModelScope.launch(exceptionHandler) {
            updateSingleWidgetUseCase.execute(SingleWidget.CardActivation)
            getWidgetsProgress()
            setBusy(false)
        }
    }

    fun onDirectDebitClick() {
        events.postValue(WelcomeEvent.DirectDebitClick)

        viewModelScope.launch {
            analytics.trackEvent(
                "WelcomeMenu",
                "DirectDebit"
            )
        }
    }

    fun onDirectDebitCompleted() {
        setBusy(true)
        viewModelScope.launch(exceptionHandler) {
            updateSingleWidgetUseCase.execute(SingleWidget.DirectDebit)
            getWidgetsProgress()
            setBusy(false)
        }
    }

    fun onEStatementClick() {
        events.postValue(WelcomeEvent.EStatementClick)
        viewModelScope.launch {
            analytics.trackEvent(
                "WelcomeMenu",
                "Statements"
            )
            analytics.trackScreen(AnalyticConstants.ScreenNames.STATEMENT_PREF)
        }
    }

    /**
     * Reads the current preference into statementPreference before marking the statement widget
     * done, then reloads progress.
     */
    fun onEStatementCompleted() {
        setBusy(true)
        viewModelScope.launch(exceptionHandler) {
            statementPreference.value = getStatementDeliveryUseCase.execute(Unit) // updating statement preference
            updateSingleWidgetUseCase.execute(SingleWidget.StatementPreferences)
            getWidgetsProgress()
            setBusy(false)
        }
    }

    /**
     * Runs the same sequence as onEStatementCompleted.
     */
    fun onStatementCompleted() {
        setBusy(true)
        viewModelScope.launch(exceptionHandler) {
            statementPreference.value = getStatementDeliveryUseCase.execute(Unit) // updating statement preference
            updateSingleWidgetUseCase.execute(SingleWidget.StatementPreferences)
            getWidgetsProgress()
            setBusy(false)
        }
    }

    /**
     * Only an eStatement preference whose widget is not yet marked completes the widget
     * automatically. The reload that follows calls back here, and the isStatementPreferences check
     * stops the cycle once the reloaded progress reports the widget as done.
     */
    private suspend fun getStatementDeliveryOption() {
        val preference =
            getStatementDeliveryUseCase.execute(Unit)
        statementPreference.value = preference
        if (preference == EStatementsDeliveryPreference.eStatement && !widgetsProgress.value!!.isStatementPreferences) {
            onEStatementCompleted()
        }
    }

    fun isBusyValue() = isBusy.value

    companion object

    /**
     * Direct debit is always required. The wallet step counts only when the wallet-load permission
     * is on. Card activation counts only when it is enabled and the primary card can still be
     * activated. Statement preferences count only when isBrandEnabled is true.
     */
    private suspend fun isWPCompleted(): Boolean {
        // Checks whether the mandatory steps have been completed
        val data = widgetsProgress.value
        var canActivateCard = true
        // The card list is fetched only with the permission. Otherwise canActivateCard stays true,
        // and the check below ignores it.
        if (userPermissions.isCardActivationEnabled()) {
            val cardModel: CardNumbersDataList =
                getCardsListUseCase.execute(Unit) as CardNumbersDataList
            canActivateCard = cardModel.canPrimaryCardBeActivated()
            primaryCardBlocked = cardModel.isPrimaryCardBlocked()
        }
        val walletAdded = if (userPermissions.isWelcomePortalWalletLoadEnabled()) {
            // For example, a wallet that is not locked with continueEnabled false gives true. A
            // user for whom checkWalletLoad found no way to add a card is not held on this step.
            walletLoaded.value!! || !continueEnabled.value!!
        } else {
            true
        }
        return (
                data != null &&
                        data.isDirectDebit &&
                        walletAdded &&
                        (!userPermissions.isCardActivationEnabled() || !canActivateCard || data.isCardActivation) &&
                        (!isBrandEnabled() || data.isStatementPreferences)
                )
    }

    /**
     * primaryCardBlocked is only as fresh as the last isWPCompleted run.
     */
    fun isCardActivationAvailable(): Boolean =
        userPermissions.isCardActivationEnabled() && !primaryCardBlocked

    /**
     * Decides whether isWPCompleted requires the statement-preference widget.
     */
    fun isBrandEnabled(): Boolean {
        return brandConfig.isFeatureTwo()
    }

    /**
     * Cancel finishes with updateStatus true. It therefore records the welcome status and also
     * logs a Continue event after this Cancel event.
     */
    fun onCancelClick() {
        analytics.trackEvent(
            "WelcomeMenu",
            "Cancel"
        )
        finishWelcomePortal(true)
    }
}
