/*
 * Drives a card activation screen: it loads the cards waiting for activation, checks the typed
 * card number, starts a step-up passcode screen and then activates the stored number. All screen
 * state lives in one LiveData of CardActivationScreenState. Each method replaces that state with a
 * copy that changes only some fields, and reads the current value with !!. The number sent for
 * activation is whatever onCardNumberChanged last stored, so that call must run before
 * activateCard. Most steps report a screen or button to analytics, tagged with the card activation
 * journey.
 */
package uk.co.alviro.creditcard.mycard.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import callback.IntentCallback
import cards.CardToActivate
import analytics.Analytics
import uk.co.alviro.creditcard.core.repo.data.local.AppDatabase
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ButtonNames
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.ScreenNames
import uk.co.alviro.creditcard.mycard.composables.ActivationDisplayCardData
import uk.co.alviro.creditcard.mycard.composables.CardActivationScreenState
import uk.co.alviro.creditcard.mycard.usecases.ActivateCardsUseCase
import uk.co.alviro.creditcard.mycard.usecases.FetchCardsUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

class CardActivationViewModel(
    private val getCardsToActivateUseCase: FetchCardsUseCase,
    private val brandLogoMapper: BrandLogoMapper,
    private val activateCardsUseCase: ActivateCardsUseCase,
    private val appNavigator: AppNavigator,
    private val database: AppDatabase,
    private val analytics: Analytics,
    val theme: NewDayThemeProvider
) : BaseViewModel() {

    /**
     * Starts with a non-null default state, which the !! reads in every method rely on; nothing
     * here ever sets it to null.
     */
    val mutableState = MutableLiveData(CardActivationScreenState())
    val state: LiveData<CardActivationScreenState> = mutableState
    /**
     * Holds the last accepted 16-character input, or empty at first and after clearCardNumber;
     * only this class can change it.
     */
    var cardNumber: String = ""
        private set

    fun activateCard() {
        viewModelScope.launch {
            try {
                trackScreen(ScreenNames.SCA_CHECK)
                // The loading flag is set only after the SCA_CHECK screen is tracked, and every
                // branch below turns it off again.
                mutableState.value = mutableState.value!!.copy(isLoadingData = true)
                val result = activateCardsUseCase.activateCards(cardNumber)
                if(result) {
                    trackScreen(ScreenNames.ACTIVATION_SUCCESSFUL)
                    mutableState.value = mutableState.value!!.copy(
                        isLoadingData = false, cardsActivated = true, error = null
                    )
                } else {
                    trackScreen(ScreenNames.ACTIVATION_UNSUCCESSFUL)
                    // A false result becomes a generic Exception in the error field, so the screen
                    // handles a refusal the same way as a thrown failure.
                    mutableState.value = mutableState.value!!.copy(
                        isLoadingData = false, cardsActivated = false, error = Exception(
                            "Error activating card"
                        )
                    )
                }
            } catch (e: Exception) {
                trackScreen(ScreenNames.ACTIVATION_UNSUCCESSFUL)
                // Only thrown failures are also logged with their message; a plain false result is
                // tracked but not logged.
                analytics.log(LogType.ERROR, "Card Activation Error: ${e.message}")
                mutableState.value = mutableState.value!!.copy(
                    isLoadingData = false, cardsActivated = false, error = e
                )
            }
        }
    }

    fun finishWithResultOk(activity: FragmentActivity) {
        // Cached data is cleared before RESULT_OK is set and the activity finishes.
        database.clearCachedData()
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }

    fun loadCardsToActivate() {
        viewModelScope.launch {
            mutableState.value = mutableState.value!!.copy(isLoadingData = true)
            try {
                trackScreen(ScreenNames.CARD_NUMBER_ENTRY)
                val response = getCardsToActivateUseCase.fetchCards(Unit)
                // A null response or null card list gives an empty list, and a null logo is passed
                // on as an empty string.
                val brand = response?.logo
                val cardsList = response?.cards?.mapCards(brandLogoMapper, brand.orEmpty())
                    ?: emptyList()
                mutableState.value =
                    mutableState.value!!.copy(cardsList = cardsList, isLoadingData = false)
            } catch (e: Exception) {
                // A failed fetch only clears the loading flag: the earlier list stays, no error is
                // set and nothing is logged.
                mutableState.value = mutableState.value!!.copy(isLoadingData = false)
            }
        }
    }

    fun trackScreen(screenName: ScreenNames) {
        analytics.trackScreen(
            screenName = screenName,
            properties = "journey" to ScreenNames.CARD_ACTIVATION.text
        )
    }

    fun launchPasscode(
        activity: FragmentActivity,
        passcodeLauncher: ActivityResultLauncher<Intent>,
    ) {
        analytics.trackButton(
            ScreenNames.CARD_NUMBER_ENTRY, ButtonNames.ACTIVATE,
            properties = "journey" to ScreenNames.CARD_ACTIVATION.text
        )
        appNavigator.navigateForResult(
            activity = activity, destination = AppNavigator.Destination.PASSCODE_ACTIVITY, intentCallback = object : IntentCallback {
            override fun onIntent(intent: Intent) {
                // The step-up flag is added to the intent the navigator builds, and the launcher
                // that receives it gets the passcode result.
                intent.putExtra("EXTRA_IS_STEP_UP", true)
                passcodeLauncher.launch(intent)
            }
        }
        )
    }

    fun onCardNumberChanged(newCardNumber: String) {
        // Branch order matters: empty input shows no error, invalid input is flagged before length
        // is checked, and a valid but shorter input such as 15 characters falls to else. Earlier
        // input is not cleared when the text changes, so a previously accepted number stays
        // stored.
        when {
            newCardNumber.isEmpty() -> mutableState.value =
                mutableState.value!!.copy(
                    canActivateCardNumber = false, hasErrorEnteringCardNumber = false
                )

            newCardNumber.isValidCardNumber().not() -> mutableState.value =
                mutableState.value!!.copy(
                    canActivateCardNumber = false, hasErrorEnteringCardNumber = true
                )

            // Only here is cardNumber updated and activation enabled.
            newCardNumber.length == 16 -> {
                cardNumber = newCardNumber
                mutableState.value =
                    mutableState.value!!.copy(
                        canActivateCardNumber = true, hasErrorEnteringCardNumber = false
                    )
            }

            else -> mutableState.value =
                mutableState.value!!.copy(
                    canActivateCardNumber = false, hasErrorEnteringCardNumber = false
                )
        }
    }

    fun clearCardNumber() {
        // Resets the stored number and every flag and error, but keeps the loaded card list.
        cardNumber = ""
        mutableState.value = mutableState.value!!.copy(
            isLoadingData = false,
            canActivateCardNumber = false,
            hasErrorEnteringCardNumber = false,
            cardsActivated = false,
            error = null
        )
    }

    fun List<CardToActivate>.mapCards(
        brandLogoMapper: BrandLogoMapper, logo: String
    ): List<ActivationDisplayCardData> {
        return this.map { cardInfo ->
            val (darkLogoRes, _) = brandLogoMapper.getLogoResources(logo)
            ActivationDisplayCardData(
                cardNumber = cardInfo.cardNumber,
                isPrimary = cardInfo.isPrimary,
                textColor = darkLogoRes ?: Color.BLACK,
                cardImageId = cardInfo.imageId
            )
        }
    }

    companion object
}
