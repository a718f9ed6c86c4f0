/*
 * Collects the R.drawable ids that the Credit Coach screens draw, each a plain Int, so a screen
 * hands the id on to whatever loads the image. Several topics have a second, separate icon id in
 * CreditCoachIcons.
 */
package uk.co.alviro.creditcard.credit_coach

import uk.co.alviro.creditcard.R

/** Drawable resource ids of the Credit Coach screens. */
object CreditCoachDrawables {
    val REGISTER_IMAGE = R.drawable.cc_register_image
    val backArrow = R.drawable.cc_back_arrow
    val calculatorIcon = R.drawable.cc_calculator_icon
    val chevron = R.drawable.cc_chevron
    /**
     * This creditEducation is cc_credit_education, a different resource from
     * CreditCoachIcons.creditEducation (cc_icon_credit_education), so the object a caller picks
     * decides which image appears.
     */
    val creditEducation = R.drawable.cc_credit_education
    val creditHubIcon = R.drawable.cc_credit_hub_icon
    val creditReportIcon = R.drawable.cc_credit_report_icon
    val defaultStep = R.drawable.cc_default_step
    val generating = R.drawable.cc_generating
    val infoIcon = R.drawable.cc_info_icon
    val interstitialAnimation = R.drawable.cc_interstitial_animation
    val interstitialImage = R.drawable.cc_interstitial_image
    val interstitialItemIcon = R.drawable.cc_interstitial_item_icon
    val itemIcon = R.drawable.cc_item_icon
    val learnMoreIcon = R.drawable.cc_learn_more_icon
    val levelCardImage = R.drawable.cc_level_card_image
    /**
     * Likewise, notUpToDate, payment, reviewUs and typeCash are different resources from the
     * cc_icon_ ids that CreditCoachIcons gives for the same topics.
     */
    val notUpToDate = R.drawable.cc_not_up_to_date
    val payment = R.drawable.cc_payment
    val previewCardIcon = R.drawable.cc_preview_card_icon
    val previewItemIcon = R.drawable.cc_preview_item_icon
    val repaymentCalculatorIcon = R.drawable.cc_repayment_calculator_icon
    val reviewUs = R.drawable.cc_review_us
    val scoreIcon = R.drawable.cc_score_icon
    val scoreSimulatorIcon = R.drawable.cc_score_simulator_icon
    val settingsHeader = R.drawable.cc_settings_header
    val settingsIcon = R.drawable.cc_settings_icon
    val stepsDetails = R.drawable.cc_steps_details
    val transunionLogo = R.drawable.cc_transunion_logo
    val typeCash = R.drawable.cc_type_cash
    val unavailable = R.drawable.cc_unavailable
}
