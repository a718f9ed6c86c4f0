package uk.co.alviro.creditcard.payments;

import uk.co.alviro.creditcard.payments.R;

/** Card scheme icons of the payment confirmation screen. */
public final class Icons {
    private Icons() {
    }

    public static final int CreditCardMastercard = R.drawable.ic_mastercard;
    public static final int CreditCardUnknown = R.drawable.pay_ic_credit_card_icon;
    public static final int CreditCardVisa = R.drawable.ic_visa_flag;
}
