/*
 * Holds drawable resource ids: three literal values and five fields read from R.drawable. Some
 * names differ from their resource: ic_general_link_success_circle reads R.drawable.ic_success,
 * and ic_general_link_failure_circle reads R.drawable.ic_error.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

public abstract class InstalmentPlansDrawableResourceIds {
  public static int resourceId1 = 2131231063;

  public static int resourceId2 = 2131231099;

  public static int resourceId3 = 2131231129;

  public static int ic_plan_active = uk.co.alviro.creditcard.R.drawable.ic_plan_active;

  public static int ic_plan_cancelled = uk.co.alviro.creditcard.R.drawable.ic_plan_cancelled;

  public static int ic_plan_default = uk.co.alviro.creditcard.R.drawable.ic_plan_default;

  public static int ic_general_link_success_circle = uk.co.alviro.creditcard.R.drawable.ic_success;

  public static int ic_general_link_failure_circle = uk.co.alviro.creditcard.R.drawable.ic_error;
}
