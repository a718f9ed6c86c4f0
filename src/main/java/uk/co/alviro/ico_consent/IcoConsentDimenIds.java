/*
 * Holds a single dimension resource id in a mutable static field.
 */
package uk.co.alviro.ico_consent;

public abstract class IcoConsentDimenIds {
	public static int dimenIdOne = 2131624095;

}
