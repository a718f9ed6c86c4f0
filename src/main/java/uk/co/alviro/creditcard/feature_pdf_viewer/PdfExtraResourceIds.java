/*
 * Holds a single resource id in a mutable public static int.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public abstract class PdfExtraResourceIds {
  public static int resourceId1 = 2131755012;
}
