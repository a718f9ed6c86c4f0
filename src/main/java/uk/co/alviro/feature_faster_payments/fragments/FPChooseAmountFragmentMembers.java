/*
 * Static setter that writes the given PermissionsProvider straight into the fragment's
 * userPermissions field.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import permission.PermissionsProvider;

public abstract class FPChooseAmountFragmentMembers {
  public static void setConfig(FPChooseAmountFragment fPChooseAmountFragment, PermissionsProvider permissionsProvider) {
    fPChooseAmountFragment.userPermissions = permissionsProvider;
  }
}
