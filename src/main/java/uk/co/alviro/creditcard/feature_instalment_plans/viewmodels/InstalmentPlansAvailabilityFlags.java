/*
 * isEnabled always returns true, so any check on it passes.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.viewmodels;

public abstract class InstalmentPlansAvailabilityFlags {
	public static boolean isEnabled() {
		return true;
	}
}
