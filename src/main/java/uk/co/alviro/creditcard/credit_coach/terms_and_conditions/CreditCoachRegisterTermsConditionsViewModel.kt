/*
 * Runs the Credit Coach terms-and-conditions screen. It keeps one immutable CreditCoachScreenState
 * in LiveData, and every action replaces it with a copy that changes only some fields. On creation
 * it starts two coroutines at once: one loads the account number and one loads the consent status.
 * Accept and decline then send a registration call with whatever account number the state holds at
 * that moment, so they rely on the first load having finished. Any failure is logged, turned into
 * a message by getErrorMessage, and shown by setting the error-dialog flag.
 */
package uk.co.alviro.creditcard.credit_coach.terms_and_conditions

import brand.BrandConfig
import analytics.Analytics
import logging.Logger2
import helpers.ResourcesHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import permission.RemoteConfig
import uk.co.alviro.android.dataclasses.creditcoach.CreditCoachUpdateUserRegistrationRequestData
import uk.co.alviro.creditcard.core.Connection
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState.TCsState.EXIT_TCS
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.FetchCreditCoachByIdUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.UpdateCreditCoachRegistrationUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase

internal class CreditCoachRegisterTermsConditionsViewModel(
    private val getCreditCoachConsentUseCase: CreditCoachLoadUseCase,
    private val updateUserRegistrationUseCase: UpdateCreditCoachRegistrationUseCase,
    private val registerUserForCreditCoachUseCase: FetchCreditCoachByIdUseCase,
    private val userPermissions: PermissionsProvider,
    private val analytics: Analytics,
    private val logger: Logger2,
    private val resourcesHelper: ResourcesHelper,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    brandConfig: BrandConfig,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel() {
    /**
     * Only brandName is set here; every other field starts at the default of
     * CreditCoachScreenState.
     */
    private val screenState = MutableLiveData(CreditCoachScreenState(brandName = brandConfig.getBrandName()))

    /**
     * The LiveData is built with a value and is only ever given non-null copies, so the non-null
     * assertion holds.
     */
    private val latestState : CreditCoachScreenState get() = screenState.value!!

    /**
     * Both loads run at the same time. Each one copies latestState only when its own result
     * arrives, so neither overwrites the field the other sets, whichever finishes first.
     */
    init {
        loadAccountNumber()
        loadUserConsent()
    }

    fun loadAccountNumber(){
        viewModelScope.launch {
            try {
                val accountNumber = getAccountFullDetailsUseCase.getAccountFullDetails(false).getAccountNumber()
                screenState.value = latestState.copy(
                    accountNumber = accountNumber
                )
            } catch (exception: Exception) {
                // The account number keeps its previous value and the error is shown.
                logger.logError(exception)
                screenState.value = latestState.copy(
                    isErrorDialogVisible = true,
                    errorScreenText = getErrorMessage(exception)
                )
            }
        }
    }
    /**
     * A Connection exception gives the connection message, and any other exception gives the
     * generic one.
     */
    fun getErrorMessage(exception: Exception): String {
        return when (exception) {
            is Connection -> resourcesHelper.getString(CreditCoachStrings.connectionErrorMessage)
            else -> resourcesHelper.getString(CreditCoachStrings.genericErrorMessage)
        }
    }

    /**
     * Observers get a read-only view, so only this class can change the state.
     */
    val screenStateLiveData: LiveData<CreditCoachScreenState>
        get() = screenState

    fun loadUserConsent() {
        viewModelScope.launch {
            // The screen is tracked every time this runs, including each reload.
            analytics.trackScreen("CCTerms")
            try {
                val consentData = getCreditCoachConsentUseCase.loadCreditCoach(true)
                screenState.value= latestState.copy(
                    isUserRegistered = consentData.isConsentGiven(),
                    tCsState = CreditCoachScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN
                )
            } catch (exception: Exception) {
                logger.logError(exception)
                // The terms screen still opens on failure, with the error shown and isUserRegistered
                // left unchanged.
                screenState.value = latestState.copy(
                    tCsState = CreditCoachScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN,
                    isErrorDialogVisible = true,
                    errorScreenText = getErrorMessage(exception)
                )
            }
        }
    }
    /**
     * This needs no network call and changes the state straight away.
     */
    fun exitTermsConditions() {
        screenState.value = latestState.copy(
            tCsState = EXIT_TCS,
            hasUserExitedTCs = true
        )
    }
    /**
     * tCsLinks always holds two entries: the URL built from remote config first, then the fixed
     * privacy link.
     */
    fun loadTermsAndConditions(reload: Boolean = false) {
        // The screen stays in LOADING_TCS until a later call changes tCsState, such as
        // loadUserConsent when reload is true.
        screenState.value = latestState.copy(
            tCsState = CreditCoachScreenState.TCsState.LOADING_TCS,
            tCsLinks = listOf(remoteConfig.buildUrl("credit_coach"), "https://www.transunion.co.uk/legal/privacy-centre")
        )
        // A reload repeats both startup loads, and it tracks the screen again through
        // loadUserConsent.
        if (reload) {
            loadAccountNumber()
            loadUserConsent()
        }
    }

    /**
     * The dialog is hidden but errorScreenText keeps its text until the next error replaces it.
     */
    fun clearErrorMessage() {
        screenState.value = latestState.copy(isErrorDialogVisible = false)
    }

    /**
     * selectedUrl is only set here, together with the POLICY_PAGE state.
     */
    fun showPolicyPage(url: String) {
        screenState.value = latestState.copy(selectedUrl = url, tCsState =  CreditCoachScreenState.TCsState.POLICY_PAGE)
    }

    fun acceptTermsConditions() {
        analytics.trackEvent("CCTerms", "Accept")
        // The loading state is set before the coroutine starts, so the UI shows loading at once.
        screenState.value= screenState.value!!.copy(tCsState = CreditCoachScreenState.TCsState.LOADING_TCS)
        viewModelScope.launch {
            try {
                // A registered user's registration is updated, otherwise the account is
                // registered; both use the account number already in state.
                val consentData = if (latestState.isUserRegistered){
                    val updateConsentRequestData = CreditCoachUpdateUserRegistrationRequestData(consentGiven = true , accountNumber = latestState.accountNumber)
                    updateUserRegistrationUseCase.updateRegistration(updateConsentRequestData)
                }else{
                    registerUserForCreditCoachUseCase.fetchCreditCoachById(latestState.accountNumber)
                }
                // The Boolean from whichever call ran becomes isUserRegistered. For example, an
                // unregistered user whose register call returns true leaves with EXIT_TCS and
                // isUserRegistered true.
                screenState.value= screenState.value!!.copy(tCsState = EXIT_TCS, isUserRegistered = consentData)
            } catch (exception: Exception) {
                logger.logError(exception)
                // isUserRegistered is forced to false even for a user who was registered before. A
                // later accept therefore takes the register path, not the update path.
                screenState.value= screenState.value!!.copy(tCsState = CreditCoachScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN, isUserRegistered = false, isErrorDialogVisible = true, errorScreenText = getErrorMessage(exception))
            }
        }
    }

    fun declineTermsConditions() {
        analytics.trackEvent("CCTerms", "Decline")
        screenState.value = latestState.copy(tCsState = CreditCoachScreenState.TCsState.LOADING_TCS)
        viewModelScope.launch {
            try {
                // A decline always goes through the update call with consentGiven false, whether
                // or not the user was registered.
                val updateConsentRequestData = CreditCoachUpdateUserRegistrationRequestData(consentGiven = false , accountNumber = latestState.accountNumber)
                updateUserRegistrationUseCase.updateRegistration(updateConsentRequestData)
                // hasUserDeclinedTCs is set only after the update succeeds.
                screenState.value= latestState.copy(tCsState = EXIT_TCS, isUserRegistered = false, hasUserDeclinedTCs = true)
            } catch (exception: Exception) {
                logger.logError(exception)
                // On failure the user goes back to the terms screen, can try again, and is marked
                // as not registered.
                screenState.value = latestState.copy(
                    tCsState = CreditCoachScreenState.TCsState.TERMS_AND_CONDITIONS_SCREEN,
                    isUserRegistered = false,
                    isErrorDialogVisible = true,
                    errorScreenText = getErrorMessage(exception)
                )
            }
        }
    }
}
