/*
 * Cast target for the fragment's component; its inject fills the compose fragment's fields.
 */
package uk.co.alviro.creditcard.accountsummary;

public interface AccountSummaryComposeFragmentEntryPoint {
    void inject(AccountSummaryComposeFragment fragment);
}
