/*
 * Holds one style resource id in a mutable static field.
 */
package uk.co.alviro.ico_consent;

public abstract class IcoConsentStyleIds {
	public static int styleIdOne = 2132148237;
}
