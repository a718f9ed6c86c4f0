/*
 * Maps this module's five data-binding layouts to their binding classes for the Android data
 * binding library. A static table turns each layout resource id into a local index from 1 to 5.
 * getDataBinder switches on that index and builds the binding only after checking the root view's
 * tag against the one tag that layout expects. getLayoutId maps a tag back to its resource id, and
 * collectDependencies returns the base-adapters mapper and 21 module mappers, which the library
 * also consults. Ids and tags outside the table give null or 0 rather than an error.
 */
package uk.co.alviro.creditcard;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.CreditCardLayoutIds;

import creditcardbindings.ActivityAccountInterstitialBinding;
import creditcardbindings.ActivityMainTabsBinding;
import creditcardbindings.ActivityMoreBinding2;
import creditcardbindings.ContentPaymentCalculatorBinding;
import creditcardbindings.ItemAccountNumberWithCardBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Layout resource id to local index. SparseIntArray.get returns 0 for any id not put here, and
     * the binders read that 0 as a layout this mapper does not handle. The capacity of 5 matches
     * the five entries.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(5);

    static {
        // Indexes start at 1 so that 0 can stand for an unknown layout. Each index must match its
        // case in both getDataBinder switches. The keys are read from CreditCardLayoutIds once,
        // when this class initialises.
        layoutIds.put(CreditCardLayoutIds.activityAccountInterstitialLayout, 1);
        layoutIds.put(CreditCardLayoutIds.activityMainTabsLayout, 2);
        layoutIds.put(CreditCardLayoutIds.activityMoreLayout, 3);
        layoutIds.put(CreditCardLayoutIds.contentPaymentCalculatorLayout, 4);
        layoutIds.put(CreditCardLayoutIds.itemAccountNumberWithCardLayout, 5);
    }

    @Override
    public List collectDependencies() {
        // A capacity of 22 matches the entries added: the base adapters' mapper and 21 module
        // mappers. Each call builds fresh instances.
        ArrayList result = new ArrayList(22);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.accountsummary.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.bip.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.chat.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.core.ui.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.credit_coach.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.direct_debit.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_carbon_calculator.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_card_name_options.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_inbox.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_instalment_plans.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_pdf_viewer.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_psd2_spend_auth.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_start_up.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_statements.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_transactions.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.feature_welcome_portal.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.gpay.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.library_api_acquisitions.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.mycard.DataBinderMapperImpl());
        result.add(new uk.co.alviro.creditcard.rewards.DataBinderMapperImpl());
        result.add(new uk.co.alviro.feature_faster_payments.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: an id that is not in the table gives 0, skips the whole block and ends at
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A null tag throws a RuntimeException instead of returning null, so a tagless root
            // view is never bound silently.
            Object tag = view.getTag();
            if (tag != null) {
                // Each case accepts only the one tag for its layout. Any other tag, such as
                // "layout/activity_more_0" reaching case 1, throws IllegalArgumentException that
                // includes the tag received.
                switch (localizedLayoutId) {
                    case 1:
                        if (("layout/activity_account_interstitial_0").equals(tag)) {
                            return new ActivityAccountInterstitialBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_account_interstitial is invalid. Received: " + tag);
                    case 2:
                        if (("layout/activity_main_tabs_0").equals(tag)) {
                            return new ActivityMainTabsBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_main_tabs is invalid. Received: " + tag);
                    case 3:
                        if (("layout/activity_more_0").equals(tag)) {
                            return new ActivityMoreBinding2(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
                    case 4:
                        if (("layout/content_payment_calculator_0").equals(tag)) {
                            return new ContentPaymentCalculatorBinding(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for content_payment_calculator is invalid. Received: " + tag);
                    case 5:
                        // The item layout's binding takes an array of root views, so the single
                        // view is wrapped in a one-element array.
                        if (("layout/item_account_number_with_card_0").equals(tag)) {
                            return new ItemAccountNumberWithCardBinding(bindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
                }
            } else {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached only for ids outside the table, since each index from 1 to 5 either returns a
        // binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This is the multi-root form. A null or empty array gives null, and the tag of the first
        // view decides the layout.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tag = views[0].getTag();
        if (tag != null) {
            // Only index 5, the item layout, binds several root views. The other four indexes fall
            // to default and give null here; they are bound through the single-view form.
            switch (localizedLayoutId) {
                case 5:
                    if (("layout/item_account_number_with_card_0").equals(tag)) {
                        return new ItemAccountNumberWithCardBinding(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for item_account_number_with_card is invalid. Received: " + tag);
                default:
                    return null;
            }
        } else {
            throw new RuntimeException("view must have a tag");
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is mapped to the empty string because switching on a null String throws
        // NullPointerException. The empty string matches no case and returns 0.
        switch (tag == null ? "" : tag) {
            case "layout/activity_account_interstitial_0":
                return CreditCardLayoutIds.activityAccountInterstitialLayout;
            case "layout/activity_main_tabs_0":
                return CreditCardLayoutIds.activityMainTabsLayout;
            case "layout/activity_more_0":
                return CreditCardLayoutIds.activityMoreLayout;
            case "layout/content_payment_calculator_0":
                return CreditCardLayoutIds.contentPaymentCalculatorLayout;
            case "layout/item_account_number_with_card_0":
                return CreditCardLayoutIds.itemAccountNumberWithCardLayout;
            default:
                return 0;
        }
    }

    /**
     * Returns null for every id, because this mapper keeps no table of binding variable names.
     */
    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
