/*
 * Static setters that write injected values straight into an account summary fragment's fields;
 * each one overwrites the previous value.
 */
package uk.co.alviro.creditcard.accountsummary;

import permission.AndroidPermissionsProvider;

import app.viewmodel.MapViewModelFactory;

public abstract class AccountSummaryFragmentMembersInjector {
    public static void injectViewModelFactory(AccountSummaryFragment instance, MapViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Stores the given permissions provider in the fragment's androidPermissionsProvider field.
     */
    public static void injectAnalytics(AccountSummaryFragment instance, AndroidPermissionsProvider androidPermissionsProvider) {
        instance.androidPermissionsProvider = androidPermissionsProvider;
    }
}
