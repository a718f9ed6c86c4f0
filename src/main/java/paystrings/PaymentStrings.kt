/*
 * Gathers the pay-online screens' string resource ids under Kotlin names, so callers can refer to
 * PaymentStrings rather than to R.string directly. Each property is a plain Int id copied from the
 * generated R class when the object is initialised. Nothing here resolves text; turning an id into
 * a string still needs a Context's resources. The properties fall into groups: the four pay-option
 * descriptions, the different-amount screen, and the main pay-online screen with its banners,
 * buttons and error state.
 */
package paystrings

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the pay-online screens.
 */
object PaymentStrings {
    /**
     * The four pay-option descriptions: current balance, statement, boosted and requested amounts.
     */
    val pay_option_description_current_balance = R.string.pay_option_description_current_balance
    val pay_option_description_statement = R.string.pay_option_description_statement
    val pay_option_description_boosted = R.string.pay_option_description_boosted
    val pay_option_description_requested = R.string.pay_option_description_requested
    /**
     * The different-amount screen's ids start here: its messages, footnotes, titles, and errors
     * for amounts that are too large or too small.
     */
    val pay_different_amount_on_minimum_message = R.string.pay_different_amount_on_minimum_message
    val pay_different_amount_below_minimum_message = R.string.pay_different_amount_below_minimum_message
    val pay_different_amount = R.string.pay_different_amount
    val pay_different_amount_footnote_1 = R.string.pay_different_amount_footnote_1
    val pay_different_amount_footnote_2 = R.string.pay_different_amount_footnote_2
    val pay_different_amount_header_title = R.string.pay_different_amount_header_title
    val pay_different_amount_larger_amount_error = R.string.pay_different_amount_larger_amount_error
    val pay_different_amount_minimum_amount_payment_instructions = R.string.pay_different_amount_minimum_amount_payment_instructions
    val pay_different_amount_ok = R.string.pay_different_amount_ok
    val pay_different_amount_pay_amount = R.string.pay_different_amount_pay_amount
    val pay_different_amount_pay_less = R.string.pay_different_amount_pay_less
    val pay_different_amount_smaller_amount_error = R.string.pay_different_amount_smaller_amount_error
    val pay_different_amount_title = R.string.pay_different_amount_title
    /**
     * The main pay-online screen's ids start here, in camelCase: arrears info, buttons, the error
     * title and message, header, and the in-cycle and out-of-cycle banners.
     */
    val arrearsInfo = R.string.pay_online_arrears_info
    val cancelButton = R.string.pay_online_cancel
    val continueButton = R.string.pay_online_continue
    val errorMessage = R.string.pay_online_error_message
    val errorTitle = R.string.pay_online_error_title
    val headerTitle = R.string.pay_online_header_title
    val inCycleBannerMessage = R.string.pay_online_in_cycle_banner_message
    val otherAmountLabel = R.string.pay_online_other_amount
    val outOfCycleBannerMessage = R.string.pay_online_out_of_cycle_banner_message
    val outOfCycleBannerTitle = R.string.pay_online_out_of_cycle_banner_title
    val toolbarTitle = R.string.pay_online_toolbar_title
    val tryAgainButton = R.string.pay_online_try_again
    val boosted = R.string.pay_online_boosted
    /**
     * The amount labels come as DirectDebitOn and DirectDebitOff pairs for current balance,
     * requested and statement, so a caller must choose one of each pair.
     */
    val currentBalanceDirectDebitOff = R.string.pay_online_current_balance_direct_debit_off
    val currentBalanceDirectDebitOn = R.string.pay_online_current_balance_direct_debit_on
    val nextPaymentDue = R.string.pay_online_next_payment_due
    val requestedDirectDebitOff = R.string.pay_online_requested_direct_debit_off
    val requestedDirectDebitOn = R.string.pay_online_requested_direct_debit_on
    val statementDirectDebitOff = R.string.pay_online_statement_direct_debit_off
    val statementDirectDebitOn = R.string.pay_online_statement_direct_debit_on
}
