/*
 * Holds the screen state for the credit coach eligibility check and exposes it as read-only
 * LiveData. On creation it marks the state pending and launches the check. The check loads the
 * credit coach with a forced refresh, asks whether the interstitial may show, and stores the
 * resulting eligibility. A failure during the check is logged and stored as an error state.
 */
package uk.co.alviro.creditcard.credit_coach.summary

import helpers.ResourcesHelper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.credit_coach.CreditCoachStrings
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowCreditCoachInterstitialUseCase
import uk.co.alviro.creditcard.credit_coach.usecase.CreditCoachLoadUseCase
import logging.Logger2

class CreditCoachEligibilityViewModel(
    private val getCreditCoachConsentUseCase: CreditCoachLoadUseCase,
    private val logger: Logger2,
    private val canShowCreditCoachInterstitialUseCase: CanShowCreditCoachInterstitialUseCase,
    resourcesHelper: ResourcesHelper
    ) : BaseViewModel() {

    /**
     * Seeded with a value so that currentState can dereference it before any update.
     */
    private val screenState = MutableLiveData(
        CreditCoachScreenState(
            title = resourcesHelper.getString(CreditCoachStrings.title),
            infoDialogHeader = resourcesHelper.getString(CreditCoachStrings.infoDialogHeader)
        )
    )

    /**
     * Every state change copies this snapshot, so the title and header strings carry through each
     * update.
     */
    private val currentState
        get() = screenState.value!!

    fun checkCreditCoachEligibility() {
        viewModelScope.launch {
            try {
                val consent = getCreditCoachConsentUseCase.loadCreditCoach(force = true)
                val canShowInterstitial = canShowCreditCoachInterstitialUseCase.execute(checkAll = false)

                // The order of branches matters: the interstitial check wins even when consent is
                // declined.
                screenState.value = currentState.copy(
                    creditCoachEligibilityState = when {
                        canShowInterstitial -> CreditCoachScreenState.CreditCoachEligibilityState.EligibleState
                        consent.isConsentDeclined() -> CreditCoachScreenState.CreditCoachEligibilityState.RegisteredState
                        else -> CreditCoachScreenState.CreditCoachEligibilityState.ErrorState2
                    }
                )
            } catch (e: Exception) {
                // Any exception from either use case ends here as ErrorState, which is distinct
                // from the ErrorState2 of the normal path.
                logger.logException(e)
                screenState.value = currentState.copy(
                    creditCoachEligibilityState = CreditCoachScreenState.CreditCoachEligibilityState.ErrorState
                )
            }
        }
    }

    val screenStateLiveData : LiveData<CreditCoachScreenState>
        get() = screenState

    /**
     * Sets the state to IneligibleState and leaves the other fields unchanged.
     */
    fun resetState() {
        screenState.value = currentState.copy(
            creditCoachEligibilityState = CreditCoachScreenState.CreditCoachEligibilityState.IneligibleState
        )
    }

    /**
     * This init block runs after screenState is initialised because it comes later in the class
     * body, so the pending state is set before the launched check can update it.
     */
    init {
        screenState.value = currentState.copy(
            creditCoachEligibilityState = CreditCoachScreenState.CreditCoachEligibilityState.PendingState
        )
        checkCreditCoachEligibility()
    }
}
