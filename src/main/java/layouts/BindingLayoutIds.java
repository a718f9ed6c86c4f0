package layouts;

import uk.co.alviro.creditcard.R;

/** Layout ids of the spend-authorisation screens that its data-binding mapper binds. */
public final class BindingLayoutIds {
    public static final int FRAGMENT_PSD2_DECIDE = R.layout.fragment_psd2_decide;
    public static final int FRAGMENT_PSD2_OUTCOME = R.layout.fragment_psd2_transaction_verification_outcome;

    private BindingLayoutIds() {}
}
