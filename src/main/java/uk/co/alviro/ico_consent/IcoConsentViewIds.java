/*
 * Exposes thirteen view ids from R.id under numbered static fields, so callers use layoutIdOne to
 * layoutIdThirteen instead of the R names. The fields are not final, so they are not compile-time
 * constants; each value is read from R.id when the class initializes.
 */
package uk.co.alviro.ico_consent;

public abstract class IcoConsentViewIds {
	public static int layoutIdOne = R.id.accept_button;
	public static int layoutIdTwo = R.id.continue_button;
	public static int layoutIdThree = R.id.promptHeader;
	public static int layoutIdFour = R.id.promptTitle;
	public static int layoutIdFive = R.id.webview;
	public static int layoutIdSix = R.id.cookiePolicyBulletOne;
	public static int layoutIdSeven = R.id.cookiePolicyContinue;
	public static int layoutIdEight = R.id.cookiePolicyLearnMore;
	public static int layoutIdNine = R.id.termsPrivacyBulletTwo;
	public static int layoutIdTen = R.id.termsPrivacyBulletThree;
	public static int layoutIdEleven = R.id.termsAndPrivacyFirstStep;
	public static int layoutIdTwelve = R.id.termsAndPrivacySecondStep;
	public static int layoutIdThirteen = R.id.iconClose;
}
