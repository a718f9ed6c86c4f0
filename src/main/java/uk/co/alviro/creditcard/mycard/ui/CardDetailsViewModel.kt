/*
 * Keeps the card details screen state in LiveData. It loads the CVV through the use case and
 * blanks it again after five seconds. It copies the card number or CVV to the clipboard flagged as
 * sensitive, and runs a thirty-second timer that calls the return callback. setupCard fills the
 * state, and setReturnCallback must run before the timer ends because returnToMyCard is lateinit.
 * startResumeCheck, pause and returnToMyCardIfUnpaused share isTimedOut and isPaused, so a timeout
 * reached while paused is acted on at the next resume.
 */
package uk.co.alviro.creditcard.mycard.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.PersistableBundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.mycard.composables.CardDetailsState
import uk.co.alviro.creditcard.shared_usecases.LoadAccountsUseCase

class CardDetailsViewModel constructor(private val getCVVUseCase: LoadAccountsUseCase, private val logger: Logger) :
    BaseViewModel() {

    val cardDetailsState = MutableLiveData(CardDetailsState())
    val cardDetails: LiveData<CardDetailsState> = cardDetailsState

    var isTimedOut: Boolean = false
    var isPaused: Boolean = false

    lateinit var returnToMyCard: ((Boolean) -> Unit)

    fun hideCvvValue() {
        // Only the CVV is blanked and the other fields are kept. A null state stays null because
        // of the safe call.
        cardDetailsState.value = cardDetailsState.value?.copy(cvv = "")
    }

    fun copyCardNumber(context: Context) {
        // The !! throws if the LiveData value is null. It starts as a CardDetailsState, and
        // setupCard always assigns a non-null one.
        copyToClipboard(cardDetails.value!!.cardNumber, context)
    }

    fun copyCvv(context: Context) {
        copyToClipboard(cardDetails.value!!.cvv, context)
    }

    fun copyToClipboard(string: String, context: Context) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                as? ClipboardManager
        // The clip label is the clipboard service name, not the copied value.
        val clip = ClipData.newPlainText(Context.CLIPBOARD_SERVICE, string)
        if (clip != null) {
            // Marks the copied text as sensitive so it is hidden in clipboard previews
            clip.description.extras = PersistableBundle().apply {
                putBoolean("android.content.extra.IS_SENSITIVE", true)
            }
        }
        // If no ClipboardManager is returned, nothing is copied and no error is raised.
        clipboard?.setPrimaryClip(clip)
    }

    fun clearCardState() {
        cardDetailsState.value = cardDetailsState.value?.copy(isError = false)
    }

    fun loadCvv() {
        viewModelScope.launch {
            try {
                cardDetailsState.value = cardDetailsState.value?.copy(isLoading = true)
                val cvv = getCVVUseCase.loadAccounts(false)
                cardDetailsState.value =
                    cardDetailsState.value?.copy(isLoading = false, cvv = cvv.getCvv())
                // The CVV stays visible for five seconds
                delay(5000L)
                hideCvvValue()
            } catch (e: Exception) {
                // Any failure, including one in getCvv, clears loading and sets isError until
                // clearCardState resets it.
                cardDetailsState.value = cardDetailsState.value?.copy(isLoading = false, isError = true)
                logger.logError(e)
            }
        }
    }

    fun startResumeCheck() {
        // Each call starts its own coroutine, and earlier waits are not cancelled. If a wait ends
        // while paused, isTimedOut stays true, so the next call returns at once.
        viewModelScope.launch {
            isPaused = false
            if (isTimedOut) {
                returnToMyCardIfUnpaused()
            } else {
                // Return to My Card after thirty seconds on this screen
                delay(30000L)
                isTimedOut = true
                if (!isPaused) {
                    returnToMyCardIfUnpaused()
                }
            }
        }
    }

    fun pause() {
        isPaused = true
    }

    fun returnToMyCardIfUnpaused() {
        if (!isPaused) {
            // Resetting the flag first means a later resume starts a fresh thirty-second wait.
            isTimedOut = false
            returnToMyCard(true)
        }
    }

    fun setupCard(cardNumber: String, expiry: String, imageId: Int, textColor: Int) {
        viewModelScope.launch {
            // Replaces the whole state, so an earlier CVV, loading or error value goes back to the
            // CardDetailsState defaults.
            cardDetailsState.value =
                CardDetailsState(
                    cardNumber = cardNumber, expiryDate = expiry, imageId = imageId,
                    textColor = textColor
                )
        }
    }

    fun setReturnCallback(callback: ((Boolean) -> Unit)) {
        returnToMyCard = callback
    }
}
