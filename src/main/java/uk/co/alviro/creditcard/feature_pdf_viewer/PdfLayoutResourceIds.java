/*
 * Holds eight layout resource ids as literal public static ints; they are not final, so any code
 * can reassign them.
 */
package uk.co.alviro.creditcard.feature_pdf_viewer;

public abstract class PdfLayoutResourceIds {
  public static int resourceId1 = 2131427458;

  public static int resourceId2 = 2131427585;

  public static int resourceId3 = 2131427590;

  public static int resourceId4 = 2131428446;

  public static int resourceId5 = 2131428447;

  public static int resourceId6 = 2131428606;

  public static int resourceId7 = 2131428906;

  public static int resourceId8 = 2131429034;
}
