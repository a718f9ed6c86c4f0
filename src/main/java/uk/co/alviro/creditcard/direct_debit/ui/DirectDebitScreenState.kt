package uk.co.alviro.creditcard.direct_debit.ui

import androidx.annotation.StringRes
import java.math.BigDecimal
import resources.DirectDebitDefaults
import uk.co.alviro.android.dataclasses.DDSetUpResponseData
import uk.co.alviro.creditcard.core.model.DirectDebitTypes

/**
 *<h1>This data class is used for Direct Debit screen's state</h1>
 *ddType is used for to identify state of the screen, init by Initial
 *paymentOptions is init by PaymentRequested, FixedPayment, FullBalance and BoostedPayment
 *validationFailureShowing is init by false
 *errorDialogueShowing is init by false
 *customerName is init by empty
 *boostedAmount is init by empty
 *isOwnBrand is init by true
 *fixedAmountString to consume string amount
 *fixedAmount to consume decimal amount, init by zero
 *sortCode is init by empty
 *accountNumber is init by empty
 *consent is init by false
 *invalidFixedInput is init by false
 *hasInitialisationFailed is init by false
 *ddTypeTitle is used for to define the payment preference
 *isRequestPending is used for to identify that request is in pending state
 *errorAmountText, errorTitle, errorBody, errorConfirmButtonText, errorDismissButtonText hold the error dialogue's texts
 *learnMoreDDFixedPlusText is init by empty
 *isValidated is init by false
 *setUpDirectDebitResponse is init by null
 */

data class DirectDebitScreenState constructor(
    val ddType: DDType = DDType.Initial,
    val paymentOptions: List<DirectDebitTypes> = listOf(
        DirectDebitTypes.PaymentRequested,
        DirectDebitTypes.FixedPayment,
        DirectDebitTypes.FullBalance,
        DirectDebitTypes.BoostedPayment
    ),
    val isValidationFailureShowing: Boolean = false,
    val isErrorDialogueShowing: Boolean = false,
    val customerName: String = "",
    val boostedAmount: String = "",
    val isOwnBrand: Boolean = true,
    val fixedAmountString: String = "",
    val fixedAmount: BigDecimal = 0.0.toString().toBigDecimal(),
    val sortCode: String = "",
    val accountNumber: String = "",
    val isConsent: Boolean = false,
    val isInvalidFixedInput: Boolean = false,
    val hasInitialisationFailed: Boolean = false,
    @StringRes val ddTypeTitle: Int = 0,
    val isRequestPending: Boolean = false,
    @StringRes val errorAmountText: Int = DirectDebitDefaults.ERROR_AMOUNT_TEXT,
    @StringRes val errorTitle: Int? = null,
    @StringRes val errorBody: Int? = null,
    @StringRes val errorConfirmButtonText: Int? = null,
    @StringRes val errorDismissButtonText: Int? = null,
    val hasValidationError: Boolean = false,
    val learnMoreDDFixedPlusText: String = "",
    val isValidated: Boolean = false,
    val setUpDirectDebitResponse: DDSetUpResponseData? = null,
    val journeyName: String = "",
    val fullStatementBalanceDays: Int = 0,
    val isShowDDBannerInStatementBalance: Boolean = false
) {

    // Identifies which payment preference the screen is in. ddType defaults to Initial, so a state
    // built with no arguments starts here. Any `when` expression over this enum must cover every
    // entry, so adding one means handling it in each such `when`.
    enum class DDType {
        /**
         * A copy() that leaves out ddType keeps the current value, so returning to this state
         * needs an explicit copy(ddType = DDType.Initial).
         */
        Initial,
        Boosted,
        Statement,
        Fixed,
        Requested,
        /**
         * The trailing comma lets a new entry go on the next line without editing this one.
         */
        ContractualMinimum,
    }
}
