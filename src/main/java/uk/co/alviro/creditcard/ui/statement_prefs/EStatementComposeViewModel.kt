/*
 * Loads and saves the user's statement delivery preference, paper or digital, for a compose
 * screen. loadEStatementOptions publishes Loading and then Loaded states through options, and
 * records the loaded choice in selectedPreference. onSaveAndContinueClicked compares the user's
 * pick against that recorded value and sends an update only when they differ, so loading is
 * expected to come first. The back and find-more handlers only record button analytics.
 */
package uk.co.alviro.creditcard.ui.statement_prefs

import analytics.Analytics
import logging.Logger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import usecase.GetStatementDeliveryUseCase
import usecase.UpdateStatementDeliveryUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch
import state.EStatementComposeState
import state.EStatementOptions
import uk.co.alviro.android.dataclasses.EStatementsDeliveryPreference
import uk.co.alviro.android.dataclasses.UpdateStatementsDeliveryRequest
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames

class EStatementComposeViewModel @Inject constructor(
    private val getStatementDeliveryUseCase: GetStatementDeliveryUseCase,
    private val updateStatementDeliveryUseCase: UpdateStatementDeliveryUseCase,
    private val analytics: Analytics,
    private val logger: Logger,
) : BaseViewModel() {

    enum class PreferenceType {
        PAPER,
        DIGITAL
    }

    /**
     * Null until a load succeeds with a known value. A failed load leaves it unchanged, and a
     * successful save does not update it.
     */
    var selectedPreference: PreferenceType? = null
    private val mutableOptions = MutableLiveData<EStatementComposeState>()
    val options: LiveData<EStatementComposeState> = mutableOptions

    fun loadEStatementOptions() {
        viewModelScope.launch {
            // Loading is emitted before the fetch so the screen can show progress while the use
            // case runs.
            mutableOptions.value = EStatementComposeState.Loading
            try {
                val eStatementsDeliveryPreference = getStatementDeliveryUseCase.execute(Unit)
                val preferenceType = when (eStatementsDeliveryPreference) {
                    EStatementsDeliveryPreference.paper -> PreferenceType.PAPER
                    EStatementsDeliveryPreference.eStatement -> PreferenceType.DIGITAL
                    // An unknown backend value maps to null, meaning no option is preselected.
                    EStatementsDeliveryPreference.unknown -> null
                }
                mutableOptions.value = EStatementComposeState.Loaded(EStatementOptions(preferenceType))
                selectedPreference = preferenceType
            } catch (e: Exception) {
                logger.logError(e)
                // On failure the screen still moves to Loaded with nothing preselected rather than
                // staying on Loading.
                mutableOptions.value = EStatementComposeState.Loaded(EStatementOptions(null))
            }
        }
    }

    fun onBackClicked() {
        analytics.trackButtonClick(
            screen = ScreenNames.STATEMENT_PREF,
            button = ButtonNames.BACK
        )
    }

    fun onFindMoreClicked() {
        analytics.trackButtonClick(
            screen = ScreenNames.STATEMENT_PREF,
            button = ButtonNames.FIND_MORE
        )
    }

    fun onSaveAndContinueClicked(preferenceType: PreferenceType, onSuccess: () -> Unit, onError: (Exception) -> Unit) {
        // For PAPER loaded and DIGITAL chosen, the event name ends in "_DigitalChanged".
        viewModelScope.launch {
            // Event label records the chosen type and whether it differs from the loaded one
            analytics.track(
                screenName = ScreenNames.STATEMENT_PREF,
                buttonName = ButtonNames.CONTINUE,
                eventName = "${ScreenNames.STATEMENT_PREF.text}_${if(preferenceType == PreferenceType.PAPER) "Paper" else "Digital"}${if(selectedPreference == preferenceType) "Same" else "Changed" }"
            )
            // A matching choice skips the request. If no load has set selectedPreference, it is
            // null, so any pick is treated as changed.
            if (selectedPreference == preferenceType) {
                onSuccess()
            } else {
                val preference = when (preferenceType) {
                    PreferenceType.PAPER -> EStatementsDeliveryPreference.paper
                    PreferenceType.DIGITAL -> EStatementsDeliveryPreference.eStatement
                }
                val request = UpdateStatementsDeliveryRequest(deliveryPreference = preference)
                viewModelScope.launch {
                    // Failures are logged and handed to onError, and onSuccess then never runs.
                    try {
                        updateStatementDeliveryUseCase.execute(request)
                        onSuccess()
                    } catch (e: Exception) {
                        logger.logError(e)
                        onError(e)
                    }
                }
            }
        }
    }
}
