/*
 * Holds the state of a spending-cap adjustment screen and saves the chosen cap. initialiseCap sets
 * the bounds and the starting cap, and it must run before the other methods, which all read or
 * write currentCap. After that, slider moves and typed amounts rewrite the level of that one
 * CapConfig and publish it through capState. setFinalCap saves the cap, then reads the marketing
 * preferences to choose which alerts prompt to raise.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import accounts.model.CapConfig
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofPoundsInt
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class SpendingCapAdjustmentViewModel(private val setSpendCapUseCase: SetSpendCapUseCase,
                                     private val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase) : BaseViewModel() {

    /**
     * The lower bound is reset to £50 by initialiseCap, and the upper bound comes from its maxCap
     * argument.
     */
    var minimumCap: Money = Money(0, CurrencyUnit.PENCE)
    private var capFrozen = false
    var maximumCap: Money = Money(0, CurrencyUnit.PENCE)
    /**
     * Created by initialiseCap and reused afterwards, so every later update changes and
     * republishes the same instance.
     */
    private lateinit var currentCap: CapConfig
    val loading = MutableLiveData(false)
    val alertsDisabledPrompt = MutableLiveData(false)
    val alertsEnabledPrompt = MutableLiveData(false)
    val capState = MutableLiveData<CapConfig>()
    val error = MutableLiveData<Exception>()

    /**
     * Maps the slider position linearly onto the cap range. For example, with bounds £50 to £150,
     * progress 25 and maxProgress 100 the difference is 100, so the level is 50 + 2500 / 100 = 75.
     */
    fun onSliderProgress(progress: Int, maxProgress: Int) {
        val difference: Float = maximumCap.toPounds()
                .subtract(minimumCap.toPounds()).toFloat()

        val value = minimumCap.toPounds().toFloat().plus((difference * progress) / maxProgress)
        currentCap.level = value
        capState.setValue(currentCap)
    }

    fun dismissAlertsDisabledPrompt() {
        alertsDisabledPrompt.value = false
    }

    fun initialiseCap(freezeCapType: Boolean, capAmount: Int, maxCap: Int) {
        viewModelScope.launch {
            try {
                capFrozen = freezeCapType
                minimumCap = ofPoundsInt(50)
                maximumCap = ofPoundsInt(maxCap)
                currentCap = CapConfig()
                setCapAmount(ofPoundsInt(capAmount))
            } catch (ex: Exception) {
            }
        }
    }

    /**
     * Clamps the amount into the bounds before storing it. With bounds £50 to £200, an amount of
     * £30 becomes £50 and £250 becomes £200.
     */
    fun setCapAmount(amount: Money) {
        val cappedAmount = when {
            amount.compareAmount(minimumCap) < 0 -> minimumCap
            amount.compareAmount(maximumCap) > 0 -> maximumCap
            else -> amount
        }

        currentCap.level = cappedAmount.toPounds().toFloat()
        capState.setValue(currentCap)
    }

    /**
     * The loading flag stays true from the start until the finally block runs, whether the calls
     * succeed or fail.
     */
    fun setFinalCap() {
        viewModelScope.launch {
            try {
                loading.value = true
                currentCap.enable()
                // A cap marked as frozen by initialiseCap is saved as a hard cap.
                currentCap.isHard = capFrozen

                setSpendCapUseCase.execute(currentCap)

                // The preferences are only read after the save succeeds. A failure in either call
                // skips both prompts and is reported through error.
                if (!loadSpendCapAlertsEnabled()) {
                    alertsDisabledPrompt.value = true
                } else {
                    alertsEnabledPrompt.value = true
                }
            } catch (ex: Exception) {
                error.value = ex
            } finally {
                loading.value = false
            }
        }
    }

    private suspend fun loadSpendCapAlertsEnabled(): Boolean {
        val response = getMarketingPreferencesUseCase(Unit)
        val spendCapAlerts = response.marketingPreferences[Type.SPEND_CAP_ALERTS]
        // A missing SPEND_CAP_ALERTS entry counts as alerts disabled.
        return spendCapAlerts?.enabled ?: false
    }

    /** Nothing here fails the slider, so its message stays hidden. */
    fun sliderFailure(): LiveData<Boolean> = MutableLiveData(false)
}
