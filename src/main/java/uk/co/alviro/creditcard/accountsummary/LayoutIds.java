/*
 * Layout resource ids for the account summary. The four descriptive literals are the ones this
 * module's DataBinderMapperImpl puts in its table and returns from getLayoutId, and
 * minimum_info_details comes from R.layout.
 */
package uk.co.alviro.creditcard.accountsummary;

import uk.co.alviro.creditcard.R;

public abstract class LayoutIds {
    public static int balanceBreakdownFragmentLayout = 2131623984;
    public static int layout2131623996 = 2131623996;
    public static int dialogFragmentCashbackLayout = 2131624058;
    public static int dialogFragmentPayBreakdownLayout = 2131624060;
    public static int fragmentAccountSummaryLayout = 2131624070;
    public static int layout2131624076 = 2131624076;
    public static int layout2131624094 = 2131624094;
    public static int layoutFailureErrorBannersLayout = 2131624133;
    /** The minimum payment's details, which the pay breakdown shows in its info dialog. */
    public static int minimum_info_details = R.layout.minimum_info_details;
}
