/*
 * Resolves the account summary module's five binding layouts to their binding classes. Ids from
 * LayoutIds index a static table of local numbers from 1 to 5. The single-view getDataBinder
 * switches on that number and builds a binding only when the root view's tag names the same
 * layout, and getLayoutId maps a tag back to its id. collectDependencies returns the base-adapters
 * mapper and four module mappers. Lookups outside the table return null or 0.
 */
package uk.co.alviro.creditcard.accountsummary;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import accountsummarybindings.BalanceBreakdownFragmentBinding;
import accountsummarybindings.DialogFragmentCashbackBinding;
import accountsummarybindings.DialogFragmentPayBreakdownBinding;
import accountsummarybindings.FragmentAccountSummaryBinding;
import accountsummarybindings.LayoutFailureErrorBannersBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps each LayoutIds value to its case number. get yields 0 for any other id, so 0 marks a
     * layout this module does not bind.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // The numbers from 1 to 5 must line up with the switch cases. The keys are read from the
        // mutable LayoutIds fields once, at class initialisation, so later changes to those fields
        // are not seen here.
        layoutIds.put(LayoutIds.balanceBreakdownFragmentLayout, 1);
        layoutIds.put(LayoutIds.dialogFragmentCashbackLayout, 2);
        layoutIds.put(LayoutIds.dialogFragmentPayBreakdownLayout, 3);
        layoutIds.put(LayoutIds.fragmentAccountSummaryLayout, 4);
        layoutIds.put(LayoutIds.layoutFailureErrorBannersLayout, 5);
    }

    @Override
    public List collectDependencies() {
        // Holds the five mappers this module builds on; each call creates new instances.
        ArrayList result = new ArrayList(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_instalment_plans.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_statements.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_transactions.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A root view without a tag throws before any case is tried, even for a known layout.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
                // Example: the fragmentAccountSummaryLayout id maps to 4, and a tag of
                // "layout/fragment_account_summary_0" yields FragmentAccountSummaryBinding. Any
                // other tag throws IllegalArgumentException naming the tag received.
                switch (localizedLayoutId) {
                    case 1:
                        if (("layout/balance_breakdown_fragment_0").equals(tag)) {
                            return new BalanceBreakdownFragmentBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for balance_breakdown_fragment is invalid. Received: " + tag);
                    case 2:
                        if (("layout/dialog_fragment_cashback_0").equals(tag)) {
                            return new DialogFragmentCashbackBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_fragment_cashback is invalid. Received: " + tag);
                    case 3:
                        if (("layout/dialog_fragment_pay_breakdown_0").equals(tag)) {
                            return new DialogFragmentPayBreakdownBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_fragment_pay_breakdown is invalid. Received: " + tag);
                    case 4:
                        if (("layout/fragment_account_summary_0").equals(tag)) {
                            return new FragmentAccountSummaryBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_account_summary is invalid. Received: " + tag);
                    case 5:
                        if (("layout/layout_failure_error_banners_0").equals(tag)) {
                            return new LayoutFailureErrorBannersBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for layout_failure_error_banners is invalid. Received: " + tag);
                }
        }
        // Only ids missing from the table reach this line, because each of the five cases returns
        // or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null or empty arrays, and ids not in the table, give null before any tag is read.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // For a known layout the first view must still carry a tag. After that check every known
        // layout gets null, since none is bound from several views here.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null becomes the empty string so the String switch cannot throw. Unknown tags, the empty
        // one included, return 0.
        switch (tag == null ? "" : tag) {
            case "layout/balance_breakdown_fragment_0":
                return LayoutIds.balanceBreakdownFragmentLayout;
            case "layout/dialog_fragment_cashback_0":
                return LayoutIds.dialogFragmentCashbackLayout;
            case "layout/dialog_fragment_pay_breakdown_0":
                return LayoutIds.dialogFragmentPayBreakdownLayout;
            case "layout/fragment_account_summary_0":
                return LayoutIds.fragmentAccountSummaryLayout;
            case "layout/layout_failure_error_banners_0":
                return LayoutIds.layoutFailureErrorBannersLayout;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int id) {
        // No variable-id names are kept, so every id gives null.
        return null;
    }
}
