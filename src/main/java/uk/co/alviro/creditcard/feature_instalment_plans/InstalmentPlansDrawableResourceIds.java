package uk.co.alviro.creditcard.feature_instalment_plans;

/**
 * Non-final, so uses read these fields rather than compiled-in constants.
 */
public abstract class InstalmentPlansDrawableResourceIds {
  public static int resourceId1 = 2131231063;

  public static int resourceId2 = 2131231099;

  public static int resourceId3 = 2131231129;
}
