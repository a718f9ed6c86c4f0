/*
 * Loads the spend cap and the account's credit limit into state for the summary screen, and turns
 * the cap off on request. loadSpendingCap and disableSpendingCap each launch on viewModelScope,
 * raise their own progress flag for the run, and route any exception to error. Both end in
 * reloadSpendingCap, the only place spendCap and maxAmount are refreshed.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.summary

import accounts.model.CapConfig
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase
import uk.co.alviro.creditcard.bip.usecase.GetSpendCapUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import kotlin.math.max

class SpendingCapSummaryViewModel(
    private val getSpendCapUseCase: GetSpendCapUseCase,
    private val setSpendCapUseCase: SetSpendCapUseCase,
    private val getAccountSummaryUseCase: GetAccountSummaryUseCase
) : BaseViewModel() {

    val loadInProgress = MutableLiveData<Boolean>()
    val disableInProgress = MutableLiveData<Boolean>()

    // Current spend cap, refreshed after every load or update
    val spendCap = MutableLiveData<CapConfig>()

    /**
     * Stays 50 until the first successful reload.
     */
    var maxAmount: Int = 50
        private set

    val error: MutableLiveData<Exception?> = MutableLiveData<Exception?>(null)


    fun clearErrors() {
        // viewModelScope runs on the main thread, so value can be set directly rather than posted.
        viewModelScope.launch {
            error.value = null
        }
    }

    fun disableSpendingCap() {
        // With no cap loaded yet there is nothing to disable, so it returns without raising the
        // progress flag.
        val updatedSpendCap = spendCap.value ?: return

        viewModelScope.launch {
            try {
                disableInProgress.value = true
                // This changes the object spendCap already holds, which is why a failed save below
                // turns it back on.
                updatedSpendCap.disable()
                try {
                    setSpendCapUseCase.invoke(updatedSpendCap)
                } catch (e: Exception) {
                    // Not saved, so the shown cap is turned back on (disable is offered only for an
                    // enabled cap).
                    updatedSpendCap.enable()
                    throw e
                }

                // Runs only after the save succeeds; if the reload then fails, the error is still
                // reported and the local cap stays disabled.
                reloadSpendingCap()
            } catch (e: Exception) {
                error.value = e
            } finally {
                disableInProgress.value = false
            }
        }
    }

    private suspend fun reloadSpendingCap() {
        val updatedSpendCap = getSpendCapUseCase.invoke(true)
        val accountSummary = getAccountSummaryUseCase.invoke(false)
        // maxAmount never drops below 50: a credit limit of 1000 gives 950, and a limit of 80
        // gives 50. It is set before spendCap so that observers of spendCap read the new value.
        maxAmount = max(50f, accountSummary.creditLimit - 50f).toInt()
        spendCap.value = updatedSpendCap
    }

    fun loadSpendingCap() {
        viewModelScope.launch {

            try {
                // Load updated data
                loadInProgress.value = true
                reloadSpendingCap()
            } catch (e: Exception) {
                error.value = e
            } finally {
                loadInProgress.value = false
            }
        }
    }
}
