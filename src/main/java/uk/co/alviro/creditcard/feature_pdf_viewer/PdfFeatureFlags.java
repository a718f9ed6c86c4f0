/*
 * isEnabled always returns true, whatever the state.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public abstract class PdfFeatureFlags {
	public static boolean isEnabled() {
		return true;
	}
}
