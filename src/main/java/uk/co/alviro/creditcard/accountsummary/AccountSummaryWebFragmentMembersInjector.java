/*
 * Static setter for the web fragment: injectAnalytics stores the given permissions provider in its
 * androidPermissionsProvider field.
 */
package uk.co.alviro.creditcard.accountsummary;

import permission.AndroidPermissionsProvider;

public abstract class AccountSummaryWebFragmentMembersInjector {
    public static void injectAnalytics(AccountSummaryWebFragment instance, AndroidPermissionsProvider androidPermissionsProvider) {
        instance.androidPermissionsProvider = androidPermissionsProvider;
    }
}
