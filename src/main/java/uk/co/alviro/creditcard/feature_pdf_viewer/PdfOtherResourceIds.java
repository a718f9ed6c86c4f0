/*
 * Holds a single resource id as a mutable public static int.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public abstract class PdfOtherResourceIds {
  public static int resourceId1 = 2131623978;
}
