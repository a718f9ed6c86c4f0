/*
 * Drives a card-payment flow for one account, keeping all UI state in a single immutable
 * PaymentsScreenState that each handler replaces with a modified copy through LiveData. initialise
 * records any preselected amount and calls fetchNeededData, which loads saved cards and, when no
 * amount was passed in, the balance amounts and account details before choosing the first screen.
 * The continue and back handlers then move the screenState field among amount selection,
 * other-amount entry, card entry, the saved-cards list and confirmation, while the card-field
 * handlers validate input and maintain an unsaved placeholder card in the list. makePayment builds
 * and stores postPaymentRequestData, and handlePaymentResponse either finishes on the success
 * screen or waits for 3DS; onCheckoutAuthResult reuses the stored request to confirm the session,
 * so makePayment must run before it. Every failure path ends in showError, which sets the error
 * screen's icon, texts and buttons from an ErrorState.
 */
package uk.co.alviro.creditcard.payments

import accounts.model.AccountDetails
import accounts.model.PaymentState2
import accounts.model.PaymentsDataModel
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.viewmodel.AppState2
import cards.CardUtils
import com.garvatro.threeds.domain.model.AuthenticationErrorType
import brand.BrandConfig
import kotlinx.coroutines.launch
import logging.Logger
import permission.PermissionsProvider
import helpers.ResourcesHelper
import analytics.Analytics
import uk.co.alviro.android.dataclasses.AccountStatus
import uk.co.alviro.android.dataclasses.Amount
import uk.co.alviro.android.dataclasses.AuthStatus
import uk.co.alviro.android.dataclasses.GetSessionRequestData
import uk.co.alviro.android.dataclasses.MakeCardDefaultRequestData
import uk.co.alviro.android.dataclasses.PayingCardDetails
import uk.co.alviro.android.dataclasses.PaymentResponseData
import uk.co.alviro.android.dataclasses.PostPaymentRequestData
import uk.co.alviro.android.dataclasses.PutPaymentSessionRequestData
import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.android.dataclasses.SourceType
import uk.co.alviro.android.dataclasses.TypeAmount
import uk.co.alviro.creditcard.core.MakePaymentException
import uk.co.alviro.creditcard.core.base.ofPoundsDouble
import uk.co.alviro.creditcard.core.ui.AppStateProvider.Companion.PaymentState
import uk.co.alviro.creditcard.core.utils.AmountFormatter
import uk.co.alviro.creditcard.core.model.data.PaymentsType
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.AmountPatterns
import uk.co.alviro.creditcard.core.utils.DateFormatter
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.core.utils.capitalize
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.usecases.DeleteSavedCardUseCase
import uk.co.alviro.creditcard.payments.usecases.GetPaymentsAmountsUseCase
import uk.co.alviro.creditcard.payments.usecases.GetSavedCardsUseCase
import uk.co.alviro.creditcard.payments.usecases.MakeCardDefaultUseCase
import uk.co.alviro.creditcard.payments.usecases.MakePaymentUseCase
import uk.co.alviro.creditcard.payments.usecases.PutPaymentSessionUseCase
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycle
import uk.co.alviro.creditcard.shared_usecases.DirectDebitCycleUseCase
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Takes one use case per backend call, a permissions provider whose flags switch features such as
 * saved cards and pay-online on or off, analytics and logging sinks, string lookup for labels, and
 * the app-wide state holder that updateAppState writes the ongoing-payment flag into.
 */
class PaymentsViewModel(
    private val getPaymentsAmounts: GetPaymentsAmountsUseCase,
    brandConfig: BrandConfig,
    private val makePaymentUseCase: MakePaymentUseCase,
    private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
    private val putPaymentSessionUseCase: PutPaymentSessionUseCase,
    private val getSavedCardsUseCase: GetSavedCardsUseCase,
    private val makeCardDefaultUseCase: MakeCardDefaultUseCase,
    private val deleteSavedCardUseCase: DeleteSavedCardUseCase,
    private val directDebitCycleUseCase: DirectDebitCycleUseCase,
    private val userPermissionsProvider: PermissionsProvider,
    private val analytics: Analytics,
    private val logger: Logger,
    private val resourcesHelper: ResourcesHelper,
    private val appStateProvider: AppState2
) : BaseViewModel() {

    /**
     * Assigned only inside makePayment and read again by onCheckoutAuthResult when the 3DS session
     * is confirmed. Reading this lateinit property before it has been assigned throws
     * UninitializedPropertyAccessException; in onCheckoutAuthResult that happens inside the try
     * block, so the catch block turns it into an error screen.
     */
    lateinit var postPaymentRequestData: PostPaymentRequestData

    // Card limit to be enforced when asking user to save card
    private val cardLimit = brandConfig.cardLimit

    /**
     * Seeded with a non-null state taken from the brand configuration and the pay-online
     * permission flag, so the value is present from construction onward and the non-null
     * assertions used throughout this class hold as long as nothing stores null.
     */
    private val _screenState = MutableLiveData(
        PaymentsScreenState(
            brandName = brandConfig.getBrandName(),
            paymentOptions = brandConfig.paymentOptions,
            payOnlineButtonVisible = userPermissionsProvider.isElvaRaEnabled()
        )
    )

    /**
     * Read-only view for the UI; only this class can replace the state.
     */
    val screenState: LiveData<PaymentsScreenState> = _screenState

    /**
     * Reads the live value on every access, so a handler that assigns value and then reads
     * currentState sees its own change. Values sent with postValue are applied later on the main
     * thread, so a read straight after postValue still returns the earlier state.
     */
    private val currentState: PaymentsScreenState
        get() = _screenState.value!!

    /**
     * Builds the expiry text stored on a placeholder card: the first two characters become the
     * month and the last two are prefixed with "20" as the year. A four-character entry "0830"
     * becomes "082030".
     */
    private fun formatExpiry(expiryDate: String): String {
        val month = expiryDate.take(2)
        val year = "20" + expiryDate.takeLast(2)
        return "$month$year"
    }

    // Default cards first
    private class CardSortComparator : Comparator<SavedCard> {
        override fun compare(first: SavedCard, second: SavedCard): Int {
            return second.default.compareTo(first.default)
        }
    }

    /**
     * Gives the text shown for the chosen option. Fixed options read a string resource,
     * CustomAmount capitalises the description given to initialise, and NothingSelected, like any
     * other unlisted option, yields an empty string.
     */
    private fun getAmountLabel(option: PaymentsScreenState.PaymentOption): String {
        return when (option) {
            is PaymentsScreenState.PaymentOption.BoostedPayment -> resourcesHelper.getString(
                R.string.payments_option_boosted
            )
            is PaymentsScreenState.PaymentOption.PaymentRequested -> resourcesHelper.getString(
                R.string.payments_option_requested
            )
            is PaymentsScreenState.PaymentOption.Other -> resourcesHelper.getString(
                R.string.payments_option_other
            )
            is PaymentsScreenState.PaymentOption.StatementBalance -> resourcesHelper.getString(
                R.string.payments_option_statement_balance
            )
            is PaymentsScreenState.PaymentOption.CurrentBalance -> resourcesHelper.getString(
                R.string.payments_option_current_balance
            )
            is PaymentsScreenState.PaymentOption.CustomAmount -> option.customDescription.capitalize()
            is PaymentsScreenState.PaymentOption.ContractualMinimum -> resourcesHelper.getString(
                R.string.payments_option_contractual_minimum
            )

            else -> {
                ""
            }
        }
    }

    /**
     * Formats the device's current date with the default time zone as a two-digit day, the full
     * English month name and a four-digit year; used as the payment date on the success screen.
     */
    private fun getTodayDate(): String = SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(Date())

    /**
     * Converting through the Double's decimal text keeps binary rounding out of the
     * multiplication, so 12.34 becomes "12.34" and then exactly 1234. toInt drops any digits below
     * a penny, so 1.005 becomes 100.5 and then 100.
     */
    @Suppress("MagicNumber")
    private fun toMinorUnits(amount: Double) =
        BigDecimal(amount.toString()).multiply(BigDecimal("100")).toInt()

    /**
     * Takes the first entry whose type matches, so a duplicate type in the response is ignored,
     * and a missing type gives 0.0, which the visibility and enabled checks in updateAmounts treat
     * as no amount.
     */
    private fun getAmountFor(data: PaymentsDataModel, type: PaymentsType): Double =
        data.amounts.firstOrNull { it.type == type }?.amount ?: 0.0

    /**
     * String.matches needs the whole text to match the pattern, so a valid prefix followed by
     * extra characters fails.
     */
    private fun isValidAmount(amount: String): Boolean = amount.matches(AmountPatterns.amountPattern())

    /**
     * Recomputes the screen from the saved-card state through resolveNextScreen and closes the
     * minimum-amount warning, returning the user to the card step after that warning.
     */
    fun resetToCurrentScreen() {
        _screenState.value = currentState.copy(
            screenState = resolveNextScreen(),
            showMinimumAmountWarningDialog = false
        )
    }

    /**
     * Copies the raw amount and its preformatted text for the chosen option from the balances
     * already stored in the state. CustomAmount and NothingSelected fall through to 0.0 and an
     * empty string, so callers that use them must set the amount separately, as initialise does
     * with its override amount.
     */
    fun selectAmount(selected: PaymentsScreenState.PaymentOption) {
        trackButtonClick("paycard_amount_screen", "PaymentOption")
        // A single snapshot feeds both lookups below, so the amount and its text always come from
        // the same state.
        val state = _screenState.value!!
        val amountLabel = getAmountLabel(selected)

        // With currentBalance 120.0 held in the state, choosing CurrentBalance sets paymentAmount
        // to 120.0 and paymentAmountStr to whatever currentBalanceStr holds, which updateAmounts
        // formatted from the same number.
        val newSelectedAmount =
            when {
                selected is PaymentsScreenState.PaymentOption.CurrentBalance -> state.currentBalance
                selected is PaymentsScreenState.PaymentOption.StatementBalance -> state.statementBalance
                selected is PaymentsScreenState.PaymentOption.BoostedPayment -> state.boostedPayment
                selected is PaymentsScreenState.PaymentOption.PaymentRequested -> state.paymentRequested
                selected is PaymentsScreenState.PaymentOption.Other -> state.otherAmount
                selected is PaymentsScreenState.PaymentOption.ContractualMinimum ->
                    state.defaultMinAmount
                else -> 0.0
            }

        val newSelectedPromoAmount =
            when {
                selected is PaymentsScreenState.PaymentOption.CurrentBalance -> {
                    state.currentBalanceStr
                }
                selected is PaymentsScreenState.PaymentOption.StatementBalance -> state.statementBalanceStr
                selected is PaymentsScreenState.PaymentOption.BoostedPayment -> state.boostedPaymentStr
                selected is PaymentsScreenState.PaymentOption.PaymentRequested -> state.paymentRequestedStr
                selected is PaymentsScreenState.PaymentOption.Other -> state.otherAmountStr
                selected is PaymentsScreenState.PaymentOption.ContractualMinimum -> state.defaultMinAmountStr
                else ->
                    ""
            }

        // The label is stored next to the option so later screens show the same text without
        // looking it up again.
        _screenState.value = state.copy(
            optionSelected = selected,
            paymentAmount = newSelectedAmount,
            paymentAmountStr = newSelectedPromoAmount,
            optionSelectedStr = amountLabel
        )
    }

    /**
     * Event names join the screen and button with an underscore, so ("saved_cards_list", "edit")
     * is sent as "saved_cards_list_edit".
     */
    fun trackButtonClick(screenName: String, button: String) {
        val event = screenName + "_" + button
        analytics.trackEvent(event)
    }

    fun trackScreenOpen(
        screenName: String,
        isLoading: Boolean = false,
        isError: Boolean = false
    ) {
        // Without either flag the event is "<screen>_open". With isLoading set, analyticsSuccessId
        // is inserted, and otherwise analyticsErrorId; isLoading wins when both are true. After
        // makePayment stores an error id of "12", the call ("paycard_error_screen", false, true)
        // sends "paycard_error_screen_12_open".
        val event = if (!isLoading && !isError) {
            screenName + "_open"
        } else {
            screenName + "_" +
                (if (isLoading) currentState.analyticsSuccessId else currentState.analyticsErrorId) +
                "_open"
        }

        analytics.trackEvent(event)
    }

    /**
     * Shows the progress overlay and closes the edit sheet on the main thread before the coroutine
     * starts, so the overlay appears at once.
     */
    fun setCardAsDefault() {
        trackButtonClick("saved_cards_list", "default_card")
        _screenState.value = _screenState.value!!.copy(
            showingProgressOverlay = true,
            showingEditBottomSheet = false
        )
        viewModelScope.launch {
            try {
                // The card comes from the edit sheet opened by onCardSelected; when none is set
                // the request is skipped but the list is still refreshed.
                val currentlyEditedCard = currentState.currentlyEditedCard
                if (currentlyEditedCard != null) {
                    makeCardDefaultUseCase.execute(
                        MakeCardDefaultRequestData(
                            currentlyEditedCard.token
                        )
                    )
                }
                // The list is fetched again after the change so that the default flags and order
                // come from the backend, and setCards then picks the new default card.
                val cards = getSavedCardsUseCase.execute(Unit)
                setCards(cards)
                // Clears the overlay last, after setCards has already written the new card state.
                _screenState.postValue(
                    currentState.copy(
                        showingProgressOverlay = false
                    )
                )
            } catch (exception: Exception) {
                // A failure is only logged and the overlay removed; the card list and the default
                // selection are left as they were and no error screen is shown.
                logger.logException(exception)
                _screenState.postValue(
                    currentState.copy(
                        showingProgressOverlay = false
                    )
                )
            }
        }
    }

    fun onBackPressed() {
        // While the state reports a visible dialog, back only runs clearAllErrors, which closes
        // the two learn-more dialogs, and no navigation happens.
        if (currentState.isAnyDialogVisible) {
            clearAllErrors()
        } else {
            when (currentState.screenState) {
                // From the first screen of the flow, back leaves the payment flow.
                PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN -> {
                    _screenState.value = _screenState.value!!.copy(
                        screenState = PaymentsScreenState.ScreenState.EXIT
                    )
                }

                // From card entry: a prepopulated amount exits, because the amount screens were
                // skipped; an Other amount returns to its entry screen; otherwise the flow returns
                // to amount selection. Each non-exit branch clears the selected option and
                // disables the other-amount continue button.
                PaymentsScreenState.ScreenState.CARD_DETAILS -> {
                    val newState = when {
                        currentState.isAmountPrepopulated -> _screenState.value!!.copy(
                            screenState = PaymentsScreenState.ScreenState.EXIT
                        )

                        currentState.optionSelected is PaymentsScreenState.PaymentOption.Other -> _screenState.value!!.copy(
                            screenState = PaymentsScreenState.ScreenState.OTHER_AMOUNT_SCREEN,
                            optionSelected = PaymentsScreenState.PaymentOption.NothingSelected,
                            otherAmountContinueButtonEnabled = false
                        )

                        else -> {
                            // Restore saved cards when a default card exists
                            if (currentState.savedCards.isNotEmpty() && currentState.defaultCard != null) {
                                // setCards runs before the copy at the end of this branch reads
                                // the state, so the restored default card, scheme and last four
                                // digits are kept in the new state.
                                setCards(currentState.savedCards)
                            }
                            _screenState.value!!.copy(
                                screenState = PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN,
                                optionSelected = PaymentsScreenState.PaymentOption.NothingSelected,
                                otherAmountContinueButtonEnabled = false
                            )
                        }
                    }
                    _screenState.value = newState
                }

                PaymentsScreenState.ScreenState.OTHER_AMOUNT_SCREEN -> {
                    // Leaving other-amount entry clears the selection and disables its continue
                    // button, so the amount screen starts with nothing chosen.
                    _screenState.value = _screenState.value!!.copy(
                        screenState =
                        PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN,
                        optionSelected = PaymentsScreenState.PaymentOption.NothingSelected,
                        otherAmountContinueButtonEnabled = false
                    )
                }
                PaymentsScreenState.ScreenState.CONFIRM_PAYMENT -> {
                    // With usable saved cards, back returns to amount selection, or exits when the
                    // amount came prepopulated. Without usable saved cards it returns to card
                    // entry, because that is where the card details were typed.
                    val next =
                        when {
                            currentState.hasValidSavedCards && !currentState.isAmountPrepopulated -> PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN
                            currentState.hasValidSavedCards && currentState.isAmountPrepopulated -> PaymentsScreenState.ScreenState.EXIT
                            else -> PaymentsScreenState.ScreenState.CARD_DETAILS
                        }

                    _screenState.value = _screenState.value!!.copy(
                        screenState =
                        next,
                        optionSelected = PaymentsScreenState.PaymentOption.NothingSelected,
                        otherAmountContinueButtonEnabled = false
                    )
                }
                PaymentsScreenState.ScreenState.ERROR_SCREEN -> {
                    // Back from the error screen leaves the flow, like its skip button in
                    // onContinueClicked.
                    _screenState.value = _screenState.value!!.copy(
                        screenState = PaymentsScreenState.ScreenState.EXIT
                    )
                }
                PaymentsScreenState.ScreenState.SUCCESS_SCREEN -> {
                    // Back from success uses EXIT, whereas the finish button in onContinueClicked
                    // uses EXIT_TO_AS.
                    _screenState.value = _screenState.value!!.copy(
                        screenState = PaymentsScreenState.ScreenState.EXIT
                    )
                }
                PaymentsScreenState.ScreenState.PAYMENT_CARDS_SCREEN -> {
                    trackButtonClick("saved_cards_list", "go_back")
                    // With usable saved cards but neither a default nor a selected card, the list
                    // was the first card screen, so back goes to amount selection, or exits for a
                    // collections user or a prepopulated amount. With no usable cards and no typed
                    // number it goes to card entry; every other case returns to confirmation.
                    val newState = when {
                        currentState.hasValidSavedCards && currentState.defaultCard == null && currentState.currentlySelectedCard == null -> {
                            if (currentState.isUserInCollections || currentState.isAmountPrepopulated) {
                                PaymentsScreenState.ScreenState.EXIT
                            } else {
                                PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN
                            }
                        }

                        !currentState.hasValidSavedCards && currentState.cardNo.isEmpty() -> PaymentsScreenState.ScreenState.CARD_DETAILS
                        else -> PaymentsScreenState.ScreenState.CONFIRM_PAYMENT
                    }
                    // Leaving the list also ends edit mode, so reopening the list starts in
                    // selection mode.
                    _screenState.value = _screenState.value!!.copy(
                        screenState = newState,
                        optionSelected = PaymentsScreenState.PaymentOption.NothingSelected,
                        otherAmountContinueButtonEnabled = false,
                        isEditingSavedCards = false
                    )
                }
                else -> {}
            }
        }
    }

    fun updateAppState(appState: Boolean) {
        // Publishes whether a payment is under way to the app-wide state holder: true maps to
        // PAYMENT_ONGOING, false to PAYMENT_NONE.
        appStateProvider.setPaymentState(
            if (appState) PaymentState.PAYMENT_ONGOING else PaymentState.PAYMENT_NONE
        )
    }

    fun onCloseClicked() {
        // After a card was deleted the go-back options are shown instead of navigating.
        if (currentState.hasDeletedSavedCard) {
            // The flag set by a successful server-side delete in onDeleteDialogConfirmed sends
            // close to the go-back options instead of navigating; applySavedCard and
            // onPayNewCardClicked clear it again.
            _screenState.value = _screenState.value!!.copy(showGoBackOptionsAfterDeletingSavedCard = true)
        } else {
            onBackPressed()
        }
    }

    @Suppress("MagicNumber", "LongMethod", "CyclomaticComplexMethod")
    fun onContinueClicked() {
        // Continue is dispatched on the current screen; screens without a case ignore it.
        when (currentState.screenState) {
            PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN -> {
                trackButtonClick("paycard_amount_screen", "continue_click")
                // Other goes to the free-entry screen and opens its analytics event; every other
                // option goes to whichever card step resolveNextScreen picks from the saved-card
                // state.
                val nextScreen =
                    if (currentState.optionSelected is PaymentsScreenState.PaymentOption.Other) {
                        trackScreenOpen("paycard_other_amount_screen")
                        PaymentsScreenState.ScreenState.OTHER_AMOUNT_SCREEN
                    } else {
                        resolveNextScreen()
                    }

                // The typed other amount is cleared on every continue from this screen, so the
                // entry screen always opens empty.
                _screenState.value = _screenState.value!!.copy(
                    screenState = nextScreen,
                    otherAmount = 0.0,
                    otherAmountStr = ""
                )
            }

            PaymentsScreenState.ScreenState.CARD_DETAILS -> {
                // Moves straight to confirmation; the card fields are checked as they are typed,
                // in onCardNumberChanged, onExpiryChanged and onCvvChanged.
                trackScreenOpen("paycard_enter_card_screen")
                trackButtonClick("paycard_enter_card_screen", "continue_click")
                _screenState.value = _screenState.value!!.copy(
                    screenState = PaymentsScreenState.ScreenState.CONFIRM_PAYMENT
                )
            }

            PaymentsScreenState.ScreenState.OTHER_AMOUNT_SCREEN -> {

                trackButtonClick("paycard_other_amount_screen", "continue_click")

                // Both values are exact Doubles, so only an entry equal to the stored minimum
                // counts as equal. With a minimum of 25.0: 20 opens the below-minimum warning, 25
                // the equals-minimum warning, and 30 continues to the card step. The warning's
                // continue path goes through resetToCurrentScreen.
                val amount = currentState.otherAmount
                val minAmount = currentState.defaultMinAmount

                if (amount == minAmount) {

                    _screenState.value = _screenState.value!!.copy(
                        warningDialogBody = R.string.payments_other_amount_equals_minimum,
                        showMinimumAmountWarningDialog = true
                    )
                } else {
                    if (amount < minAmount) {
                        _screenState.value = _screenState.value!!.copy(
                            warningDialogBody = R.string.payments_other_amount_below_minimum,
                            showMinimumAmountWarningDialog = true
                        )
                    } else {
                        _screenState.value = _screenState.value!!.copy(
                            screenState = resolveNextScreen()
                        )
                    }
                }
            }

            PaymentsScreenState.ScreenState.CONFIRM_PAYMENT -> {
                trackScreenOpen("paycard_confirm_screen")
                trackButtonClick("paycard_confirm_screen", "continue_click")
                // The payment starts asynchronously; the confirmation screen stays until
                // handlePaymentResponse or showError replaces it.
                makePayment()
            }

            PaymentsScreenState.ScreenState.ERROR_SCREEN -> {
                // The analytics button name carries the error id, so an id of "12" sends
                // "paycard_error_screen_12_skip_now_clicked".
                trackButtonClick(
                    "paycard_error_screen_" + currentState.analyticsErrorId,
                    "skip_now_clicked"
                )
                _screenState.value = _screenState.value!!.copy(
                    screenState = PaymentsScreenState.ScreenState.EXIT
                )
            }

            PaymentsScreenState.ScreenState.SUCCESS_SCREEN -> {

                trackButtonClick(
                    "paycard_success_screen_" + currentState.analyticsSuccessId,
                    "finished_click"
                )
                // Finishing uses a distinct exit value, EXIT_TO_AS, separate from the plain EXIT
                // used elsewhere.
                _screenState.value = _screenState.value!!.copy(
                    screenState = PaymentsScreenState.ScreenState.EXIT_TO_AS
                )
            }

            else -> {}
        }
    }

    // Used to check account type to make the payment amount preselected
    fun updateAmounts(data: PaymentsDataModel, accountFullDetails: AccountDetails) {

        // Each amount is looked up by its type, so a response without, for example, a boosted
        // entry gives 0.0 for it, which hides or disables that option below.
        val currentBalance = getAmountFor(data, PaymentsType.CURRENT_BALANCE)
        val statementBalance = getAmountFor(data, PaymentsType.STATEMENT)
        val boostedAmount = getAmountFor(data, PaymentsType.BOOSTED)
        val paymentRequestedAmount = getAmountFor(data, PaymentsType.REQUESTED)
        val contractualMinAmount = getAmountFor(data, PaymentsType.CONTRACTUAL)
        val deltaAmount = getAmountFor(data, PaymentsType.DELTA)
        // Whether the statement option exists comes from the brand's payment options, not from the
        // amounts; it changes both the current-balance visibility rule and the default selection.
        val hasStatementBalance = currentState.paymentOptions.contains(
            PaymentState2.StatementBalance
        )

        // A permission flag decides which account date drives the direct debit banner: the
        // collection date when set, the payment due date otherwise.
        val directDebitDate =
            if (userPermissionsProvider.isDirectDebitDeprecatePaymentDueDateEnabled()) {
                accountFullDetails.collectionDate
            } else {
                accountFullDetails.paymentDueDate
            }

        val cycle =
            getDirectDebitCycle(accountFullDetails.hasDirectDebit, directDebitDate)

        // The three labels follow the same rule: the pD36 flag takes priority, then an account
        // with neither BNPL nor a promo plan gets the plain text, and any account with either gets
        // the alternative text.
        val paymentRequestedLabel = when {
            accountFullDetails.pD36.on -> R.string.payments_requested_amount_label_flagged
            !accountFullDetails.hasBnpl() && !accountFullDetails.hasPromoPlan -> R.string.payments_requested_amount_label
            else -> R.string.payments_requested_amount_label_alt
        }
        val currentBalanceLabel = when {
            accountFullDetails.pD36.on -> R.string.payments_current_balance_label_flagged
            !accountFullDetails.hasBnpl() && !accountFullDetails.hasPromoPlan -> R.string.payments_current_balance_label
            else -> R.string.payments_current_balance_label_alt
        }
        val statementBalanceLabel = when {
            accountFullDetails.pD36.on -> R.string.payments_statement_balance_label_flagged
            !accountFullDetails.hasBnpl() && !accountFullDetails.hasPromoPlan -> R.string.payments_statement_balance_label
            else -> R.string.payments_statement_balance_label_alt
        }

        // Writes the amounts, their formatted text and every visibility and enabled flag in one
        // copy, so that selectAmount, called below, reads the fresh balances.
        _screenState.value = _screenState.value!!.copy(
            dueDate = DateFormatter.format(
                data.nextPaymentDueDate,
                "dd/MM/yyyy"
            ),
            currentBalance = currentBalance,
            currentBalanceStr = currentBalance.formatCurrency(),
            currentBalanceShown =
            when {
                // When a statement option exists, current balance is hidden if it equals the
                // statement balance: current 120 and statement 120 hides it, current 150 and
                // statement 120 shows it. Without the statement option only a positive balance is
                // needed. Boosted is shown only above the requested amount (boosted 50, requested
                // 30 shows it); requested is enabled only when positive and no greater than the
                // current balance; Other is enabled when any of the four amounts is positive.
                hasStatementBalance -> currentBalance > 0.0 && currentBalance != statementBalance
                else -> currentBalance > 0.0
            },
            statementBalance = statementBalance,
            statementBalanceStr = statementBalance.formatCurrency(),
            statementBalanceShown = true,
            statementBalanceEnabled = statementBalance > 0.0,
            boostedPayment = boostedAmount,
            boostedPaymentStr = boostedAmount.formatCurrency(),
            boostedPaymentShown = boostedAmount > paymentRequestedAmount,
            boostedPaymentEnabled = boostedAmount > paymentRequestedAmount,
            paymentRequested = paymentRequestedAmount,
            paymentRequestedStr = paymentRequestedAmount.formatCurrency(),
            paymentRequestedShown = true,
            paymentRequestedEnabled = paymentRequestedAmount > 0.0 && currentBalance >= paymentRequestedAmount,
            otherAmountButtonEnabled =
            currentBalance > 0.0 || statementBalance > 0.0 || boostedAmount > 0.0 || paymentRequestedAmount > 0.0,
            delta = deltaAmount.formatCurrency(),
            isInPD36 = accountFullDetails.pD36.on,
            hasPromoPlan = accountFullDetails.hasPromoPlan,
            hasBnpl = accountFullDetails.hasBnpl(),
            statementBalanceBody = statementBalanceLabel,
            currentBalanceBody = currentBalanceLabel,
            paymentRequestedBody = paymentRequestedLabel,
            ddOutOfCycleBannerShown = cycle == DirectDebitCycle.OUT_OF_CYCLE,
            ddInCycleBannerShown = cycle == DirectDebitCycle.IN_CYCLE,
            defaultMinAmount = contractualMinAmount,
            defaultMinAmountEnabled = contractualMinAmount > 0.0,
            defaultMinAmountStr = contractualMinAmount.formatCurrency(),
            isSavedCardForFutureEnabled = userPermissionsProvider.isSavedCardsEnabled()
        )

        // Set default payment option
        val isDirectDebitCycleEnabled = userPermissionsProvider.isBalanceProminenceEnabled()

        // With the flag on: statement 80, current 80 and a statement option selects
        // StatementBalance; statement 80 and current 100 selects CurrentBalance. With the flag
        // off, or no positive balance, the option already held in the state is kept, which for a
        // fresh flow is NothingSelected.
        val defaultPaymentOption = when {

            // If DDCycle feature is enabled and the statement balance equals the current balance
            //    -> Select the Statement Balance as the default.
            isDirectDebitCycleEnabled &&
                statementBalance > 0.0 &&
                currentBalance == statementBalance &&
                hasStatementBalance -> PaymentsScreenState.PaymentOption.StatementBalance

            // If DDCycle feature is enabled and the user has a current balance
            //    -> Select the Current Balance as the default.
            isDirectDebitCycleEnabled &&
                currentBalance > 0.0 -> PaymentsScreenState.PaymentOption.CurrentBalance

            else -> {
                // Otherwise keep the currently selected option
                currentState.optionSelected
            }
        }

        // Skipping NothingSelected keeps the amount empty until the user chooses; any other option
        // is run through selectAmount so its amount and text come from the balances just written.
        if (defaultPaymentOption != PaymentsScreenState.PaymentOption.NothingSelected) {
            selectAmount(defaultPaymentOption)
        }
    }

    fun updateSavedCards(cards: List<SavedCard>?) {
        // A null list and an empty list are handled the same way: all saved-card state is cleared,
        // the scheme becomes UNKNOWN and the last four digits come from any typed card number.
        if (cards?.isNotEmpty() == true) {
            setCards(cards)
        } else {
            // takeLast returns the whole string when it is shorter than four, so a partly typed
            // "12" gives "12" and an empty number gives "".
            val lastFourDigits = currentState.cardNo.takeLast(4)
            _screenState.value =
                currentState.copy(
                    expiryDate = currentState.expiryDate,
                    cardScheme = PaymentsScreenState.CardScheme.UNKNOWN,
                    cardLastFourDigits = lastFourDigits,
                    hasValidSavedCards = false,
                    savedCards = emptyList(),
                    defaultCard = null,
                    currentlySelectedCard = null,
                    showingSavedCardsReachedLimitDialog = false
                )
        }
    }

    fun handlePaymentResponse(paymentResponseResponseData: PaymentResponseData) {
        logger.log("payment result 3DSRequired=${paymentResponseResponseData.is3DSAuthenticationRequired}")

        // Prefers the scheme reported by the payment response and falls back to the scheme held in
        // the state when the response has none; either name is capitalised for display.
        val scheme = paymentResponseResponseData.scheme?.name?.capitalize(Locale.ENGLISH)
            ?: currentState.cardScheme.name.capitalize(Locale.ENGLISH)

        // Stays on CONFIRM_PAYMENT only while 3DS is required and not yet completed. isPaymentResultLoading is
        // false only when 3DS is required and already completed. Required and not completed gives
        // CONFIRM with isPaymentResultLoading true. Not required gives SUCCESS with isPaymentResultLoading true. Required
        // and completed gives SUCCESS with isPaymentResultLoading false.
        val isAuthorisedRequired = paymentResponseResponseData.is3DSAuthenticationRequired &&
            !currentState.is3DSAuthorisationCompleted

        val nextScreen = when {
            isAuthorisedRequired -> PaymentsScreenState.ScreenState.CONFIRM_PAYMENT
            else -> PaymentsScreenState.ScreenState.SUCCESS_SCREEN
        }

        // The code is stored as analyticsSuccessId and inserted into later success-screen event
        // names: "03" when the saved-cards permission is on and the response says the card was
        // saved, "01" otherwise.
        val saveCard = if (
            userPermissionsProvider.isSavedCardsEnabled() &&
            paymentResponseResponseData.isCardSaved
        ) {
            "03"
        } else {
            "01"
        }

        // The success event is sent only when the flow reaches the success screen, not while 3DS
        // is still pending.
        if (nextScreen == PaymentsScreenState.ScreenState.SUCCESS_SCREEN) {
            trackScreenOpen("paycard_success_screen", true)
        }

        // A typed card number takes priority over a saved card; with neither, the text becomes
        // "<Scheme> ending " with nothing after it.
        val lastFourDigits: String =
            when {
                currentState.cardNo.isNotEmpty() -> {
                    currentState.cardNo.takeLast(4)
                }

                currentState.currentlySelectedCard != null -> {
                    currentState.currentlySelectedCard?.lastFourDigits ?: ""
                }

                else -> {
                    ""
                }
            }

        // Session ids and the provider secret are kept so the 3DS step can use them.
        // showCardSavedResult is true only for a typed card (no saved-card token) whose save was
        // requested while the permission is on.
        _screenState.value = currentState.copy(
            screenState = nextScreen,
            paymentDate = getTodayDate(),
            paymentReference = paymentResponseResponseData.paymentReference.orEmpty(),
            isCardSaved = paymentResponseResponseData.isCardSaved,
            paymentScheme = "$scheme ending $lastFourDigits",
            is3DSAuthenticationRequired =
            paymentResponseResponseData.is3DSAuthenticationRequired,
            sessionId = paymentResponseResponseData.sessionId,
            pspSessionId = paymentResponseResponseData.pspSessionId,
            pspSecret = paymentResponseResponseData.pspSessionSecret.orEmpty(),
            showCardSavedResult = userPermissionsProvider.isSavedCardsEnabled() && currentState.isCardSaveRequested &&
                currentState.currentlySelectedCard?.token.isNullOrEmpty(),
            analyticsSuccessId = saveCard,
            isPaymentResultLoading = isAuthorisedRequired || !paymentResponseResponseData.is3DSAuthenticationRequired
        )
    }

    // Use card details received from the API to set up default card view and saved cards view
    fun setCards(cards: List<SavedCard>?) {
        // A null list rewrites the same state object; LiveData still notifies active observers on
        // every assignment to value.
        if (cards != null) {
            // Only a non-expired card flagged as default counts; when several are flagged, the
            // first in the unsorted input wins.
            val firstDefaultCard = cards.firstOrNull { card -> card.default && !card.hasCardExpired() }

            // The sorted copy is what the list shows; default and validity checks use the unsorted
            // input.
            val sortedCards = cards.sortedWith(CardSortComparator())

            // Check there is at least 1 not expired card
            val hasValidSavedCards = cards.firstOrNull { !it.hasCardExpired() } != null

            // When the typed expiry is valid, the typed expiry and typed last four digits are kept
            // so a refresh does not overwrite a card being entered; otherwise the default card's
            // values are used, or empty text without one. The limit dialog opens when the list
            // size reaches cardLimit, so with a limit of 5 a fifth card shows it, including any
            // placeholder in the list.
            _screenState.value =
                currentState.copy(
                    expiryDate =
                    if (!currentState.expiryCheckVisible)
                        firstDefaultCard?.expiryDate.orEmpty()
                    else currentState.expiryDate,
                    cardScheme = CardUtils.schemeOf(firstDefaultCard),
                    cardLastFourDigits =
                    if (!currentState.expiryCheckVisible)
                        firstDefaultCard?.lastFourDigits.orEmpty()
                    else currentState.cardNo.takeLast(4),
                    hasValidSavedCards = hasValidSavedCards,
                    savedCards = sortedCards,
                    defaultCard = firstDefaultCard,
                    currentlySelectedCard = firstDefaultCard,
                    showingSavedCardsReachedLimitDialog = cards.size >= cardLimit
                )
        } else {
            _screenState.value = currentState
        }
    }

    @Suppress("LongParameterList")
    fun initialise(
        isLoading: Boolean,
        type: String?,
        overrideAmount: Double?,
        overrideDescription: String?,
        elvaRaAvailable: Boolean,
        isStandalone: Boolean
    ) {

        logger.log(
            "initializing " +
                "type=$type " +
                "amountPresent=${overrideAmount != null} " +
                "description=${overrideDescription != null} " +
                "elvaRaAvailable=$elvaRaAvailable"
        )

        // Known type names map to fixed options and null means nothing is chosen. Any other string
        // becomes a CustomAmount carrying that string as its type and the given description, or
        // "Custom" without one; makePayment later sends the string unchanged as the amount type.
        val payOption = when (type) {
            "StatementBalance" -> PaymentsScreenState.PaymentOption.StatementBalance
            "CurrentBalance" -> PaymentsScreenState.PaymentOption.CurrentBalance
            "Boosted" -> PaymentsScreenState.PaymentOption.BoostedPayment
            "PaymentRequested" -> PaymentsScreenState.PaymentOption.PaymentRequested
            "Other" -> PaymentsScreenState.PaymentOption.Other
            "ContractualMinimum" -> PaymentsScreenState.PaymentOption.ContractualMinimum
            null -> PaymentsScreenState.PaymentOption.NothingSelected
            else -> PaymentsScreenState.PaymentOption.CustomAmount(
                customAmountType = type,
                customDescription = overrideDescription ?: "Custom"
            )
        }

        // We only attempt to do this if preselectedAmount exists
        // Otherwise this is done when amount data is changed.
        if (overrideAmount != null) {
            // selectAmount runs before the amounts are loaded, so it reads the initial balances;
            // the copy below then sets paymentAmount and paymentAmountStr from the override, which
            // takes precedence.
            selectAmount(payOption)
        }

        // Stays on INITIALISATION until fetchNeededData picks the real screen. Without an override
        // the previous paymentAmount is kept and the formatted text is empty.
        _screenState.value = currentState.copy(
            screenState = PaymentsScreenState.ScreenState.INITIALISATION,
            elvaRaAvailable = elvaRaAvailable,
            isAmountPrepopulated = overrideAmount != null,
            optionSelected = payOption,
            isUserInCollections = isLoading,
            paymentAmountStr = formatAmount(overrideAmount),
            paymentAmount = overrideAmount ?: currentState.paymentAmount,
            confirmPaymentDetailsButtonText = R.string.payments_title,
            isSavedCardForFutureEnabled = userPermissionsProvider.isSavedCardsEnabled(),
            isScreenReaderOn = isStandalone
        )

        // Amounts are loaded only when none was passed in; a prepopulated amount skips straight to
        // the card step.
        fetchNeededData(overrideAmount == null)
    }

    fun logAuthError(
        errorType: AuthenticationErrorType,
        errorCode: String
    ) {
        // Sends one error-level analytics message naming the authentication error type and code.
        analytics.logMessage(
            AnalyticConstants.LogType.ERROR,
            "Result type error",
            "type $errorType -- code $errorCode"
        )
    }

    fun logCheckoutDebug(
        errorType: AuthenticationErrorType,
        errorCode: String,
        isTimeOutError: Boolean,
        retryCount: Int
    ) {
        // Sends a debug-level message with the 3DS error name, code, timeout flag and retry count.
        analytics.logMessage(
            AnalyticConstants.LogType.DEBUG,
            "Checkout3DS ${errorType.name} error code: $errorCode " +
                "isTimeOutError: $isTimeOutError " +
                "retryCount: $retryCount"
        )
    }

    @Suppress("SwallowedException")
    fun makePayment() {
        logger.log("make payment")

        // Set on the main thread before the coroutine starts, so the loading state shows while the
        // account details and payment calls are in flight.
        _screenState.value = currentState.copy(isPaymentResultLoading = true)

        @Suppress("TooGenericExceptionCaught")
        viewModelScope.launch {
            try {
                // Account details are fetched again for every payment, so the collections status
                // reflects the backend at the moment of payment.
                val getAccountFullDetailsResponse =
                    getAccountFullDetailsUseCase.getAccountFullDetails(false)

                // The account number from these details is sent as the request's cardAccountId.
                val lastFourDigits = getAccountFullDetailsResponse.getAccountNumber()
                val accountStatus = if (getAccountFullDetailsResponse.isInCollections) {
                    AccountStatus.COLLECTIONS
                } else {
                    AccountStatus.NORMAL
                }

                val selectedOption = currentState.optionSelected
                // Fixed options send their TypeAmount name. Other sends ContractualMinimum when
                // the typed amount exactly equals the minimum and Custom otherwise, so with a 25.0
                // minimum a typed 25 is sent as ContractualMinimum. CustomAmount sends the type
                // string given to initialise, and NothingSelected falls back to Requested.
                val amount: String =
                    when (selectedOption) {
                        is PaymentsScreenState.PaymentOption.CurrentBalance -> {
                            TypeAmount.CurrentBalance.toString()
                        }

                        is PaymentsScreenState.PaymentOption.StatementBalance -> {
                            TypeAmount.StatementBalance.toString()
                        }

                        is PaymentsScreenState.PaymentOption.BoostedPayment -> {
                            TypeAmount.Boosted.toString()
                        }

                        is PaymentsScreenState.PaymentOption.PaymentRequested -> {
                            TypeAmount.Requested.toString()
                        }

                        is PaymentsScreenState.PaymentOption.ContractualMinimum -> {
                            TypeAmount.ContractualMinimum.toString()
                        }

                        is PaymentsScreenState.PaymentOption.Other -> {
                            if (currentState.otherAmount == currentState.defaultMinAmount) {
                                TypeAmount.ContractualMinimum
                            } else {
                                TypeAmount.Custom
                            }.toString()
                        }

                        is PaymentsScreenState.PaymentOption.CustomAmount -> {
                            selectedOption.customAmountType
                        }

                        else -> {
                            TypeAmount.Requested.toString()
                        }
                    }

                // Stored in the property so onCheckoutAuthResult can send the same request with
                // the 3DS result. A fresh random idempotency key is made on every call, so each
                // continue press sends a distinct request.
                postPaymentRequestData = PostPaymentRequestData(
                    cardAccountId = lastFourDigits,
                    amount = Amount(
                        ofPoundsDouble(currentState.paymentAmount).toPounds(),
                        amount
                    ),
                    source = SourceType.MOBILE,
                    accountStatus = accountStatus,
                    payingCardDetails =
                    buildPayingCardDetails(currentState),
                    idempotencyKey = UUID.randomUUID().toString()
                )

                logger.log("executing payment request")

                val paymentResponseResponseData =
                    makePaymentUseCase.execute(postPaymentRequestData)

                // Runs in viewModelScope, whose dispatcher is the main thread, so
                // handlePaymentResponse can assign value directly.
                handlePaymentResponse(paymentResponseResponseData)
            } catch (exception: Exception) {
                logger.logException(exception)
                // Only MakePaymentException carries a code; any other exception, and any unlisted
                // code, gives GENERIC_DECLINE. "0002" gives INVALID_CARD and "0016" gives
                // INVALID_SESSION.
                val errorType =
                    if (exception is MakePaymentException) {
                        when (exception.msg) {
                            "0001",
                            "0003",
                            "0009" -> {
                                PaymentsScreenState.ErrorState.GENERIC_DECLINE
                            }

                            "0002" -> PaymentsScreenState.ErrorState.INVALID_CARD

                            "0004", "0005" -> {
                                PaymentsScreenState.ErrorState.DAILY_OR_MONTHLY_LIMIT
                            }

                            "0006" -> {
                                PaymentsScreenState.ErrorState.INVALID_ADDRESS
                            }
                            "0010",
                            "0011",
                            "9999" -> {
                                PaymentsScreenState.ErrorState.TRY_AGAIN
                            }

                            "0012", "0013" -> {
                                PaymentsScreenState.ErrorState.CARD_ISSUER_DECLINE
                            }

                            "0016" -> PaymentsScreenState.ErrorState.INVALID_SESSION

                            else -> {
                                PaymentsScreenState.ErrorState.GENERIC_DECLINE
                            }
                        }
                    } else {
                        PaymentsScreenState.ErrorState.GENERIC_DECLINE
                    }

                // The error id is the last two characters of the code, so "0012" gives "12"; an
                // exception of any other type gives "99". It is stored before trackScreenOpen
                // reads it.
                _screenState.value =
                    currentState.copy(
                        isCardSaved = false,
                        analyticsErrorId =
                        (exception as? MakePaymentException)?.msg?.takeLast(2) ?: "99"
                    )

                // With the id stored above, this sends for example "paycard_error_screen_12_open".
                trackScreenOpen("paycard_error_screen", false, true)

                // showError sets the error screen itself, including screenState, so this path does
                // not set screenState first.
                showError(
                    errorState = errorType
                )
            }
        }
    }

    fun onCvvChanged(cvv: String) {
        // A verdict is given only at exactly 3 characters. "12" leaves both valid and invalid
        // false, so no error shows while typing. cardDetailsContinueButtonEnabled also needs valid card number and
        // expiry.
        val hasExpectedLength = cvv.length == 3
        // The check runs on every change, but the flags below use its result only when exactly
        // three characters are present.
        val isValid = CardUtils.isCvvValid(cvv)

        // The continue flag combines this field's new result with the stored check flags of the
        // other two fields; onCardNumberChanged and onExpiryChanged use the same formula, so
        // whichever field is completed last enables the button.
        _screenState.value = currentState.copy(
            cvv = cvv,
            cvvCheckVisible = hasExpectedLength && isValid,
            cvvInvalid = hasExpectedLength && !isValid,
            cardDetailsContinueButtonEnabled = hasExpectedLength && isValid && currentState.expiryCheckVisible &&
                currentState.cardNoCheckVisible
        )
        // Runs after the copy above, so the multiple-errors flag sees the new cvv flags.
        updateContinueEnabled()
    }

    fun cancelInitialisation() {
        logger.log("cancel initialisation")
        // Used when loading is abandoned; it leaves the flow whatever screen is showing.
        _screenState.value = currentState.copy(screenState = PaymentsScreenState.ScreenState.EXIT)
    }

    fun onCardSelected(selectedCard: SavedCard) {
        trackButtonClick("saved_cards_list", "select_card")
        // In edit mode, or for an expired card, the card only opens the options sheet, so an
        // expired card is never applied to a payment from the list.
        if (currentState.isEditingSavedCards || selectedCard.hasCardExpired()) {
            showSelectedCardState(selectedCard)
        } else {
            applySavedCard(selectedCard)
        }
    }

    fun onEditCards() {
        trackButtonClick("saved_cards_list", "edit")
        // Toggles edit mode and forgets any card chosen for editing, so a stale selection cannot
        // be deleted or made default after leaving edit mode.
        _screenState.value = currentState.copy(
            isEditingSavedCards = !currentState.isEditingSavedCards,
            currentlyEditedCard = null
        )
    }

    @Suppress("MagicNumber")
    fun onCheckoutAuthResult(isTimeOutError: Boolean = false, bundle: Bundle) {
        // The session id comes from handlePaymentResponse; an empty id sends the flow straight to
        // the try-again error below without calling the backend.
        val validSessionId = currentState.sessionId
        logger.log("onCheckoutAuthResult session id is empty=${validSessionId.isEmpty()}")
        if (validSessionId.isNotEmpty()) {
            @Suppress("TooGenericExceptionCaught")
            viewModelScope.launch {

                try {
                    logger.log("send payment session status")

                    // An SDK error text containing "challenge_cancelled" ends the flow on the
                    // INVALID_SESSION error at once, without telling the backend about the
                    // session.
                    val errorMessage = bundle.getString("sdkErrorDetails")
                    when {
                        errorMessage?.contains("challenge_cancelled") == true -> {
                            _screenState.value =
                                currentState.copy(
                                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                                    isPaymentResultLoading = false
                                )
                            showError(errorState = PaymentsScreenState.ErrorState.INVALID_SESSION)
                        }
                        else -> {
                            // A new random id is generated for every call to this method.
                            val getSessionRequestData =
                                GetSessionRequestData(
                                    validSessionId,
                                    UUID.randomUUID().toString(),
                                    bundle
                                )

                            // Reuses the request stored by makePayment, so the confirmation
                            // carries the same amount, card and idempotency key as the original
                            // attempt.
                            val requestData = PutPaymentSessionRequestData(
                                getSessionRequestData,
                                postPaymentRequestData,
                                bundle
                            )
                            val response = putPaymentSessionUseCase.execute(requestData)
                            // Any status other than PaymentAuthorized is rethrown as "9999", which
                            // the catch below maps to TRY_AGAIN. is3DSAuthorisationCompleted is set
                            // before handlePaymentResponse, which copies from this updated state.
                            if (response.status == AuthStatus.PaymentAuthorized) {
                                _screenState.value = currentState.copy(is3DSAuthorisationCompleted = true)
                                handlePaymentResponse(response)
                            } else {
                                throw MakePaymentException("9999")
                            }
                        }
                    }
                } catch (exception: Exception) {
                    // With the checkout logging permission on, the whole SDK result bundle is sent
                    // as a named analytics event before the error is shown.
                    if (userPermissionsProvider.isCheckoutLoggingEnabled()) {
                        analytics.logNamedEvent("checkout3dsAuth", bundle)
                    }

                    // Same code mapping as makePayment, except that an exception of another type
                    // becomes INVALID_SESSION when the SDK reported a timeout. A timeout with an
                    // IOException gives INVALID_SESSION; the "9999" thrown for an unauthorised
                    // status gives TRY_AGAIN.
                    val errorState =
                        if (exception is MakePaymentException) {
                            when (exception.msg) {
                                "0001",
                                "0003",
                                "0009" -> {
                                    PaymentsScreenState.ErrorState.GENERIC_DECLINE
                                }

                                "0002" -> PaymentsScreenState.ErrorState.INVALID_CARD

                                "0004",
                                "0005" -> {
                                    PaymentsScreenState.ErrorState.DAILY_OR_MONTHLY_LIMIT
                                }

                                "0006" -> {
                                    PaymentsScreenState.ErrorState.INVALID_ADDRESS
                                }

                                "0010",
                                "0011",
                                "9999" -> {
                                    PaymentsScreenState.ErrorState.TRY_AGAIN
                                }

                                "0012", "0013" -> {
                                    PaymentsScreenState.ErrorState.CARD_ISSUER_DECLINE
                                }

                                "0016" -> {
                                    PaymentsScreenState.ErrorState.INVALID_SESSION
                                }

                                else -> {
                                    PaymentsScreenState.ErrorState.GENERIC_DECLINE
                                }
                            }
                        } else {
                            if (isTimeOutError) {
                                PaymentsScreenState.ErrorState.INVALID_SESSION
                            } else {
                                PaymentsScreenState.ErrorState.GENERIC_DECLINE
                            }
                        }

                    // Loading is cleared here because the error screen replaces the waiting
                    // confirmation; the error id follows the same two-character rule as
                    // makePayment.
                    _screenState.value = currentState.copy(
                        screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                        isPaymentResultLoading = false,
                        analyticsErrorId =
                        (exception as? MakePaymentException)?.msg?.takeLast(2) ?: "99"
                    )

                    trackScreenOpen("paycard_error_screen", false, true)

                    showError(
                        errorState = errorState
                    )
                    // The exception is logged after the error screen is set.
                    logger.logException(exception)
                }
            }
        } else {
            // "9999".takeLast(2) stores "99" as the error id, the same id a non-coded exception
            // gets elsewhere.
            _screenState.value = currentState.copy(
                screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                isPaymentResultLoading = false,
                analyticsErrorId = "9999".takeLast(2)
            )

            trackScreenOpen("paycard_error_screen", false, true)

            showError(
                errorState =
                PaymentsScreenState.ErrorState.TRY_AGAIN
            )
        }
    }

    @Suppress("MagicNumber")
    private fun applySavedCard(card: SavedCard) {
        // The scheme text must match exactly, so "Visa" maps to VISA while "VISA" or "visa" gives
        // UNKNOWN.
        val cardScheme = when (card.scheme) {
            "Visa" -> PaymentsScreenState.CardScheme.VISA
            "Mastercard" -> PaymentsScreenState.CardScheme.MASTERCARD
            else -> PaymentsScreenState.CardScheme.UNKNOWN
        }
        // Jumps to confirmation with the card's expiry, scheme and token. The cvv and its flags
        // are cleared so a code typed for another card is never sent. hasDeletedSavedCard is reset
        // so close goes back to normal navigation.
        _screenState.value = currentState.copy(
            screenState = PaymentsScreenState.ScreenState.CONFIRM_PAYMENT,
            expiryDate = card.expiryDate,
            cvv = "",
            cvvCheckVisible = false,
            cvvInvalid = false,
            cardScheme = cardScheme,
            cardLastFourDigits = card.lastFourDigits,
            currentlySelectedCard = card,
            selectedSavedCardToken = card.token,
            showingEditBottomSheet = false,
            hasDeletedSavedCard = false
        )
    }

    fun onCardNumberChanged(cardNo: String) {
        // Only exactly 16 characters gets a verdict, so a 15-digit entry sets neither the check
        // nor the invalid flag, and the last four digits stay empty until the length is reached.
        val hasExpectedLength = cardNo.length == 16
        val isValidCardNo = CardUtils.isCardNumberValid(cardNo)
        val lastFourDigits = if (hasExpectedLength) cardNo.takeLast(4) else ""
        // The scheme is recomputed on every change, so it follows the digits while they are typed.
        val cardScheme = CardUtils.getCardScheme(cardNo)

        _screenState.value = currentState.copy(
            cardNo = cardNo,
            cardNoCheckVisible = hasExpectedLength && isValidCardNo,
            cardNoInvalid = hasExpectedLength && !isValidCardNo,
            cardDetailsContinueButtonEnabled = hasExpectedLength && isValidCardNo && currentState.cvvCheckVisible &&
                currentState.expiryCheckVisible,
            cardScheme = cardScheme,
            cardLastFourDigits = lastFourDigits
        )
        updateContinueEnabled()

        // Reads the state after the copy above, so it uses this field's new flag; once both number
        // and expiry are valid, the placeholder in the saved-card list is replaced on each further
        // change.
        if (currentState.isSavedCardForFutureEnabled && currentState.cardNoCheckVisible && currentState.expiryCheckVisible) {
            addNewCardPlaceholder()
        }
    }

    fun onDeleteDialogConfirmed() {
        trackButtonClick("saved_cards_list", "confirm_delete_card")
        // Closes the dialog and shows the overlay first; the placeholder branch below clears the
        // overlay straight away.
        _screenState.value = currentState.copy(showingDeleteDialog = false, showingProgressOverlay = true)
        // If card is new, do not use API, just remove it from list before it is saved to API
        if (currentState.currentlyEditedCard?.isNewCardNotSavedYet == true) {
            val currentSavedCards = currentState.savedCards.toMutableList()
            // remove drops the first element equal to the edited card and leaves the list
            // unchanged if none matches.
            currentSavedCards.remove(currentState.currentlyEditedCard)
            // Clear the entered card values along with the removed card
            _screenState.value =
                currentState.copy(
                    cardNo = "",
                    expiryDate = "",
                    cvv = "",
                    cardNoCheckVisible = false,
                    cardNoInvalid = false,
                    expiryCheckVisible = false,
                    expiryInvalid = false,
                    cvvCheckVisible = false,
                    cvvInvalid = false,
                    cardLastFourDigits = "",
                    savedCards = currentSavedCards.toList(),
                    isCardSaveRequested = false,
                    isDefaultCardUpdateRequested = false,
                    selectedSavedCardToken = "",
                    currentlyEditedCard = null,
                    showingProgressOverlay = false,
                    showingSavedCardsReachedLimitDialog = currentSavedCards.size >= cardLimit
                )

            // Set cards again after deletion
            setCards(currentState.savedCards)
        } else {
            viewModelScope.launch {
                try {
                    // When no card was chosen for editing, the delete call is skipped but the list
                    // is still refreshed.
                    val token = currentState.currentlyEditedCard?.token
                    if (token != null) {
                        deleteSavedCardUseCase.execute(token)
                    }

                    // Check if the "not yet saved card" was in the list of cards retrieved before deleting.
                    val notYetSavedCard =
                        currentState.savedCards.firstOrNull { card -> card.isNewCardNotSavedYet == true }

                    val updatedCards = getSavedCardsUseCase.execute(Unit)

                    // Add the not yet saved card back to the top of the list
                    val updatedList = if (notYetSavedCard != null && updatedCards != null) {
                        val returnList = updatedCards.toMutableList()
                        returnList.add(0, notYetSavedCard)
                        returnList.toList()
                    } else {
                        updatedCards
                    }

                    // Refresh the cards in VM and decide if limit has been reached
                    updateSavedCards(updatedList)
                    // The limit is judged on the backend list without the placeholder; with a
                    // limit of 3 and 3 cards returned the dialog shows, and a null list counts as
                    // not reached.
                    val hasReachedLimit = updatedCards?.size?.let { size -> size >= cardLimit } ?: false

                    // hasDeletedSavedCard makes the next close show the go-back options instead of
                    // navigating, as onCloseClicked checks.
                    _screenState.postValue(
                        currentState.copy(
                            showingProgressOverlay = false,
                            showingSavedCardsReachedLimitDialog = hasReachedLimit,
                            hasDeletedSavedCard = true
                        )
                    )
                } catch (exception: Exception) {
                    logger.logException(exception)
                    // On failure only the overlay is cleared; the list and the chosen card are
                    // left as they were.
                    _screenState.postValue(currentState.copy(showingProgressOverlay = false))
                }
            }
        }
    }

    fun clearCardErrors() {
        // Closes the delete confirmation dialog without deleting anything.
        _screenState.value =
            currentState.copy(
                showingDeleteDialog = false
            )
    }

    fun onDeleteCardClicked() {
        trackButtonClick("saved_cards_list", "delete_card")
        // The card to delete is the one stored by showSelectedCardState when the options sheet
        // opened; this only swaps the sheet for the dialog.
        _screenState.value = currentState.copy(
            showingDeleteDialog = true,
            showingEditBottomSheet = false
        )
    }

    fun clearFieldErrors() {
        // Closes the minimum-amount warning that onContinueClicked opens on the other-amount
        // screen.
        _screenState.value =
            currentState.copy(
                showMinimumAmountWarningDialog = false
            )
    }

    fun showError(errorState: PaymentsScreenState.ErrorState) {
        // Pay online (the faster payment) shows whenever faster payments are available.
        // GENERIC_DECLINE and DAILY_OR_MONTHLY_LIMIT hide the retry button, and without faster
        // payments leave only OK. The other states show retry and skip. An unlisted state leaves
        // the screen unchanged.
        _screenState.value = when (errorState) {
            // TRY_AGAIN, INVALID_CARD and INVALID_SESSION use the retry icon; the other handled
            // states use the plain error icon.
            PaymentsScreenState.ErrorState.TRY_AGAIN -> {
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.TRY_AGAIN,
                    errorIcon = R.drawable.ic_payment_error_retry,
                    errorTitle = R.string.payments_error_try_again_title,
                    errorBody = R.string.payments_error_try_again_message,
                    tryAgainButtonVisible = true,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = true,
                    okButtonVisible = false
                )
            }

            PaymentsScreenState.ErrorState.INVALID_CARD -> {
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.INVALID_CARD,
                    errorIcon = R.drawable.ic_payment_error_retry,
                    errorTitle = R.string.payments_error_invalid_card_title,
                    errorBody = R.string.payments_error_invalid_card_message,
                    tryAgainButtonVisible = true,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = true,
                    okButtonVisible = false
                )
            }

            // With faster payments available this shows pay online and skip; without them only OK
            // remains, because retry is hidden for this state.
            PaymentsScreenState.ErrorState.GENERIC_DECLINE ->
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.GENERIC_DECLINE,
                    errorIcon = R.drawable.ic_payment_error,
                    errorTitle = R.string.payments_error_declined_title,
                    errorBody = R.string.payments_error_declined_message,
                    tryAgainButtonVisible = false,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = currentState.elvaRaAvailable,
                    okButtonVisible = !currentState.elvaRaAvailable
                )

            PaymentsScreenState.ErrorState.DAILY_OR_MONTHLY_LIMIT -> {
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.DAILY_OR_MONTHLY_LIMIT,
                    errorIcon = R.drawable.ic_payment_error,
                    errorTitle = R.string.payments_error_not_processed_title,
                    errorBody = R.string.payments_error_limit_message,
                    tryAgainButtonVisible = false,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = currentState.elvaRaAvailable,
                    okButtonVisible = !currentState.elvaRaAvailable
                )
            }

            PaymentsScreenState.ErrorState.INVALID_ADDRESS -> {
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.INVALID_ADDRESS,
                    errorIcon = R.drawable.ic_payment_error,
                    errorTitle = R.string.payments_error_invalid_address_title,
                    errorBody = R.string.payments_error_invalid_address_message,
                    tryAgainButtonVisible = true,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = true,
                    okButtonVisible = false
                )
            }

            PaymentsScreenState.ErrorState.CARD_ISSUER_DECLINE -> {
                // Chosen from the permission flag, not from the elvaRaAvailable value
                // passed to initialise.
                val message = if (userPermissionsProvider.isElvaRaEnabled())
                    // Picks the body text that mentions faster payments when that permission flag
                    // is set.
                    R.string.payments_error_issuer_declined_message_faster_payments
                else
                    R.string.payments_error_issuer_declined_message
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.CARD_ISSUER_DECLINE,
                    errorIcon = R.drawable.ic_payment_error,
                    errorTitle = R.string.payments_error_not_processed_title,
                    errorBody = message,
                    tryAgainButtonVisible = true,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = true,
                    okButtonVisible = false
                )
            }

            PaymentsScreenState.ErrorState.INVALID_SESSION -> {
                currentState.copy(
                    screenState = PaymentsScreenState.ScreenState.ERROR_SCREEN,
                    errorState = PaymentsScreenState.ErrorState.INVALID_SESSION,
                    errorIcon = R.drawable.ic_payment_error_retry,
                    errorTitle = R.string.payments_error_session_title,
                    errorBody = R.string.payments_error_session_message,
                    tryAgainButtonVisible = true,
                    payOnlineButtonVisible = currentState.elvaRaAvailable,
                    skipForNowButtonVisible = true,
                    okButtonVisible = false
                )
            }

            else -> {
                // An unhandled ErrorState returns the state object unchanged.
                currentState
            }
        }
    }

    fun onExpiryChanged(expiry: String) {
        // Only exactly four characters gets a verdict, so a partial "08" leaves both flags false
        // and no error shows while typing.
        val hasExpectedLength = expiry.length == 4
        val isValidExpiry = CardUtils.isExpiryValid(expiry)

        _screenState.value = currentState.copy(
            expiryDate = expiry,
            expiryCheckVisible = hasExpectedLength && isValidExpiry,
            expiryInvalid = hasExpectedLength && !isValidExpiry,
            cardDetailsContinueButtonEnabled = hasExpectedLength && isValidExpiry && currentState.cvvCheckVisible &&
                currentState.cardNoCheckVisible
        )
        updateContinueEnabled()
        // Placed after the copy so the new expiry flag and the new expiry text reach
        // addNewCardPlaceholder, which formats the expiry into the placeholder.
        if (currentState.isSavedCardForFutureEnabled && currentState.cardNoCheckVisible && currentState.expiryCheckVisible
        ) {
            addNewCardPlaceholder()
        }
    }

    fun clearCardSelection() {
        // Hides the go-back options that onCloseClicked shows after a delete.
        _screenState.value = currentState.copy(showGoBackOptionsAfterDeletingSavedCard = false)
    }

    fun clearAllErrors() {
        // Closes both learn-more dialogs; onBackPressed calls this whenever the state reports a
        // visible dialog.
        _screenState.value =
            currentState.copy(
                boostedPaymentLearnMoreDialogShowing = false,
                contractualMinimumLearnMoreDialogShowing = false
            )
    }

    fun onSetDefaultClicked() {
        trackButtonClick("paycard_enter_card_screen", "set_default")
        // Only cards whose isNewCardNotSavedYet is null are counted, so the placeholder, which
        // sets it to true, never counts toward the limit.
        val hasMaxSavedCards = currentState.savedCards
            .filter { it.isNewCardNotSavedYet == null }
            .size >= cardLimit
        when {
            // Saving is enabled and the card limit is not reached
            currentState.isSavedCardForFutureEnabled &&
                !hasMaxSavedCards -> {
                // Toggles the default request. Turning it on forces the save request on, because a
                // card can only become default if it is saved; turning it off leaves save as it
                // was. From save off and default off, one click gives save on and default on, and
                // a second click gives save on and default off.
                _screenState.value =
                    currentState.copy(
                        isCardSaveRequested =
                        if (currentState.isDefaultCardUpdateRequested) {
                            currentState.isCardSaveRequested
                        } else {
                            true
                        },
                        isDefaultCardUpdateRequested =
                        !currentState.isDefaultCardUpdateRequested
                    )
            }
            // Card limit reached
            currentState.isSavedCardForFutureEnabled && hasMaxSavedCards -> {
                _screenState.value =
                    currentState.copy(
                        showingSavedCardsReachedLimitDialog = true
                    )
            }
            // Saving cards is not available
            else -> {
                _screenState.value =
                    currentState.copy(
                        showingSaveCardUnavailableDialog = true
                    )
            }
        }
    }

    fun showSavedCards() {
        // Opens the saved-card list and records the list's open event.
        trackScreenOpen("saved_cards_list")
        _screenState.value = currentState.copy(screenState = PaymentsScreenState.ScreenState.PAYMENT_CARDS_SCREEN)
    }

    fun resetLoading() {
        // Opens the new-card-not-saved dialog; clearLoadingFlags closes it.
        _screenState.value = currentState.copy(showingNewCardNotSavedDialog = true)
    }

    fun clearLoadingFlags() {
        _screenState.value = currentState.copy(showingNewCardNotSavedDialog = false)
    }

    fun onAmountChanged(text: String) {
        // Text that fails the amount pattern is ignored entirely, so the field's stored value and
        // flags stay as they were.
        if (!isValidAmount(text)) return

        var otherAmountContinueButtonEnabled = false
        var showLessThanMinAmountError = false
        var isMinValid = false

        // Empty text leaves every flag false and the amount at 0.0.
        if (text.isNotEmpty()) {
            // This value is stored in showCurrentBalanceErrorMessage. It is true when the entry exceeds a
            // positive current balance. With a balance of 100.0, "150" gives true.
            isMinValid = currentState.currentBalance > 0.0 && text.toDouble() > currentState.currentBalance

            // With a current balance of 100.0: "50" enables continue; "150" disables it and sets
            // the over-balance flag; "0.01" disables it and shows the below-minimum error, since
            // 0.02 is the smallest amount allowed. "0" shows no error because the error needs
            // either a positive number or the exact text "0.00".
            otherAmountContinueButtonEnabled = text.toDouble() != 0.0 &&
                text.toDouble() <= currentState.currentBalance &&
                text.toDouble() >= 0.02
            showLessThanMinAmountError = (text == "0.00" || text.toDouble() > 0.0) && text.toDouble() < 0.02
        }

        // Typing always switches the selection to Other and sets its label, whatever option was
        // chosen before.
        val isOtherType =
            PaymentsScreenState.PaymentOption.Other
        val amountLabel = getAmountLabel(isOtherType)

        // The raw text is kept for the field, and the formatted text is built through
        // formatAmount, so "12.5" becomes 1250 pence formatted as pounds.
        _screenState.value = _screenState.value!!.copy(
            optionSelected = isOtherType,
            paymentAmount = text.toDoubleOrNull() ?: 0.0,
            paymentAmountStr = formatAmount(text.toDoubleOrNull()),
            optionSelectedStr = amountLabel,
            otherAmount = if (text.isNotEmpty()) text.toDouble() else 0.0,
            otherAmountStr = text,
            showCurrentBalanceErrorMessage = isMinValid,
            showLessThanMinAmountError = showLessThanMinAmountError,
            otherAmountContinueButtonEnabled = otherAmountContinueButtonEnabled
        )
    }

    fun onPayOnlineClicked() {

        // The analytics button name carries the current error id, as on the other error-screen
        // buttons.
        trackButtonClick("paycard_error_screen_" + currentState.analyticsErrorId, "pay_online_click")

        _screenState.value = currentState.copy(
            screenState = PaymentsScreenState.ScreenState.EXIT_TO_PAY_ONLINE
        )
    }

    fun onPayNewCardClicked() {
        trackButtonClick("saved_cards_list", "pay_new_card")
        // Show new card input screen and reset values
        _screenState.value = currentState.copy(
            screenState = PaymentsScreenState.ScreenState.CARD_DETAILS,
            cardNo = "",
            expiryDate = "",
            cvv = "",
            cardNoCheckVisible = false,
            cardNoInvalid = false,
            expiryCheckVisible = false,
            expiryInvalid = false,
            cvvCheckVisible = false,
            cvvInvalid = false,
            cardLastFourDigits = "",
            currentlySelectedCard = null,
            isCardSaveRequested = false,
            isDefaultCardUpdateRequested = false,
            selectedSavedCardToken = "",
            isEditingSavedCards = false,
            showingSavedCardsReachedLimitDialog = false,
            hasDeletedSavedCard = false
        )
    }

    fun onPaymentCardsBack() {
        // Opens the saved-card list from the confirmation screen and records both the card tap and
        // the list's open event.
        trackButtonClick("paycard_confirm_screen", "card_clicked")
        trackScreenOpen("saved_cards_list")
        _screenState.value =
            currentState.copy(
                screenState = PaymentsScreenState.ScreenState.PAYMENT_CARDS_SCREEN
            )
    }

    fun retryInitialisation() {
        logger.log("retry initialisation")

        // Clears the failure flag before reloading so the UI leaves its failed state while the
        // fetch runs.
        _screenState.value = currentState.copy(hasInitialisationFailed = false)

        // No need to get amount data if it was pre-populated
        val getAmountsData = !currentState.isAmountPrepopulated

        fetchNeededData(getAmountsData)
    }

    fun clearPaymentState() {
        // Closes the saved-card limit dialog.
        _screenState.value = currentState.copy(showingSavedCardsReachedLimitDialog = false)
    }

    fun onSaveCardClicked() {
        trackButtonClick("paycard_enter_card_screen", "save_card")

        // Counts only cards whose isNewCardNotSavedYet is null, as onSetDefaultClicked does.
        val hasMaxSavedCards = currentState.savedCards
            .filter { it.isNewCardNotSavedYet == null }
            .size >= cardLimit
        when {
            // Saving is enabled and the card limit is not reached
            currentState.isSavedCardForFutureEnabled &&
                !hasMaxSavedCards -> {
                // Turning save on keeps the default request as it was, and turning save off also
                // clears the default request. From save on and default on, one click gives save
                // off and default off; a second click gives save on and default off.
                _screenState.value =
                    currentState.copy(
                        isCardSaveRequested = !currentState.isCardSaveRequested,
                        // If Card save is being deselected, the "Default" card checkbox needs to be deselected
                        isDefaultCardUpdateRequested = if (!currentState.isCardSaveRequested) currentState.isDefaultCardUpdateRequested else false
                    )
            }
            // Card limit reached
            currentState.isSavedCardForFutureEnabled && hasMaxSavedCards -> {
                _screenState.value =
                    currentState.copy(
                        showingSavedCardsReachedLimitDialog = true
                    )
            }
            // Saving cards is not available
            else -> {
                _screenState.value = currentState.copy(showingSaveCardUnavailableDialog = true)
            }
        }
    }

    fun clearScreenFlags() {
        // Closes the dialog shown when saving cards is unavailable.
        _screenState.value = currentState.copy(
            showingSaveCardUnavailableDialog = false
        )
    }

    fun addNewCardPlaceholder() {
        // At most one placeholder is kept: any existing one is dropped and a new one built from
        // the current fields goes to index 0.
        val currentSavedCards = currentState.savedCards
        // Remove card if exists already (maybe user changed the digits)
        val oldNotYetSavedCard = currentSavedCards.firstOrNull { card -> card.isNewCardNotSavedYet == true }
        val updatedSavedCards = currentSavedCards.toMutableList()

        // Card is not saved to the backend yet
        val notYetSavedCard = SavedCard(
            token = "",
            lastFourDigits = currentState.cardLastFourDigits,
            default = false,
            scheme = CardUtils.getCardScheme(currentState.cardNo).toString()
                .capitalize(),
            expiryDate = formatExpiry(currentState.expiryDate),
            isNewCardNotSavedYet = true
        )

        // Remove old card if exists
        oldNotYetSavedCard?.let { card ->
            updatedSavedCards.remove(card)
        }
        // Index 0 puts the new card first, ahead of the default cards that setCards sorts to the
        // front.
        updatedSavedCards.add(0, notYetSavedCard)

        _screenState.value =
            currentState.copy(
                savedCards = updatedSavedCards.toList()
            )
    }

    fun onAmountClicked() {
        // Both events are recorded even when the user leaves the flow instead of seeing the amount
        // screen.
        trackButtonClick("paycard_confirm_screen", "amount_clicked")
        trackScreenOpen("paycard_amount_screen")

        // A collections user goes to the collections payment screen, a prepopulated amount leaves
        // the flow because there is no amount screen to return to, and everyone else goes back to
        // amount selection.
        _screenState.value =
            when {
                currentState.isUserInCollections -> {
                    currentState.copy(screenState = PaymentsScreenState.ScreenState.COLLECTIONS_USER_PAYMENT)
                }
                currentState.isAmountPrepopulated -> {
                    currentState.copy(screenState = PaymentsScreenState.ScreenState.EXIT)
                }
                else -> {
                    currentState.copy(screenState = PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN)
                }
            }
    }

    fun getDirectDebitCycle(hasDirectDebit: Boolean, date: String?): DirectDebitCycle {
        // Delegates to the shared use case, which returns the DirectDebitCycle used for the
        // in-cycle and out-of-cycle banners.
        return directDebitCycleUseCase.getDirectDebitCycleFromString(
            hasDirectDebit,
            date
        )
    }

    fun setLoading() {
        // Opens the boosted-payment learn-more dialog.
        _screenState.value = currentState.copy(boostedPaymentLearnMoreDialogShowing = true)
    }

    fun setFlagsForCardEntry() {
        // Opens the contractual-minimum learn-more dialog.
        _screenState.value =
            currentState.copy(
                contractualMinimumLearnMoreDialogShowing = true
            )
    }

    @Suppress("TooGenericExceptionCaught")
    fun fetchNeededData(isAmountMissing: Boolean) {
        // Calls run one after another: cards first, so resolveNextScreen below sees them, then
        // amounts and account details. Any failure leaves the screen on INITIALISATION and sets
        // hasInitialisationFailed, which retryInitialisation clears before calling this again.
        viewModelScope.launch {
            try {
                // Fetch the saved cards only when the user has permission for them
                if (userPermissionsProvider.isSavedCardsEnabled()) {
                    logger.log("get payment cards")
                    val cards = getSavedCardsUseCase.execute(Unit)
                    setCards(cards)
                }

                if (isAmountMissing) {
                    logger.log("get payment amounts")
                    val amountData = getPaymentsAmounts.execute(Unit)
                    val accountFullDetails: AccountDetails =
                        getAccountFullDetailsUseCase.getAccountFullDetails(false)
                    // updateAmounts also sets a default option through selectAmount, so the amount
                    // screen can open with an option chosen.
                    updateAmounts(amountData, accountFullDetails)
                }

                // Loaded amounts always open amount selection; a prepopulated amount goes straight
                // to the card step chosen from the saved cards.
                _screenState.value = currentState.copy(
                    screenState = if (isAmountMissing) {
                        PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN
                    } else {
                        resolveNextScreen()
                    }
                )
                // The amount-screen open event is sent even when the resolved screen is a card
                // step.
                trackScreenOpen("paycard_amount_screen")
            } catch (exception: Exception) {
                logger.logException(exception)
                _screenState.value = currentState.copy(hasInitialisationFailed = true)
            }
        }
    }

    fun onTryAgainClicked() {
        logger.log("try again from error screen")

        // A prepopulated amount leaves the flow, a collections user returns to the collections
        // screen, and everyone else restarts at amount selection.
        val initialScreenState =
            when {
                currentState.isAmountPrepopulated -> PaymentsScreenState.ScreenState.EXIT
                currentState.isUserInCollections -> PaymentsScreenState.ScreenState.COLLECTIONS_USER_PAYMENT
                else -> PaymentsScreenState.ScreenState.SELECT_AMOUNT_SCREEN
            }

        trackButtonClick("paycard_error_screen_" + currentState.analyticsErrorId, "try_again_click")

        // All typed card data, check flags, 3DS and loading flags and the save and default
        // requests are cleared; the selected option, amount and chosen saved card are kept.
        _screenState.value =
            currentState.copy(
                screenState = initialScreenState,
                cardNo = "",
                // Keep the expiry date only when a default card exists
                expiryDate =
                if (currentState.defaultCard != null) currentState.expiryDate else "",
                cvv = "",
                cardNoCheckVisible = false,
                cardNoInvalid = false,
                expiryCheckVisible = false,
                expiryInvalid = false,
                cvvCheckVisible = false,
                cvvInvalid = false,
                hasCardDetailsMultipleErrors = false,
                cardDetailsContinueButtonEnabled = false,
                is3DSAuthenticationRequired = false,
                isPaymentResultLoading = false,
                isCardSaveRequested = false,
                isDefaultCardUpdateRequested = false
            )
    }

    /**
     * Null gives an empty string; 12.5 becomes 1250 pence and is formatted as pounds for the UK
     * locale.
     */
    fun formatAmount(amount: Double?): String =
        amount?.let {
            AmountFormatter.format(toMinorUnits(it), "GBP", Locale.UK)
        }.orEmpty()

    fun clearUi() {
        // Closes the card options sheet.
        _screenState.value = currentState.copy(
            showingEditBottomSheet = false
        )
    }

    private fun resolveNextScreen() =
        when {
            // Order matters: a usable default card goes straight to confirmation, no non-expired
            // card goes to card entry, and usable cards without a default open the list to choose
            // one.
            currentState.defaultCard != null -> {
                PaymentsScreenState.ScreenState.CONFIRM_PAYMENT
            }
            !currentState.hasValidSavedCards -> {
                PaymentsScreenState.ScreenState.CARD_DETAILS
            }
            else -> {
                PaymentsScreenState.ScreenState.PAYMENT_CARDS_SCREEN
            }
        }

    // Flags when at least two of the card fields are invalid
    private fun updateContinueEnabled() {
        // && binds tighter than ||, so this reads as three pairs and is true whenever any two of
        // the three fields are invalid; it runs after each field update so the flags it reads are
        // the new ones.
        val hasCardDetailsMultipleErrors =
            currentState.cardNoInvalid && currentState.expiryInvalid ||
                currentState.cardNoInvalid && currentState.cvvInvalid ||
                currentState.cvvInvalid && currentState.expiryInvalid

        _screenState.value = currentState.copy(
            hasCardDetailsMultipleErrors = hasCardDetailsMultipleErrors
        )
    }

    private fun showSelectedCardState(selectedCard: SavedCard) {
        // Shows the options for the selected card
        _screenState.value = currentState.copy(
            currentlyEditedCard = selectedCard,
            showingEditBottomSheet = true
        )
    }

    private fun buildPayingCardDetails(state: PaymentsScreenState): PayingCardDetails {
        // A saved card with a non-empty token sends only the token and the cvv; a placeholder,
        // whose token is empty, or no selected card sends the typed card details instead.
        val cardToken = state.currentlySelectedCard?.token
        return if (!cardToken.isNullOrEmpty()) {
            PayingCardDetails(
                cardToken = state.currentlySelectedCard?.token,
                cvv = state.cvv
            )
        } else {
            // For a four-character "MMYY" expiry such as "0827", the year is "20" plus the text
            // from index 2, giving "2027", and the month is the first two characters, "08". A
            // five-character value takes a leading "0" plus its first character as the month and
            // the text from index 4 onward as the year.
            PayingCardDetails(
                cardNumber = state.cardNo,
                saveCard = state.isCardSaveRequested,
                expiryYear = "20${state.expiryDate.substring(
                    if (state.expiryDate.length == 4) {
                        2
                    } else {
                        4
                    }
                )}",
                expiryMonth = "${
                    if (state.expiryDate.length == 5) {
                        "0${state.expiryDate.take(
                            1
                        )}"
                    } else {
                        state.expiryDate.substring(0, 2)
                    }
                }",
                makeDefault = state.isDefaultCardUpdateRequested,
                cvv = state.cvv
            )
        }
    }

    companion object
}
