/*
 * Backs a card screen by turning use-case and repository results into LiveData that the UI
 * observes. On creation it loads card details, reads the biometrics toggle, calls
 * setPinEnabled(false) when SessionFlagHolder's flag is set, and then keeps walletStatusLive in
 * step with walletRepository.isLocked(). CVV requests, biometrics changes and wallet adds each
 * launch their own coroutine in viewModelScope and report back through these shared LiveData
 * fields. isAddingToWallet and biometricsPromptLive are raised during a wallet add and lowered
 * together by resetBiometricsPrompt.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import accounts.model.AccountSummary2
import accounts.model.CardDetails
import accounts.model.CvvDetails
import accounts.model.OpcToken
import acquisition.AcquisitionActivityProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import helpers.Dispatchers
import logging.AppLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger2
import permission.FeatureToggles
import permission.PermissionsProvider
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.core.repo.SessionFlagHolder
import uk.co.alviro.creditcard.core.repo.SessionRepository
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.auth.PdfStrings
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.LoadAccountsUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndDisableTogglesUseCase
import uk.co.alviro.creditcard.shared_usecases.ResetAppAndEnableTogglesUseCase
import uk.co.alviro.creditcard.shared_usecases.SyncRepositoryUseCase

class ViewCardViewModel(
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase,
    private val getCVVUseCase: LoadAccountsUseCase,
    private val featureToggles: FeatureToggles,
    private val walletRepository: SessionRepository,
    private val getOPCUseCase: SyncRepositoryUseCase,
    private val googlePayManager: WalletCardHandler,
    private val appState: AppState,
    private val storeBoundTokenWhenBioEnabledUseCase: ResetAppAndEnableTogglesUseCase,
    private val resetBioStateUseCase: ResetAppAndDisableTogglesUseCase,
    private val privateStore: PdfStrings,
    private val permissionsProvider: PermissionsProvider,
    private val dispatchers: Dispatchers,
    private val acquisitionActivityProvider: AcquisitionActivityProvider,
    private val logger: Logger2,
    private val appNavigator: AppNavigator,
) : BaseViewModel() {

    val biometricsEnabledLive = MutableLiveData<Boolean>()
    val walletStatusLive = MutableLiveData<Boolean>()
    val loadingLive = MutableLiveData<Boolean>()
    val cvvLive = MutableLiveData<CvvDetails>()
    val errorLive = MutableLiveData<Exception>()
    val cardDetailsLive = MutableLiveData<CardDetails>()
    /**
     * Becomes true once a wallet add is under way, straight away on a flagged session or after the
     * OPC token arrives otherwise; only resetBiometricsPrompt sets it back to false.
     */
    var isAddingToWallet = false
    /**
     * Starts true and walletEligibleLive starts false until updateBiometricsOption and
     * updateWalletEligibility are called.
     */
    val biometricsOptionLive = MutableLiveData(true)
    val walletEligibleLive = MutableLiveData(false)
    val biometricsPromptLive = MutableLiveData<Boolean>(false)

    init {
        viewModelScope.launch {
            // Both loaders launch their own coroutines, so they do not hold up the wallet-status
            // setup below.
            loadCardDetails()
            checkIfBiometricsEnabled()
            if (SessionFlagHolder.getFlag()) {
                walletRepository.setPinEnabled(false)
            }
            walletStatusLive.value = walletRepository.isLocked()
            // Collecting lasts until the flow completes or viewModelScope is cancelled, so any
            // code added after this call in the block would wait that long.
            walletRepository.getUpdatesFlow().collectLatest {
                AppLogger.log("Status of wallet load changed")
                // setValue must run on the main thread, and the flow may emit on another
                // dispatcher.
                withContext(dispatchers.main) {
                    walletStatusLive.value = walletRepository.isLocked()
                }
            }
        }
    }

    private fun mapCardDetails(accountSummary: AccountSummary2): CardDetails {
        return CardDetails(
            cardNumber = accountSummary.cardNumber,
            embossedName = accountSummary.customerSignatureName,
            expiry = accountSummary.getCardExpiryDate(),
            interestRate = accountSummary.aprDecimal
        )
    }

    private suspend fun addToWalletWithOpc(activity: FragmentActivity, opcToken: OpcToken) {
        // The wallet call is given the activity, so it is made on the main dispatcher whatever
        // thread the caller is on.
        withContext(dispatchers.main) {
            googlePayManager.addCardToWallet(activity, opcToken.opaquePaymentCard, "Opus Card")
        }
    }

    private fun checkIfBiometricsEnabled() {
        viewModelScope.launch {
            val isBiometricsEnabled = featureToggles.isBiometricsEnabled()
            biometricsEnabledLive.value = isBiometricsEnabled
        }
    }

    fun loadCardDetails() {
        // Only a loaded value stops a reload; while a first request is still running the value is
        // null, so a second call starts another request.
        if (cardDetailsLive.value != null) return
        viewModelScope.launch {
            try {
                loadingLive.postValue(true)
                val cardDetails = mapCardDetails(getAccountSummaryUseCase(false))
                cardDetailsLive.postValue(cardDetails)
            } catch (e: Exception) {
                errorLive.postValue(e)
            } finally {
                // Clearing loading in finally means the spinner stops after a failure as well as
                // after a success.
                loadingLive.postValue(false)
            }
        }
    }

    fun logout() {
        viewModelScope.launch {
            acquisitionActivityProvider.clear()
            appState.switchUser()
        }
    }

    fun openRetailersDiscounts(activity: FragmentActivity) {
        appNavigator.navigateTo(activity, AppNavigator.Destination.RETAILERS_DISCOUNTS_ACTIVITY)
    }

    fun onBiometricsOptionChanged(enabled: Boolean) {
        viewModelScope.launch {
            if (enabled) {
                // Both branches pass Unit; true goes to the enable use case and false to the
                // disable one.
                storeBoundTokenWhenBioEnabledUseCase.resetAppAndEnableToggles(Unit)
            } else {
                resetBioStateUseCase.resetAppAndDisableToggles(Unit)
            }
        }
    }

    fun onGetCvv() {
        viewModelScope.launch {
            try {
                val cvvDetails = getCVVUseCase.loadAccounts(false)
                cvvLive.postValue(cvvDetails)
            } catch (e: Exception) {
                // CVV failures are logged and reach the UI through errorLive; cvvLive keeps its
                // previous value.
                logger.logError(e)
                errorLive.postValue(e)
            }
        }
    }

    /** The card screen copied the card's number to the clipboard. */
    fun onCardNumberCopied() {
        AppLogger.log("Card number copied")
    }

    fun clearPrivateStore() {
        privateStore.setCleared(true)
    }

    fun hasWalletCard(): Boolean {
        return walletRepository.isLocked()
    }

    fun addToWallet(activity: FragmentActivity?) {
        // Returns silently, with no loading state or error, when there is no activity or the
        // wallet is unavailable.
        if (activity == null || !googlePayManager.isWalletAvailable()) return
        viewModelScope.launch {
            loadingLive.value = true
            // Flagged sessions skip the OPC request and report success after a delay
            if (SessionFlagHolder.getFlag()) {
                isAddingToWallet = true
                // On the io dispatcher the results must be posted; after 2000 ms it reports the
                // card as added and asks for the biometrics prompt.
                withContext(dispatchers.io) {
                    delay(2000)
                    googlePayManager.onCancel()
                    loadingLive.postValue(false)
                    walletStatusLive.postValue(true)
                    biometricsPromptLive.postValue(true)
                }
                // Leaving here skips the OPC request entirely.
                return@launch
            }
            try {
                // A result that is not an OpcToken throws ClassCastException, which is caught and
                // logged like any other failure, and isAddingToWallet then stays unchanged.
                val opcToken = getOPCUseCase.syncRepository(false) as OpcToken
                isAddingToWallet = true
                addToWalletWithOpc(activity, opcToken)
            } catch (e: Exception) {
                // Wallet failures go to the logger only and are not posted to errorLive.
                logger.logError(e)
            } finally {
                loadingLive.postValue(false)
            }
        }
    }

    fun updateWalletEligibility() {
        // Reads the permission once per call; the value is not refreshed unless this is called
        // again.
        walletEligibleLive.value = permissionsProvider.isCreditCoachEnabled()
    }

    fun updateBiometricsOption() {
        biometricsOptionLive.value = permissionsProvider.isTrustedRetailersEnabled()
    }

    fun resetBiometricsPrompt() {
        // Clears both wallet-add markers together, so the prompt is not shown again for the same
        // add.
        isAddingToWallet = false
        biometricsPromptLive.value = false
    }
}
