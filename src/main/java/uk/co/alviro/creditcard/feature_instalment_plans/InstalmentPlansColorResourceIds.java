/*
 * Holds colour resource ids as mutable public static ints: three literal values and one read from
 * R.color when the class initializes.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

public abstract class InstalmentPlansColorResourceIds {
  public static int resourceId1 = 2131099789;

  public static int resourceId2 = 2131099792;

  public static int resourceId3 = 2131100642;

  public static int charcoal900 = uk.co.alviro.creditcard.R.color.instalment_plan_charcoal900;
}
