/*
 * Returns true on every call; nothing can switch it off.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.viewmodels;

public abstract class PayOnlineFeatureFlags {
	public static boolean isEnabled() {
		return true;
	}
}
