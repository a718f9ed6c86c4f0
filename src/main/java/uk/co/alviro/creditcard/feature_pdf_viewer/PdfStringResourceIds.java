/*
 * Holds seven string resource ids as literal, mutable ints; resourceId4 and resourceId5 are
 * adjacent values, as are resourceId6 and resourceId7.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public abstract class PdfStringResourceIds {
  public static int resourceId1 = 2132083616;

  public static int resourceId2 = 2132083643;

  public static int resourceId3 = 2132083956;

  public static int resourceId4 = 2132083967;

  public static int resourceId5 = 2132083968;

  public static int resourceId6 = 2132083995;

  public static int resourceId7 = 2132083996;
}
