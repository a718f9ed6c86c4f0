/*
 * Holds four styleable resource ids as literal ints that are not final and can be reassigned.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public abstract class PdfStyleableResourceIds {
  public static int resourceId1 = 2130772007;

  public static int resourceId2 = 2130772008;

  public static int resourceId3 = 2130772010;

  public static int resourceId4 = 2130772011;
}
