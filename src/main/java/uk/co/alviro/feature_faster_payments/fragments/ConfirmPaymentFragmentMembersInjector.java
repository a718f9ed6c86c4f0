/*
 * Static setters that write an AppState2 into appStateProvider and a PermissionsProvider into
 * permissionsProvider on an FPConfirmPaymentFragment, by direct field assignment.
 */
package uk.co.alviro.feature_faster_payments.fragments;

import permission.PermissionsProvider;

import app.viewmodel.AppState2;

public abstract class ConfirmPaymentFragmentMembersInjector {
	public static void injectFirstDependency(FPConfirmPaymentFragment instance, AppState2 firstDependency) {
		instance.appStateProvider = firstDependency;
	}

	public static void injectSecondDependency(FPConfirmPaymentFragment instance, PermissionsProvider secondDependency) {
		instance.permissionsProvider = secondDependency;
	}
}
