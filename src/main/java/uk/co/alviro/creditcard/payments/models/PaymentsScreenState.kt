/*
 * Holds the whole state of a card payment flow as one immutable value: amount choice, card entry,
 * confirmation, 3D Secure authentication, the result, error screens, saved cards and
 * awaiting-payment messages. Because it is a data class, a change is made by building a new
 * instance with copy, and two states are equal when every constructor field matches. Nested types
 * give the values for the current step, the error kind, the chosen amount option and the card
 * scheme. The two properties declared in the class body are worked out from other fields each time
 * they are read.
 */
package uk.co.alviro.creditcard.payments.models

import accounts.model.PaymentState2
import uk.co.alviro.android.dataclasses.SavedCard

/**
 * Every field has a default, so a call with no arguments gives the starting state: INITIALISATION,
 * no error, NothingSelected, an UNKNOWN scheme and all four PaymentState2 entries. The
 * paymentOptions default is a new list for each instance built without that argument. Amounts are
 * kept twice, as a Double and as a String such as currentBalance and currentBalanceStr. Nothing
 * here ties the pair together, so any copy that changes one must set the other too. optionSelected
 * is a PaymentOption, a different type from the PaymentState2 entries, and this class does not map
 * one to the other.
 */
data class PaymentsScreenState(
    val screenState: ScreenState = ScreenState.INITIALISATION,
    val errorState: ErrorState = ErrorState.NONE,
    val brandName: String = "",
    val paymentOptions: ArrayList<PaymentState2> = arrayListOf(PaymentState2.CurrentBalance, PaymentState2.StatementBalance, PaymentState2.BoostedPayment, PaymentState2.PaymentRequested),
    val elvaRaAvailable: Boolean = false,
    val isAmountPrepopulated: Boolean = false,
    val dueDate: String = "",
    val currentBalance: Double = 0.0,
    val currentBalanceStr: String = "",
    val currentBalanceShown: Boolean = false,
    val statementBalance: Double = 0.0,
    val statementBalanceStr: String = "",
    val statementBalanceShown: Boolean = false,
    val statementBalanceEnabled: Boolean = false,
    val boostedPayment: Double = 0.0,
    val boostedPaymentStr: String = "",
    val boostedPaymentShown: Boolean = false,
    val boostedPaymentEnabled: Boolean = false,
    val paymentRequested: Double = 0.0,
    val paymentRequestedStr: String = "",
    val paymentRequestedShown: Boolean = false,
    val paymentRequestedEnabled: Boolean = false,
    val otherAmountButtonEnabled: Boolean = false,
    val delta: String = "",
    val optionSelected: PaymentOption = PaymentOption.NothingSelected,
    val isInPD36: Boolean = false,
    val hasPromoPlan: Boolean = false,
    val hasBnpl: Boolean = false,
    val isUserInCollections: Boolean = false,
    val statementBalanceBody: Int = 0,
    val currentBalanceBody: Int = 0,
    val paymentRequestedBody: Int = 0,
    val boostedPaymentLearnMoreDialogShowing: Boolean = false,
    val contractualMinimumLearnMoreDialogShowing: Boolean = false,
    val ddOutOfCycleBannerShown: Boolean = false,
    val ddInCycleBannerShown: Boolean = false,
    // For card details
    val cardNo: String = "",
    val expiryDate: String = "",
    val cvv: String = "",
    val cardNoCheckVisible: Boolean = false,
    val cardNoInvalid: Boolean = false,
    val expiryCheckVisible: Boolean = false,
    val expiryInvalid: Boolean = false,
    val cvvCheckVisible: Boolean = false,
    val cvvInvalid: Boolean = false,
    val hasCardDetailsMultipleErrors: Boolean = false,
    val cardDetailsContinueButtonEnabled: Boolean = false,

    // Payment details for confirmation
    val paymentAmount: Double = 0.0,
    val paymentAmountStr: String = "",
    val optionSelectedStr: String = "",
    val cardScheme: CardScheme = CardScheme.UNKNOWN,
    val cardLastFourDigits: String = "",
    val confirmPaymentDetailsButtonText: Int = 0,

    val paymentDate: String = "",
    val paymentReference: String = "",
    val isCardSaved: Boolean = false,
    val paymentScheme: String = "",

    val is3DSAuthenticationRequired: Boolean = false,
    val sessionId: String = "",
    val pspSessionId: String = "",
    val pspSecret: String = "",
    val showCardSavedResult: Boolean = false,
    val analyticsSuccessId: String = "",
    val is3DSAuthorisationCompleted: Boolean = false,
    val isPaymentResultLoading: Boolean = false,

    // Payment amount view
    val otherAmount: Double = 0.0,
    val otherAmountStr: String = "",
    val defaultMinAmount: Double = 0.0,
    val defaultMinAmountEnabled: Boolean = true,
    val defaultMinAmountStr: String = "",
    val warningDialogBody: Int = 0,
    val showMinimumAmountWarningDialog: Boolean = false,
    val showCurrentBalanceErrorMessage: Boolean = false,
    val showLessThanMinAmountError: Boolean = false,
    val otherAmountContinueButtonEnabled: Boolean = false,

    // Error Screen
    val hasInitialisationFailed: Boolean = false,
    val errorIcon: Int? = null,
    val errorTitle: Int? = null,
    val errorBody: Int? = null,
    val tryAgainButtonVisible: Boolean = true,
    val payOnlineButtonVisible: Boolean = true,
    val skipForNowButtonVisible: Boolean = true,
    val okButtonVisible: Boolean = false,
    val analyticsErrorId: String = "",

    // Saved Cards specific
    val hasValidSavedCards: Boolean = false,
    val savedCards: List<SavedCard> = emptyList(),
    val defaultCard: SavedCard? = null,
    val currentlySelectedCard: SavedCard? = null,
    val isSavedCardForFutureEnabled: Boolean = false,
    val isCardSaveRequested: Boolean = false,
    val isDefaultCardUpdateRequested: Boolean = false,
    val isCardFailedSave: Boolean = false,
    val showingSaveCardUnavailableDialog: Boolean = false,
    val selectedSavedCardToken: String = "",


    val isEditingSavedCards: Boolean = false,

    val currentlyEditedCard: SavedCard? = null,
    val showingDeleteDialog: Boolean = false,
    val showingProgressOverlay: Boolean = false,
    val showingNewCardNotSavedDialog: Boolean = false,
    val showingSavedCardsReachedLimitDialog: Boolean = false,
    val showingEditBottomSheet: Boolean = false,

    val hasDeletedSavedCard: Boolean = false,
    val showGoBackOptionsAfterDeletingSavedCard: Boolean = false,

    // Awaiting payments
    val awaitingPaymentTitle: String = "",
    val awaitingPaymentBody: String = "",
    val awaitingPaymentHyperLinkText: String? = null,
    val isAwaitingPayment: Boolean = false,
    val awaitingPaymentAccessibilityHeader: String? = "",

    val isScreenReaderOn: Boolean = false,

    // Card checks the server would report; nothing sets them yet
    val isPossibleDuplicateCardDetected: Boolean = false,
    val isCardExpired: Boolean = false,
    val isCardNumberCountryBlacklisted: Boolean = false,
    val isCardUsageExceededAvailableCredit: Boolean = false,
) {
    /** A card in the list that the customer asked to save and that is not saved yet. */
    val showNewCardNotSavedMessage: Boolean
        get() = savedCards.any { it.isNewCardNotSavedYet == true }

    // This is true only while one of the two learn-more flags is set. Other flags, such as
    // showingDeleteDialog or showMinimumAmountWarningDialog, do not count. Since it is declared in
    // the body, it is left out of equals, hashCode and copy.
    val isAnyDialogVisible: Boolean
        get() = boostedPaymentLearnMoreDialogShowing || contractualMinimumLearnMoreDialogShowing

    // This is the step the flow is in. INITIALISATION comes first, so it is the default and has
    // ordinal 0. Adding or reordering constants changes the ordinals of the ones after them.
    enum class ScreenState {
        INITIALISATION,
        SELECT_AMOUNT_SCREEN,
        CARD_DETAILS,
        CONFIRM_PAYMENT,
        SUCCESS_SCREEN,
        ERROR_SCREEN,
        OTHER_AMOUNT_SCREEN,
        PAYMENT_CARDS_SCREEN,
        EXIT,
        EXIT_TO_AS,
        EXIT_TO_PAY_ONLINE,
        COLLECTIONS_USER_PAYMENT,
    }

    // ErrorState is kept apart from ScreenState, so a state carries an error value whatever its
    // step. NONE is both the default and the first constant.
    enum class ErrorState {
        NONE,
        TRY_AGAIN,
        INVALID_CARD,
        GENERIC_DECLINE,
        DAILY_OR_MONTHLY_LIMIT,
        INVALID_ADDRESS,
        CARD_ISSUER_DECLINE,
        INVALID_SESSION,
    }

    // Because the class is sealed, a when expression over it must cover all eight subtypes or add
    // an else branch. CustomAmount is the only subtype that carries data. The others are single
    // objects, equal only to themselves. ContractualMinimum and Other have no matching name in the
    // default paymentOptions list.
    sealed class PaymentOption {
        data object BoostedPayment : PaymentOption()
        data object PaymentRequested : PaymentOption()
        data object StatementBalance : PaymentOption()
        data object CurrentBalance : PaymentOption()
        data object ContractualMinimum : PaymentOption()
        data object Other : PaymentOption()
        /**
         * Equality compares both strings, so two CustomAmount values with the same type and description
         * count as the same selection.
         */
        data class CustomAmount(val customAmountType: String, val customDescription: String) :
            PaymentOption()

        /**
         * The default, meaning no option is chosen.
         */
        data object NothingSelected : PaymentOption()
    }

    // UNKNOWN is the default for cardScheme, so a state that never had a scheme set reports
    // UNKNOWN and not VISA or MASTERCARD.
    enum class CardScheme {
        UNKNOWN,
        VISA,
        MASTERCARD,
    }
}
