/*
 * Holds dimension resource ids: one literal value and one read from R.dimen when the class
 * initializes.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

public abstract class InstalmentPlansDimenResourceIds {
  public static int resourceId1 = 2131166386;

  public static int infoTextPadding = uk.co.alviro.creditcard.R.dimen.instalment_plan_info_text_padding;
}
