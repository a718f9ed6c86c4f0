/*
 * Layout ids for the faster payment screens, held as int constants so that fragments inflate
 * through this class rather than through R. For example, BankPortInFragment inflates
 * FeatureLayouts.bankPortIn.
 */
package uk.co.alviro.feature_faster_payments;

/** Layout resource ids of the faster payment screens. */
public final class FeatureLayouts {
    /**
     * The private constructor stops instances; the class only holds static constants.
     */
    private FeatureLayouts() {
    }

    /**
     * Each field takes the id of the R.layout entry of the same name with an fp_ prefix.
     */
    public static final int expandableCheck = R.layout.fp_expandable_check;
    public static final int payment_amount = R.layout.fp_payment_amount;
    public static final int INFO = R.layout.fp_info;
    public static final int boostedInfoLayout = R.layout.fp_boosted_info;
    public static final int requestedInfoLayout = R.layout.fp_requested_info;
    public static final int payment_status = R.layout.fp_payment_status;
    public static final int payment_details = R.layout.fp_payment_details;
    public static final int payment_summary = R.layout.fp_payment_summary;
    public static final int bankPortIn = R.layout.fp_bank_port_in;
}
