/*
 * Static setter that writes the given AppNavigator into the navigator field of an
 * AbstractTechIssueFragment.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import uk.co.alviro.creditcard.navigation.AppNavigator;

public abstract class FPPaymentReviewFragmentMembers {
  public static void setNavigator(AbstractTechIssueFragment abstractTechIssueFragment, AppNavigator appNavigator) {
    abstractTechIssueFragment.navigator = appNavigator;
  }
}
