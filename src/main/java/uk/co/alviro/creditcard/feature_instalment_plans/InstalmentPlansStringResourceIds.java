/*
 * Holds string resource ids for the instalment plans screens as public static ints that are
 * neither final nor compile-time constants. Fifty-four fields are literal values; the rest are
 * read from R.string when the class initializes. Because every field is mutable, any code can
 * reassign one and later readers see the new value; none can serve as a switch case label. Several
 * fields share one resource and some names differ from the resource they read, so go by each
 * field's right-hand side, not its name.
 */
package uk.co.alviro.creditcard.feature_instalment_plans;

public abstract class InstalmentPlansStringResourceIds {
  /**
   * cancel_plan_cta reads the same resource as cancelPlanButton further down, so the two hold the
   * same id unless one is reassigned.
   */
  public static int confirm_button_label = uk.co.alviro.creditcard.R.string.instalment_plan_confirm_button_label;

  public static int cancel_plan_cta = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_cta;

  /**
   * Values rise strictly with the index from resourceId1 to resourceId54. resourceId1 through
   * resourceId14 are fourteen consecutive values, 2132082738 to 2132082751.
   */
  public static int resourceId1 = 2132082738;

  public static int resourceId2 = 2132082739;

  public static int resourceId3 = 2132082740;

  public static int resourceId4 = 2132082741;

  public static int resourceId5 = 2132082742;

  public static int resourceId6 = 2132082743;

  public static int resourceId7 = 2132082744;

  public static int resourceId8 = 2132082745;

  public static int resourceId9 = 2132082746;

  public static int resourceId10 = 2132082747;

  public static int resourceId11 = 2132082748;

  public static int resourceId12 = 2132082749;

  public static int resourceId13 = 2132082750;

  public static int resourceId14 = 2132082751;

  /**
   * resourceId15, 2132082861, stands alone. resourceId16 through resourceId27 are twelve
   * consecutive values, 2132082893 to 2132082904.
   */
  public static int resourceId15 = 2132082861;

  public static int resourceId16 = 2132082893;

  public static int resourceId17 = 2132082894;

  public static int resourceId18 = 2132082895;

  public static int resourceId19 = 2132082896;

  public static int resourceId20 = 2132082897;

  public static int resourceId21 = 2132082898;

  public static int resourceId22 = 2132082899;

  public static int resourceId23 = 2132082900;

  public static int resourceId24 = 2132082901;

  public static int resourceId25 = 2132082902;

  public static int resourceId26 = 2132082903;

  public static int resourceId27 = 2132082904;

  public static int resourceId28 = 2132082989;

  /**
   * resourceId29 and resourceId30 are adjacent values, 2132083644 and 2132083645, as are
   * resourceId34 to resourceId36 and resourceId49 to resourceId51 below.
   */
  public static int resourceId29 = 2132083644;

  public static int resourceId30 = 2132083645;

  public static int resourceId31 = 2132083769;

  public static int resourceId32 = 2132083816;

  public static int resourceId33 = 2132083849;

  public static int resourceId34 = 2132083866;

  public static int resourceId35 = 2132083867;

  public static int resourceId36 = 2132083868;

  public static int resourceId37 = 2132083877;

  public static int resourceId38 = 2132083925;

  public static int resourceId39 = 2132083941;

  public static int resourceId40 = 2132083973;

  public static int resourceId41 = 2132083979;

  public static int resourceId42 = 2132083988;

  public static int resourceId43 = 2132084006;

  public static int resourceId44 = 2132084019;

  public static int resourceId45 = 2132084034;

  public static int resourceId46 = 2132084335;

  public static int resourceId47 = 2132084447;

  public static int resourceId48 = 2132084697;

  public static int resourceId49 = 2132084712;

  public static int resourceId50 = 2132084713;

  public static int resourceId51 = 2132084714;

  public static int resourceId52 = 2132084954;

  public static int resourceId53 = 2132084963;

  public static int resourceId54 = 2132084971;

  /**
   * From here on every field reads R.string, so its value is set when the class initializes, not
   * written as a literal.
   */
  public static int instalment_plans_title = uk.co.alviro.creditcard.R.string.instalment_plans_title;

  public static int plan_item_cancel = uk.co.alviro.creditcard.R.string.instalment_plan_item_cancel;

  public static int footer_text = uk.co.alviro.creditcard.R.string.instalment_plan_footer_text;

  /**
   * plan_summary reads instalment_plan_summary_description, while the field named
   * instalment_plan_summary further down reads instalment_plan_summary_highlight, a different
   * resource.
   */
  public static int plan_summary = uk.co.alviro.creditcard.R.string.instalment_plan_summary_description;

  public static int plan_status_active = uk.co.alviro.creditcard.R.string.instalment_plan_status_active;

  public static int plan_status_complete = uk.co.alviro.creditcard.R.string.instalment_plan_status_complete;

  public static int plan_status_cancelled = uk.co.alviro.creditcard.R.string.instalment_plan_status_cancelled;

  public static int plan_status_other = uk.co.alviro.creditcard.R.string.instalment_plan_status_other;

  public static int planTalkBackDescription = uk.co.alviro.creditcard.R.string.instalment_plan_talk_back_description;

  public static int planToolbarTitle = uk.co.alviro.creditcard.R.string.instalment_plan_toolbar_title;

  public static int remainingAmountLabel = uk.co.alviro.creditcard.R.string.instalment_plan_remaining_amount_label;

  public static int remainingAmountValue = uk.co.alviro.creditcard.R.string.instalment_plan_remaining_amount_value;

  /**
   * remainingAmountIcon and the monthlyPaymentIcon, interestRateIcon, totalCostIcon,
   * totalMonthsIcon and descriptionIcon fields all read instalment_plan_item_talk_back, so that
   * one string serves all six.
   */
  public static int remainingAmountIcon = uk.co.alviro.creditcard.R.string.instalment_plan_item_talk_back;

  public static int monthlyPaymentLabel = uk.co.alviro.creditcard.R.string.instalment_plan_monthly_payment_label;

  public static int monthlyPaymentIcon = uk.co.alviro.creditcard.R.string.instalment_plan_item_talk_back;

  public static int interestRateLabel = uk.co.alviro.creditcard.R.string.instalment_plan_interest_rate_label;

  public static int interestRateIcon = uk.co.alviro.creditcard.R.string.instalment_plan_item_talk_back;

  public static int totalCostLabel = uk.co.alviro.creditcard.R.string.instalment_plan_total_cost_label;

  public static int totalCostIcon = uk.co.alviro.creditcard.R.string.instalment_plan_item_talk_back;

  public static int totalMonthsLabel = uk.co.alviro.creditcard.R.string.instalment_plan_total_months_label;

  public static int totalMonthsValue = uk.co.alviro.creditcard.R.string.instalment_plan_total_months_value;

  public static int totalMonthsIcon = uk.co.alviro.creditcard.R.string.instalment_plan_item_talk_back;

  public static int descriptionLabel = uk.co.alviro.creditcard.R.string.instalment_plan_description_label;

  public static int descriptionIcon = uk.co.alviro.creditcard.R.string.instalment_plan_item_talk_back;

  public static int faqsLinkText = uk.co.alviro.creditcard.R.string.instalment_plan_faqs_link_text;

  public static int cancelPlanTitle = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_title;

  /**
   * Reads the same resource as cancel_plan_cta at the top of the class.
   */
  public static int cancelPlanButton = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_cta;

  public static int dialogTitle = uk.co.alviro.creditcard.R.string.instalment_plan_dialog_title;

  public static int dialogBody = uk.co.alviro.creditcard.R.string.instalment_plan_dialog_body;

  /**
   * resourceIdConfirm reads instalment_plan_dialog_confirm and pairs with dialogCancel below, not
   * with confirm_button_label.
   */
  public static int resourceIdConfirm = uk.co.alviro.creditcard.R.string.instalment_plan_dialog_confirm;

  public static int dialogCancel = uk.co.alviro.creditcard.R.string.instalment_plan_dialog_cancel;

  public static int cancel_instalment_plan_title = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_instalment_plan_title;

  public static int cancel_back_button_description = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_back_button_description;

  /**
   * Reads R.string.pay_instalment_plans; it is the only field here whose resource name does not
   * start with instalment_plan.
   */
  public static int instalment_plans = uk.co.alviro.creditcard.R.string.pay_instalment_plans;

  public static int cancel_instalment_plan = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_instalment_plan;

  public static int cancel_plan_summary = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_summary;

  public static int instalment_plan_summary = uk.co.alviro.creditcard.R.string.instalment_plan_summary_highlight;

  public static int cancel_confirm_button_content_description = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_confirm_button_content_description;

  public static int cancel_plan_success_finish_flow = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_success_finish_flow;

  public static int cancel_plan_content_desc = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_content_desc;

  public static int cancel_plan_success_title = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_success_title;

  public static int instalment_plan_cancel_failed_title = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_failed_title;

  public static int cancel_plan_success_description = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_plan_success_description;

  public static int instalment_plan_cancel_failed_description = uk.co.alviro.creditcard.R.string.instalment_plan_cancel_failed_description;

  /**
   * cancel_plan_back_to_plans and back_to_plans both read instalment_plan_back_to_plans.
   */
  public static int cancel_plan_back_to_plans = uk.co.alviro.creditcard.R.string.instalment_plan_back_to_plans;

  public static int back_to_plans = uk.co.alviro.creditcard.R.string.instalment_plan_back_to_plans;

  public static int plan_details_cta_navigate_to_plans = uk.co.alviro.creditcard.R.string.instalment_plan_details_cta_navigate_to_plans;

  public static int back_to_plans_skip_for_now = uk.co.alviro.creditcard.R.string.instalment_plan_back_to_plans_skip_for_now;

  public static int noInstalmentPlanTitle = uk.co.alviro.creditcard.R.string.instalment_plan_no_plan_title;

  public static int noInstalmentPlanInfo = uk.co.alviro.creditcard.R.string.instalment_plan_no_plan_info;
}
