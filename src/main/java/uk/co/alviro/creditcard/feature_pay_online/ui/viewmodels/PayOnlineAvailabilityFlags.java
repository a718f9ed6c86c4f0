/*
 * isEnabled always returns true, so callers always take the enabled path.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels;

public abstract class PayOnlineAvailabilityFlags {
	public static boolean isEnabled() {
		return true;
	}
}
