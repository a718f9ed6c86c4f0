/*
 * Holds the drawable ids of the icons for each Credit Coach step type, all under cc_icon_ names,
 * apart from CreditCoachDrawables' images.
 */
package uk.co.alviro.creditcard.credit_coach

import uk.co.alviro.creditcard.R

/** Icons of the Credit Coach step types. */
object CreditCoachIcons {
    val cash = R.drawable.cc_icon_cash
    val creditEducation = R.drawable.cc_icon_credit_education
    val notUpToDate = R.drawable.cc_icon_not_up_to_date
    val payments = R.drawable.cc_icon_payments
    val persistentDebt = R.drawable.cc_icon_persistent_debt
    val reviewUs = R.drawable.cc_icon_review_us
}
