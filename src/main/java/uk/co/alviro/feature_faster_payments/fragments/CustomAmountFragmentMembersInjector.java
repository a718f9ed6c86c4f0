/*
 * Static setter that stores a PermissionsProvider in the analyticsTracker field of a
 * FasterPaymentInfoDialogFragment.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import permission.PermissionsProvider;

public abstract class CustomAmountFragmentMembersInjector {
	public static void injectDependency(FasterPaymentInfoDialogFragment instance, PermissionsProvider firstDependency) {
		instance.analyticsTracker = firstDependency;
	}
}
