/*
 * Gives string resource ids from the payments R class shorter names, each one a static final copy
 * of an R.string value.
 */
package uk.co.alviro.creditcard.payments;

import uk.co.alviro.creditcard.payments.R;

/** String resource ids of the payment confirmation screen. */
public final class StringIds {
    /**
     * The private constructor keeps the class a pure holder of constants that is never
     * instantiated.
     */
    private StringIds() {
    }

    /**
     * Final, so these cannot be reassigned, unlike the mutable id holders in the account summary
     * package.
     */
    public static final int AddCardTokenScanningExpiryDateLabel = R.string.pay_confirm_add_card_token_scanning_expiry_date_label;
    public static final int ConfirmPaymentCardDetailsTitle = R.string.pay_confirm_confirm_payment_card_details_title;
    public static final int ConfirmPaymentSecurityCodeDetailsTitle = R.string.pay_confirm_confirm_payment_security_code_details_title;
    public static final int ConfirmPaymentTitle = R.string.pay_confirm_confirm_payment_title;
    public static final int ConfirmPaymentToolbarTitle = R.string.pay_confirm_confirm_payment_toolbar_title;
    public static final int PaymentMethodCardMastercard = R.string.pay_confirm_payment_method_card_mastercard;
    public static final int PaymentMethodCardUnknown = R.string.pay_confirm_payment_method_card_unknown;
    public static final int PaymentMethodCardVisa = R.string.pay_confirm_payment_method_card_visa;
}
